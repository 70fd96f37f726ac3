/*
 * Implements the fragment_order_list binding: the OrderFragmentViewModel feeds the RecyclerView,
 * and the listener is handed to the included empty-state binding. Setters and change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits, reapplies only
 * the parts whose masks match, and then runs the child binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each carry on to the child as well.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, the same count mapBindings receives. The view in slot 0 includes
        // order_empty_view, and the binding of that include fills slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"order_empty_view"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.order_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout and the loading view are found by id into slots 3 and 4. Slot 1, the
        // RecyclerView, is filled by mapBindings from the layout.
        sViewsWithIds.put(com.app.shanjiang.R.id.order_refresh_layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOrderListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two cases in onFieldChange: 0 for the child binding and 1
        // for the items list.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.OrderEmptyViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderRecyler.setTag(null);
        // Links the child to this binding, so a rebind the child requests is requested on this
        // binding instead.
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, which is present in every mask below, and forwards the
                // invalidation to the child so both redo all their bindings.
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
        // Pending work in the child counts as pending here too, even when this binding has no
        // dirty bits of its own.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 routes to setListener and id 47 to setViewModel; any other id returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.OrderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14, so a new listener reaches the empty layout and
            // nothing else is rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.OrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1a and 0x18, so every RecyclerView block reruns but the empty
            // layout's listener is not reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.OrderEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.OrderEmptyViewBinding EmptyLayout, int fieldId) {
        // Bit 0x1 is in none of the masks in executeBindings. Such a change therefore leads to a
        // pass that only ends in the child's own executeBindingsOn.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel> ViewModelItems, int fieldId) {
        // Bit 0x2 is included in mask 0x1a, so the adapter block reruns with the current list.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters means a bit set during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.order.viewmodel.OrderFragmentViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.app.shanjiang.order.model.OrderListDataModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.order.model.OrderListDataModel> viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        // 0x1a is the list, view model and full-invalidation bits. For example, a list change
        // alone leaves dirtyFlags at 0x2, which passes 0x1a but fails 0x18 and 0x14, so only the
        // list is reread and the adapter rebound.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                // Local field 1 follows whatever list the view model now returns; with a null view
                // model the list is null and the old registration is removed.
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
        }
        // 0x14 is the listener and full-invalidation bits; the view model has no effect on the
        // empty layout.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.emptyLayout.setListener(listener);
        }
        // Reapplied only for a new view model or a full invalidation, and with null values when
        // the view model is null.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.orderRecyler, viewModelLayoutManager);
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.orderRecyler, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
        }
        // The adapter class is named as a string for toRecyclerViewAdapterFactory, and the last
        // two arguments are passed as null.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.orderRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.order.adapter.OrderListAdapter"), null, null);
        }
        // Runs after this binding's own updates, so the child binds with the listener just set on
        // it. It runs on every pass, even when no mask matched.
        executeBindingsOn(emptyLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
