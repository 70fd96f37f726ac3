/*
 * Connects the system message layout to a SystemMessageViewModel and a title bar listener. The
 * view model supplies the message list plus the recycler's layout manager, item decoration, click
 * listener and item views, and the listener is forwarded to the included title bar. Setters and
 * change callbacks only mark bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots the bits and, by masking, redoes just the reads and calls those bits affect. The
 * message list is observed in slot 1, so a change to it marks its own bit and leads to an adapter
 * update.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySystemMessageBindingImpl extends ActivitySystemMessageBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a six-slot array: the root layout is slot 0, the title_bar include is
        // slot 2, the refresh layout, empty view and loading view found by id are slots 3 to 5,
        // and slot 1 is read into the recycler view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.empty, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySystemMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: 0 for the included title bar binding and 1 for the
        // view model's message list.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.view.EmptyView) bindings[4]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView2 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate these views are cleared once the views have been mapped into
        // fields.
        this.mboundView0.setTag(null);
        this.systemRecyler.setTag(null);
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings contains it, so the
                // next pass redoes every read and call.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when this binding has any dirty bit or the included title
            // bar still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 goes to setTitleBar and 47 to setViewModel, the same ids those setters announce;
        // any other id returns false and changes nothing.
        if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.SystemMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers under id 44, then schedules a rebind that picks up bit 0x4.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.SystemMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 on its own makes executeBindings reread every view model property and
            // rebuild the adapter, but leaves the title bar alone because 0x8 & 0x14 is zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner, so both observe LiveData under one
        // owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: slot 0 is the title bar binding and slot 1 the
        // observed message list; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.user.model.SystemMsgBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.app.shanjiang.databinding.TitleBarBinding MboundView2, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.user.model.SystemMsgBean> ViewModelItems, int fieldId) {
        // Only a change reported with BR._all marks bit 0x2; any other field id returns false and
        // leaves the flags unchanged.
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
            // Flags are copied and zeroed under the lock, so a change arriving during the pass
            // sets a bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.user.viewmodel.SystemMessageViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.app.shanjiang.user.model.SystemMsgBean> viewModelItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.user.model.SystemMsgBean> viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;

        // 0x1a is the list bit 0x2, the view model bit 0x8 and the refresh bit 0x10. The list is
        // reread even when only its contents changed, and updateRegistration moves the slot 1
        // observer to whatever list the view model now returns, dropping it when the view model is
        // null.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                }
        }
        // Layout manager, decoration and click listener depend only on the view model reference,
        // so 0x18 leaves out the list bit: a list change alone, flags 0x2, skips these three
        // reads.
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
        // 0x14 covers the title bar bit 0x4 and the refresh bit; a view model change alone, flags
        // 0x8, does not resend the listener.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView2.setTitleBar(titleBar);
        }
        // Reapplies the layout manager, decoration and click support to the recycler whenever the
        // view model is replaced or everything is refreshed; with no view model all three values
        // passed are null.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.systemRecyler, viewModelLayoutManager);
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.systemRecyler, viewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.systemRecyler, viewModelOnItemClickListener);
        }
        // The adapter is rebuilt from the item views and the current list under the same mask that
        // reread them, with the adapter class given by name to the factory.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.systemRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
        // The included title bar then runs its own pending bindings, after any new listener was
        // passed to it above.
        executeBindingsOn(mboundView2);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView2
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
