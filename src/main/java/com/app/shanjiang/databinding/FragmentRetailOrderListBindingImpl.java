/*
 * Connects the retail order list layout to its listener and view model: a FrameLayout root holding
 * a RecyclerView, an included empty-view binding, a refresh layout and a loading view. Setting
 * either variable ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits, reads from the view model only what the set
 * bits need, and pushes the results to the RecyclerView through BindingConfig. The listener is
 * passed on to the included empty view, whose own pending work runs at the end of each pass.
 * Changes to the view model's item list come back through onFieldChange, because executeBindings
 * registers that list as local field 1.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanjiang.bindingconfig.BindingConfig;

public class FragmentRetailOrderListBindingImpl extends FragmentRetailOrderListBinding {

    /**
     * Declares one included layout inside the root (slot 0), placed in binding slot 2; the
     * capacity of 5 equals the number of binding slots mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"retail_order_empty_view"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.retail_order_empty_view});
        // Views that are only looked up by id, not bound to expressions, get fixed slots: the
        // refresh layout at 3 and the loading view at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.order_refresh_Layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * mapBindings walks the inflated tree once and returns a 5-element array whose slot order the
     * private constructor relies on when casting.
     */
    public FragmentRetailOrderListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRetailOrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange: field 0 is the included empty view and field
        // 1 is viewModel.items.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.RetailOrderEmptyViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            );
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRecyler.setTag(null);
        setRootTag(root);
        // Marking every block dirty at the start makes the first executeBindings apply all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no variable but lies inside every mask in executeBindings
                // (0x1a, 0x14, 0x18), so it alone forces every block to run; for example 0x10 &
                // 0x14 = 0x10.
                mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty view also counts, since executeBindings runs it in
        // the same pass.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 47 are the ids these setters report through notifyPropertyChanged; any other id
        // leaves state untouched and returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change sets only 0x4, so executeBindings reruns just the empty-view
            // listener block (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, which falls in masks 0x1a and 0x18, so decoration, click
            // listener, adapter and the list registration are all redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.RetailOrderEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.retail.model.RetailOrderDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.RetailOrderEmptyViewBinding EmptyLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.retail.model.RetailOrderDataModel> ViewModelItems, int fieldId) {
        // Sets 0x2, which reruns only the adapter block (0x2 & 0x1a = 0x2), while 0x2 & 0x18 = 0
        // leaves decoration and click handling alone.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        RecyclerView.ItemDecoration viewModelGetItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.databinding.ObservableList<com.app.shanjiang.retail.model.RetailOrderDataModel> viewModelItems = null;

        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
                // Decoration and click listener depend only on the view model reference, so an
                // items-only change (0x2) skips them here and in the 0x18 block below.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.getItemDecoration()
                    viewModelGetItemDecoration = viewModel.getItemDecoration();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }


                // Swaps the list observed as field 1 for the current one; with a null view model
                // null is passed, so no list is observed.
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.emptyLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
            BindingConfig.addItemDecoration(this.orderRecyler, viewModelGetItemDecoration);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter is rebuilt from the view model's item layouts and items whenever the
            // list, the view model or the full-invalidate bit changed; the adapter class is given
            // by name.
            BindingConfig.setAdapter(this.orderRecyler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.retail.adapter.RetailOrderListAdapter"), null, null);
        }
        // Runs the included empty view's pending bindings now, after its listener may have been
        // updated above.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
