/*
 * Wires the fashion brand list layout to its title bar listener and brand list view model through
 * a bit set of dirty flags. Setters and change callbacks OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later copies and clears the flags, reads each
 * variable once, and updates only the views whose flag masks intersect. The view model's item list
 * is registered in observable slot 1, so changes to it rebuild the adapter. The included title bar
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Fashion brand list: title bar with the sort action, the refreshable brand list and its empty view.
 */
public class ActivityFashionBrandListBindingImpl extends ActivityFashionBrandListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 the root, 1 the included title bar, 2 the RecyclerView, 3 the
        // refresh layout and 4 the empty layout; these indices must match the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views that need only a reference are found by id into slots 3 and 4, while slot 2 is
        // found through its tag, which the constructor clears.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.empty_brand_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFashionBrandListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFashionBrandListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the title bar binding and slot 1 the view model's
        // item list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views are mapped, their binding tags are cleared so that later code may use the
        // View tag freely.
        this.mboundView0.setTag(null);
        // Makes the title bar binding a child of this one, so its changes and rebinds run through
        // this binding.
        setContainedBinding(this.titleBarInclude);
        this.brandListRv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag with no variable behind it; every mask tested in
                // executeBindings contains it, so a full invalidate redoes every step.
                mDirtyFlags = 0x10L;
        }
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts too, because it is executed from this
        // binding's pass.
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 routes to the title bar and 47 to the view model; any other id returns false so
        // the caller knows this layout has no such variable.
        if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // 0x4 falls only in mask 0x14, so a new title bar listener redoes just the title bar
            // step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x1a and 0x18, so a new view model redoes the item registration,
            // layout manager, click listener and adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 reports changes from the title bar binding and slot 1 changes from the
                // registered ObservableList; other slots return false.
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; no mask in executeBindings contains
        // 0x1.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    // Flag 0x2 lies in mask 0x1a, so any reported list change re-reads the items
                    // and rebinds the adapter.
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
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;

        // Example: after setViewModel alone the flags are 0x8, and 0x8 & 0x1a is nonzero, so the
        // items are re-read; with a null view model, updateRegistration(1, null) stops observing
        // the old list.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBarInclude.setTitleBar(titleBar);
        }

        // Both values stay null when the view model is null and are handed to BindingConfig that
        // way.
        if ((dirtyFlags & 0x18L) != 0) {
            me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
            com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
            if (viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
            }
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.brandListRv, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.brandListRv, viewModelLayoutManager);
        }

        // Uses the same mask as the registration step, so the adapter is rebound whenever the list
        // object or its contents change; the adapter class is named by a string.
        if ((dirtyFlags & 0x1aL) != 0) {
            me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
            }
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.brandListRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
        // Runs the title bar's pending bindings after this pass, including the listener set above.
        executeBindingsOn(titleBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarInclude
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
