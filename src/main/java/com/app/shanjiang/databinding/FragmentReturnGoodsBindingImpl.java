/*
 * Binds the return goods layout to its view model: a FrameLayout root with a RecyclerView, an
 * included empty-message view and a loading view. setViewModel ORs bit 0x4 into mDirtyFlags under
 * the object lock and requests a rebind. executeBindings takes and clears the bits, reads the view
 * model's items, layout manager, item layouts and click listener as the bits require, and applies
 * them to the RecyclerView through BindingConfig. Registering the items list as local field 1
 * routes list changes back through onFieldChange, which sets 0x2 so that only the adapter is
 * refreshed. The included view's pending bindings run at the end of every pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.bindingconfig.BindingConfig;

public class FragmentReturnGoodsBindingImpl extends FragmentReturnGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include in the root (slot 0) goes to binding slot 2; capacity 4 equals the slots
        // mapBindings fills, with the loading view at slot 3 below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_msg_view"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.empty_msg_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentReturnGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReturnGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the RecyclerView and slot 0 the root; the count 2 covers field 0 (the include)
        // and field 1 (viewModel.items).
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.EmptyMsgViewBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnGoodsRecyler.setTag(null);
        setRootTag(root);
        // Marking every block dirty at the start makes the first executeBindings apply all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks used by executeBindings (0xe and 0xc), so it alone
                // reruns every block.
                mDirtyFlags = 0x8L;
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
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the id setViewModel reports; other ids return false with nothing changed.
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xe and 0xc (0x4 & 0xc = 0x4), so layout manager, click listener
            // and adapter are all reapplied.
            mDirtyFlags |= 0x4L;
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
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyMsgViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.ReturnOrderMessageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyMsgViewBinding EmptyLayout, int fieldId) {
        // Only BR._all marks the include dirty; other field ids return false and trigger no
        // rebind.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.ReturnOrderMessageBean> ViewModelItems, int fieldId) {
        // Sets 0x2: 0x2 & 0xe = 0x2 reruns the adapter block, while 0x2 & 0xc = 0 leaves layout
        // manager and click listener alone.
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
        // Snapshotting and clearing under the lock lets changes made during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.app.shanjiang.user.model.ReturnOrderMessageBean> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelGetLayoutManager = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                // Layout manager and click listener depend only on the view model reference, so
                // they are read only when 0x4 or 0x8 is set, the same mask as the block that
                // applies them.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }


                // Replaces the observed list for field 1; a null view model passes null, so no
                // list is observed.
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingConfig.addOnItemClick(this.returnGoodsRecyler, viewModelOnItemClickListener);
            BindingConfig.setLayoutManager(this.returnGoodsRecyler, viewModelGetLayoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model both item layouts and items are null when the adapter is set.
            BindingConfig.setAdapter(this.returnGoodsRecyler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
        // Runs the included empty-message view's pending bindings in the same pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
