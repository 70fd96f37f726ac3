/*
 * Drives the fashion-shop layout: the label and visibility of a text action follow two
 * ObservableBoolean fields of the view model, and clicks on it are forwarded to whichever listener
 * is current. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them under the lock, and recomputes
 * only the view properties whose masks intersect the snapshot. Each time the view model is
 * re-read, its two observables are registered again in slots 0 and 1, so a change to either one
 * re-enters the same dirty-bit cycle.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing the callback Listener interface lets the OnClickListener built in the constructor
 * call back into _internalCallbackOnClick.
 */
public class FragmentFashionShopBindingImpl extends FragmentFashionShopBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the tab strip and pager into slots 2 and 3 of the bindings array by view id; slot 0
        // is the root and slot 1 the text view, both located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.fashion_shop_st, 2);
        sViewsWithIds.put(com.app.shanjiang.R.id.fashion_shop_vp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFashionShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of four entries, indexed as set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFashionShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots, later used for isSelect and showDeletaBt.
        super(bindingComponent, root, 2
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (com.app.shanjiang.fashionshop.widget.NoScrollViewPager) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags: 0x10 appears in every mask that
                // executeBindings tests, so every binding reruns, including the one that attaches
                // the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags are read under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 47 are the same ids that setListener and setViewModel pass to
        // notifyPropertyChanged; any other id returns false and leaves every variable untouched.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so this rebind changes no view;
            // a new listener still takes effect because the click callback reads mListener when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1a masks, so a new view model recomputes the label and
            // visibility and re-registers both observables, but does not attach the click listener
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, 0 for isSelect and 1
        // for showDeletaBt; returning true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDeletaBt((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(android.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        // Only a notification whose fieldId equals BR._all sets the bit; every other field id
        // returns false and triggers nothing.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDeletaBt(android.databinding.ObservableBoolean ViewModelShowDeletaBt, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsSelect = null;
        android.databinding.ObservableBoolean viewModelShowDeletaBt = null;
        int viewModelShowDeletaBtViewVISIBLEViewGONE = 0;
        boolean viewModelShowDeletaBtGet = false;
        boolean viewModelIsSelectGet = false;
        java.lang.String viewModelIsSelectJavaLangString = null;

        // 0x19 covers a full bind, a new view model and an isSelect change; for example, flags 0x1
        // give 0x1 & 0x19 = 0x1, so only the label is recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsSelect()
                    viewModelIsSelect = viewModel.getIsSelect();
                }
                // Runs even when the view model is null, so an observable from an earlier view
                // model stops being watched.
                updateRegistration(0, viewModelIsSelect);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowDeletaBt()
                    viewModelShowDeletaBt = viewModel.getShowDeletaBt();
                }
                updateRegistration(1, viewModelShowDeletaBt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // With a null view model or observable the value stays false, so the text action
                // is hidden with GONE.
                if (viewModelShowDeletaBt != null) {
                    // read viewModel.showDeletaBt.get()
                    viewModelShowDeletaBtGet = viewModelShowDeletaBt.get();
                }
                // read viewModel.showDeletaBt.get() ? View.VISIBLE : View.GONE
                viewModelShowDeletaBtViewVISIBLEViewGONE = ((viewModelShowDeletaBtGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
                // read viewModel.isSelect.get() ? "完成" : "编辑"
                viewModelIsSelectJavaLangString = ((viewModelIsSelectGet) ? ("完成") : ("编辑"));
        }
        // Only a full invalidation sets 0x10, so the click listener is attached after construction
        // or after invalidateAll and at no other time.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.textAction.setOnClickListener(mCallback400);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, viewModelIsSelectJavaLangString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.textAction.setVisibility(viewModelShowDeletaBtViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading mListener at click time means a listener set later still receives
                // clicks, and a null listener turns the click into a no-op.
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsSelect
        flag 1 (0x2L): viewModelShowDeletaBt
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
