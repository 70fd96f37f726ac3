/*
 * Drives the classified-goods screen by copying four inputs into its views whenever they change.
 * Each setter stores its value, sets a bit in mDirtyFlags and schedules a rebind. Observed
 * objects, such as the bean and the view model's item list, set their own bits through
 * onFieldChange. executeBindings then takes and clears all bits at once and updates only the views
 * whose mask overlaps. These updates cover the click handlers, the title bar, the filter text
 * color, the stock icon, and the RecyclerView's layout manager, item click and adapter. The three
 * included bindings are invalidated, propagated to and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Classified goods list: sort drop-down, filter and stock switches driven by the ChooseBarBean, the goods grid, empty view and floating index.
 */
public class ActivityClassifyGoodsWebBindingImpl extends ActivityClassifyGoodsWebBinding  {

    /**
     * This table tells mapBindings where the included layouts go. At slot 0 (the root), title_bar
     * is bound into slot 1. At slot 7 (the FrameLayout), empty_list_view and mall_floating_action
     * go into slots 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sIncludes.setIncludes(7, 
            new String[] {"empty_list_view", "mall_floating_action"},
            new int[] {9, 10},
            new int[] {R.layout.empty_list_view, R.layout.mall_floating_action});
        // These views have an id but no binding expression, so mapBindings finds them by id and
        // stores them in slots 12, 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goodslist_refresh_layout, 12);
        sViewsWithIds.put(R.id.item_data_list, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views that carry expressions but have no id are kept here, because only this class writes to
     * them.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityClassifyGoodsWebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-slot array using the tables above. The slot
        // indexes cast below must match those tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyGoodsWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 covers local field ids 0 to 4, which are the ids onFieldChange switches
        // on.
        super(bindingComponent, root, 5
            , (com.app.shanjiang.view.DropdownButton) bindings[2]
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[9]
            , (com.app.shanjiang.databinding.MallFloatingActionBinding) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[12]
            , (android.widget.ListView) bindings[13]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so that its rebinds run through this binding.
        setContainedBinding(this.titleLayout);
        this.chooseType.setTag(null);
        this.sortChooseBtn.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.showStockTv.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.goodsRecycler.setTag(null);
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.floatAction);
        this.mask.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 9 is set here, but every mask in executeBindings includes 0x200. A
                // full invalidation therefore refreshes every view, and the included bindings are
                // invalidated as well.
                mDirtyFlags = 0x200L;
        }
        titleLayout.invalidateAll();
        emptyLayout.invalidateAll();
        floatAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (floatAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id is routed to its typed setter. For an unrecognised id, the method
        // returns false and leaves all state unchanged.
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 5 (0x20), which is part of the 0x228 mask. On the next pass the bean is
     * re-registered and the text color and stock icon are recomputed.
     */
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * The included bindings receive the same lifecycle owner, so that anything they observe
     * follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        floatAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
            case 2 :
                return onChangeFloatAction((com.app.shanjiang.databinding.MallFloatingActionBinding) object, fieldId);
            case 3 :
                return onChangeBeanObs((com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean) object, fieldId);
            case 4 :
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
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloatAction(com.app.shanjiang.databinding.MallFloatingActionBinding FloatAction, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanObs(com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean BeanObs, int fieldId) {
        // The bean's case accepts any field id, not just _all. So a change to any bean property
        // sets 0x8 and recomputes both views under the 0x228 mask.
        if (true) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only _all on the item list sets 0x10. That bit falls within 0x310, which rebuilds the
        // adapter.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter that runs during this pass then
        // marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean bean = mBean;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel viewModel = mViewModel;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel.ChooseBarBean beanObs = null;
        android.databinding.ObservableList viewModelItems = null;
        android.view.View.OnClickListener listenerOnClick = null;

        // 0x228 is 0x200 (full pass), 0x20 (bean set) and 0x8 (bean property changed). Any of the
        // three refreshes the bean-dependent views.
        if ((dirtyFlags & 0x228L) != 0) {
                if (bean != null) {
                    // read bean
                    beanObs = bean;
                }
                // Observes the current bean as local field 3. Passing null, because no bean is
                // set, removes the earlier registration.
                updateRegistration(3, beanObs);
        }

        if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems
                    viewModelItems = viewModel.getItems();
                }
                // Observes the view model's item list as field 4, so that list changes come back
                // through onFieldChange.
                updateRegistration(4, viewModelItems);
        }

        // A single OnClickListenerImpl is reused across passes. setValue returns null for a null
        // listener, so the views below then have their click handlers cleared.
        if ((dirtyFlags & 0x240L) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        // Hands the title bar listener to the included title layout; its own pass applies it.
        if ((dirtyFlags & 0x280L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.chooseType.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.sortChooseBtn.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x228L) != 0) {
            // When the bean is present and isAttributeSelected() is true, the first ARGB color is
            // used; otherwise, including for a null bean, the second one is.
            this.mboundView4.setTextColor(beanObs != null && beanObs.isAttributeSelected() ? 0xffe5383b : 0xff333333);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.showStockTv.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x228L) != 0) {
            // A null bean counts as showing stock. For example, if bean is null or isShowStock()
            // returns true, the icon is goodlist_display; only a non-null bean returning false
            // gets goodlist_hide.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, android.support.v7.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), beanObs == null || beanObs.isShowStock() ? R.drawable.goodlist_display : R.drawable.goodlist_hide));
        }

        // This block runs on a full pass or when the view model is replaced. A null view model
        // passes null for both the layout manager and the item click listener.
        if ((dirtyFlags & 0x300L) != 0) {
            me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
            com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
            if (viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
            }
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.goodsRecycler, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.goodsRecycler, viewModelLayoutManager);
        }

        if ((dirtyFlags & 0x310L) != 0) {
            me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
            }
            // Rebuilds the adapter from the view model's item views and the observed item list.
            // Both are null when there is no view model.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.goodsRecycler, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.floatAction.setListener(listener);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.mask.setOnClickListener(listenerOnClick);
        }
        // The included bindings run after this binding's own views, so that they see the title bar
        // and listener that were just set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(floatAction);
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener. onClick forwards to whichever listener
     * setValue stored last.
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
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): floatAction
        flag 3 (0x8L): beanObs
        flag 4 (0x10L): viewModelItems
        flag 5 (0x20L): bean
        flag 6 (0x40L): listener
        flag 7 (0x80L): titleBar
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
