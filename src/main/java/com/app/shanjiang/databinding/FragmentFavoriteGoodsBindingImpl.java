/*
 * Keeps the favorite-goods layout in step with its view model: the RecyclerView receives the view
 * model's item list, item views, layout manager, decoration and click handlers, and the click
 * listener is handed down to the included empty layout. Setter and change callbacks set dirty bits
 * and request a rebind. executeBindings snapshots and clears those bits, applies only the groups
 * whose masks match, and then runs the included binding's own pending work. The included binding
 * is invalidated, checked for pending work and given the lifecycle owner together with this one,
 * so the two stay in step.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentFavoriteGoodsBindingImpl extends FragmentFavoriteGoodsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 RecyclerView, 2 included empty layout, 3 loading view; the include
        // inside the root goes to slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"favorite_empty_layout"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.favorite_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading view is found by id into slot 3; the RecyclerView is found through its
        // binding tag into slot 1.
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFavoriteGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included layout's binding, hence the cast to FavoriteEmptyLayoutBinding
        // rather than to a view type.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.FavoriteEmptyLayoutBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goodsRecyler.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyLayoutInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidates the child too, so a full rebind also reaches the empty layout.
        emptyLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (emptyLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 appears only in the 0x14 mask, so changing the listener does nothing except push
            // it to the empty layout again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x1a, 0x18 and 0x14-free groups, so a new view model reconfigures the
            // whole list but leaves the empty layout's listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included layout observes with the same owner.
        emptyLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayoutInclude((com.app.shanjiang.databinding.FavoriteEmptyLayoutBinding) object, fieldId);
            case 1 :
                // Slot 1 is the observable item list registered in executeBindings; a whole-list
                // notification marks bit 0x2.
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.FavoriteGoodsTransBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayoutInclude(com.app.shanjiang.databinding.FavoriteEmptyLayoutBinding EmptyLayoutInclude, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.FavoriteGoodsTransBean> ViewModelItems, int fieldId) {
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
        // Snapshot and reset under the lock, so updates that arrive mid-pass are picked up by the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.app.shanjiang.user.model.FavoriteGoodsTransBean> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.user.model.FavoriteGoodsTransBean> viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemLongClickListener viewModelOnItemLongClickListener = null;

        // 0x1a covers a full bind, a new view model or an item-list change; for example, an items
        // change sets 0x2, and 0x2 & 0x18 = 0, so only the adapter is set again.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers slot 1 on each read, dropping the observer on a list from a
                // previous view model.
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
        }
        // 0x18 leaves out the items bit, so list edits never reapply the layout manager,
        // decoration or click handlers.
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
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onItemLongClickListener
                    viewModelOnItemLongClickListener = viewModel.onItemLongClickListener;
                }
        }
        // 0x14 fires on a full bind or a listener change only.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.emptyLayoutInclude.setListener(listener);
        }
        // With a null view model, null values are passed through to each BindingConfig call.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.goodsRecyler, viewModelLayoutManager);
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.goodsRecyler, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecyler, viewModelOnItemLongClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.goodsRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.user.adapter.FavoriteGoodsAdapter"), null, null);
        }
        // Runs the included binding's pending work in the same pass, after this layout's own
        // bindings.
        executeBindingsOn(emptyLayoutInclude);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayoutInclude
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
