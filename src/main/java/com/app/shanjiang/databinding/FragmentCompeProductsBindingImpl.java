/*
 * Binds a FrameLayout root to a CompeProductsViewModel and a click listener. The root holds a
 * RecyclerView, a BGARefreshLayout, a loading view and an included floating_action layout. Setters
 * store their variable and set a dirty bit. Changes in the included binding or in the view model's
 * item list set bits through onFieldChange. executeBindings copies and clears the bits under the
 * lock, then re-reads from the view model only the values whose masks match. It pushes those
 * values to the RecyclerView through BindingConfig, hands the listener to the include, and finally
 * runs the include's own pending bindings.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentCompeProductsBindingImpl extends FragmentCompeProductsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, includes floating_action, and that binding is stored in slot 2 of the
        // array. The IncludedLayouts size of 5 matches the five slots passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"floating_action"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.floating_action});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have an id but no expression. The refresh layout goes to slot 3 and the
        // loading view to slot 4, which is how the constructor finds them.
        sViewsWithIds.put(com.app.shanjiang.R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCompeProductsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCompeProductsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields. Id 0 is the included floating-action binding and
        // id 1 is the view model's item list, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.app.shanjiang.databinding.FloatingActionBinding) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.compeProductsRv.setTag(null);
        // Registers the include as a child binding, so this binding can drive its invalidation and
        // pending state.
        setContainedBinding(this.floatingActionIc);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings contains it, so the
                // next pass rebinds everything, and the include is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        floatingActionIc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings ends by
        // running the include's bindings.
        if (floatingActionIc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 44 and 47 select the listener, the title bar and the view model. An unknown id
        // returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included floating-action binding observes the same lifecycle owner as
        // this one.
        floatingActionIc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFloatingActionIc((com.app.shanjiang.databinding.FloatingActionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFloatingActionIc(com.app.shanjiang.databinding.FloatingActionBinding FloatingActionIc, int fieldId) {
        // Only whole-object notifications (BR._all) set a dirty bit. Returning true reports that a
        // rebind is needed; any other field id returns false.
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
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        // Mask 0x32 matches a full refresh (0x20), a new view model (0x10) or an item-list change
        // (0x2). A null view model leaves the list null. updateRegistration(1, ...) then moves
        // observation of local field 1 to the current list, or drops it when the list is null.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
        }
        // Mask 0x30 leaves out the list bit. Example: only the list changes, so dirtyFlags is 0x2.
        // Then 0x2 & 0x32 is nonzero and the adapter below is rebuilt, but 0x2 & 0x30 is 0, so the
        // layout manager, decoration and item-click listener stay as they were.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onItemClickListener
                    viewModelOnItemClickListener = viewModel.onItemClickListener;
                }
        }
        // Mask 0x24 matches a listener change (0x4) or a full refresh. The listener is not used in
        // this layout; it is handed to the include.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.floatingActionIc.setListener(listener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.compeProductsRv, viewModelLayoutManager);
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.compeProductsRv, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.compeProductsRv, viewModelOnItemClickListener);
        }
        // The adapter factory is looked up from a class name given as a string. The items and the
        // item-view selector are read under the same 0x32 mask, so both come from the current view
        // model when they are passed in.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.compeProductsRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
        // Runs last, so the include applies the listener set on it earlier in this same pass.
        executeBindingsOn(floatingActionIc);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floatingActionIc
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): listener
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
