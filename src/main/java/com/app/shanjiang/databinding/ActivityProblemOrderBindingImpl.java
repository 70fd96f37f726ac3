/*
 * Implements the problem order binding by keeping one dirty bit per source and applying work by
 * mask. Each setter sets its bit and requests a rebind. executeBindings takes and clears those
 * bits under the lock, then sets the RecyclerView's items, item layouts, layout manager and item
 * click handler from the view model. Three objects are observed: the title bar binding, the empty
 * view binding and the view model's item list, so a list change triggers another pass. The
 * listener drives the submit button and the empty view, and both included bindings run their own
 * bindings at the end.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Problem order screen: the refreshable order list to pick goods from, the empty view and the submit button.
 */
public class ActivityProblemOrderBindingImpl extends ActivityProblemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root (0) includes title_bar into slot 1, and the FrameLayout in slot 2
        // includes order_empty_view_feedback into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"order_empty_view_feedback"},
            new int[] {4},
            new int[] {R.layout.order_empty_view_feedback});
        // order_refresh_layout and loading are found by id and go into slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_refresh_layout, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityProblemOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array from the inflated tree using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProblemOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives the observed slots used in onFieldChange: 0 title bar, 1 empty
        // view, 2 item list. Array positions: 1 titleLayout, 3 orderRecyler, 4 emptyLayout, 5
        // submitBtn, 6 orderRefreshLayout, 7 loading.
        super(bindingComponent, root, 3
            , (com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding) bindings[4]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.orderRecyler.setTag(null);
        // Registers the empty view binding as a child, just as the title bar binding is registered
        // above.
        setContainedBinding(this.emptyLayout);
        this.submitBtn.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x40, and every mask in executeBindings contains it, so a full
                // invalidation re-applies everything; for example, 0x40 & 0x48 is non-zero.
                mDirtyFlags = 0x40L;
        }
        titleLayout.invalidateAll();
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
        // After this binding's own bits, each included binding is asked in turn; any pending work
        // makes the result true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps 47 to setViewModel, 21 to setListener and 44 to setTitleBar; any other id returns
        // false with nothing changed.
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.ProblemOrderViewModel) variable);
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

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ProblemOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x4c and 0x48, so a new view model re-reads the items,
            // adapter, layout manager and click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x50, which updates the submit button and the empty view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x20 falls inside mask 0x60 only, which touches just the title bar binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 holds the view model's item list, registered during executeBindings; slots 0 and
        // 1 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding EmptyLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only a BR._all change sets bit 0x4. That bit falls inside mask 0x4c, so items and
        // adapter are re-applied without touching the layout manager or the listener.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during this pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.ProblemOrderViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.databinding.ObservableList viewModelItems = null;
        android.view.View.OnClickListener listenerOnClick = null;

        // Mask 0x4c matches item list (0x4), view model (0x8) or full invalidation (0x40). The
        // list read here is registered in observed slot 2, which replaces whatever that slot
        // watched before; with no view model, null is registered.
        if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(2, viewModelItems);
        }

        // Mask 0x50 matches listener (0x10) or full invalidation. The shared adapter is pointed at
        // the listener; with no listener it stays null and the submit button loses its handler.
        if ((dirtyFlags & 0x50L) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        // Mask 0x60 matches titleBar (0x20) or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }

        // Mask 0x48 leaves out the item list bit, so a list change never resets the layout manager
        // or the item click handler; both are passed as null when there is no view model.
        if ((dirtyFlags & 0x48L) != 0) {
            me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
            com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
            if (viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
            }
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.orderRecyler, viewModelLayoutManager);
        }

        // Re-run on list, view model or full changes. The adapter class is named by string for
        // BindingConfig's factory, and the item list from the block above is passed in.
        if ((dirtyFlags & 0x4cL) != 0) {
            me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
            }
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.orderRecyler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.order.adapter.ProblemOrderListAdapter"), null, null);
        }

        // The empty view binding receives the raw listener, not the click adapter, and gets null
        // when no listener is set.
        if ((dirtyFlags & 0x50L) != 0) {
            this.emptyLayout.setListener(listener);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.submitBtn.setOnClickListener(listenerOnClick);
        }
        // Runs both included bindings after their inputs were set in this pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyLayout);
    }
    /**
     * Adapts View.OnClickListener to ViewOnClickListener. The one instance is reused, so pointing
     * it at a new listener changes the submit button's behaviour without installing a new object.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value so the caller clears the click handler instead of
            // installing an adapter with nothing to call.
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
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): viewModelItems
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): titleBar
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
