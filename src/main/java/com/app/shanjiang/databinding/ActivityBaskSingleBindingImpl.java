/*
 * Concrete binding for the bask-single screen. It maps the inflated views into slots, tracks
 * changed inputs in a bitmask and pushes them into the views in executeBindings. Each setter
 * stores its variable, sets its dirty bit and requests a rebind. The view model's showDeleteBt
 * observable is registered as local field 1, so its changes also set a bit. executeBindings
 * snapshots and clears the mask, then runs each block whose mask meets the snapshot: 0x26 for
 * delete-icon visibility, 0x28 for the shared click listener and 0x30 for the title-bar listener.
 * Bit 0x20 is in every mask, so invalidateAll reruns all three blocks.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Bask-single screen: title bar, page indicator with the delete toggle, the pager and the release button.
 */
public class ActivityBaskSingleBindingImpl extends ActivityBaskSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 0, the root, includes title_bar, and that binding lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Views found by id: the indicator goes into slot 4 and the pager into slot 5. Slots 2 and
        // 3, imgDel and baskSingleLayout, come from the views' binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_indicator, 4);
        sViewsWithIds.put(R.id.bask_single_vp, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBaskSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the six-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBaskSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is the included title binding and field 1 is the showDeleteBt
        // observable.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.app.shanjiang.ui.PageIndicator) bindings[4]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.titleLayout);
        this.imgDel.setTag(null);
        this.baskSingleLayout.setTag(null);
        // Ties root to this binding once the mapping tags have been cleared.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, setting it to the all-blocks bit
                // 0x20. This also wipes the all-ones start value. The included title bar is
                // invalidated as well.
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included title bar still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches by variable id, using the same ids each setter passes to notifyPropertyChanged.
        // An unknown id returns false and changes nothing. A value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.BaskSingleViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.BaskSingleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x26 only, so a new view model re-reads showDeleteBt and the
            // visibility but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is in mask 0x28 only, so both click listeners are reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x10 is in mask 0x30 only, so the listener is passed on to the title bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for a whole-object change (BR._all) on a known slot, after setting
        // that slot's bit; any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowDeleteBt((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings; the included layout is
                    // rebound through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDeleteBt(android.databinding.ObservableBoolean ViewModelShowDeleteBt, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x26, so toggling showDeleteBt re-reads it and sets the
                    // visibility again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.order.viewmodel.BaskSingleViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.databinding.ObservableBoolean viewModelShowDeleteBt = null;
        android.view.View.OnClickListener listenerOnClick = null;

        if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowDeleteBt
                    viewModelShowDeleteBt = viewModel.getShowDeleteBt();
                }
                // Runs even without a view model. In that case null is registered, so slot 1 stops
                // following any earlier observable.
                updateRegistration(1, viewModelShowDeleteBt);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // imgDel and baskSingleLayout share one listener, so the ViewOnClickListener has to
            // tell them apart by the clicked view.
            this.imgDel.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x26L) != 0) {
            // Visible only when the observable exists and is true; a null view model, for example,
            // gives GONE.
            this.imgDel.setVisibility(viewModelShowDeleteBt != null && viewModelShowDeleteBt.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.baskSingleLayout.setOnClickListener(listenerOnClick);
        }
        // Runs the included title bar's pending bindings after this layout's own.
        executeBindingsOn(titleLayout);
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener by forwarding the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModelShowDeleteBt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): titleBar
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
