/*
 * Implements the brand goods list binding: it maps the layout's views and four included layouts,
 * keeps a bit set of dirty flags, and on each rebind loads and sizes the brand picture and sets
 * the goods RecyclerView's adapter, layout manager and item clicks from the list view model. The
 * bean, the scene view model and the listener go to the filter include, the listener also goes to
 * the index include, and the title-bar listener goes to the title include. Setters and observable
 * callbacks only set bits and request a rebind; executeBindings snapshots them, runs the blocks
 * whose masks match, then executes all four includes.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Brand goods list: brand picture, filter bar, refreshable goods grid and the floating index.
 */
public class ActivityBrandGoodsBindingImpl extends ActivityBrandGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root LinearLayout at 0 holds the title_bar include at 1 and the filter
        // include at 3, and the FrameLayout at 4 holds the empty_list_view and index_layout
        // includes at 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar", "item_brand_goods_filter"},
            new int[] {1, 3},
            new int[] {R.layout.title_bar, R.layout.item_brand_goods_filter});
        sIncludes.setIncludes(4, 
            new String[] {"empty_list_view", "index_layout"},
            new int[] {6, 7},
            new int[] {R.layout.empty_list_view, R.layout.index_layout});
        // The refresh layout and the loading view are found by id at slots 8 and 9; neither
        // carries a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Brand picture view; it gets the header image URL and its height from the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * FrameLayout around the list, the empty view include and the index include; it is used here
     * only to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBrandGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten slots that sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBrandGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots: 0 to 3 for the includes, 4 for the header image URL field and 5 for
        // the items list, matching onFieldChange. specGoodsRv is at slot 5 of the view array,
        // which is separate from observed slot 5.
        super(bindingComponent, root, 6
            , (com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding) bindings[3]
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[6]
            , (com.app.shanjiang.databinding.IndexLayoutBinding) bindings[7]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[8]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each include is marked as contained in this binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBarInclude);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.brandGoodsFilterInclude);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.specGoodsRv.setTag(null);
        setContainedBinding(this.emptyBrandGoodsLayout);
        setContainedBinding(this.indexLayoutIc);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x800 is set only here, and every mask in executeBindings includes it; for
                // example 0xc10, 0xa00, 0x840 and 0x900 all AND non-zero with 0x800, so the next
                // pass refreshes everything.
                mDirtyFlags = 0x800L;
        }
        // All four includes are invalidated too, so they rebind fully when they are executed at
        // the end of the pass.
        titleBarInclude.invalidateAll();
        brandGoodsFilterInclude.invalidateAll();
        emptyBrandGoodsLayout.invalidateAll();
        indexLayoutIc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of its includes has changes not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        if (brandGoodsFilterInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyBrandGoodsLayout.hasPendingBindings()) {
            return true;
        }
        if (indexLayoutIc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts and calls the matching setter, whose notifyPropertyChanged uses the
        // same id. An object of the wrong type throws ClassCastException, and an unknown id
        // returns false without changing anything.
        if (4 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) variable);
        }
        else if (36 == variableId) {
            setSceneViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x40 feeds only mask 0x840, which passes the bean to the filter include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setSceneViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel SceneViewModel) {
        this.mSceneViewModel = SceneViewModel;
        synchronized(this) {
            // Flag 0x80 feeds mask 0x880, so the scene view model goes only to the filter include.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x100 feeds the 0x900 blocks, which pass the listener to the filter and index
            // includes.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Flag 0x200 feeds mask 0xa00, which forwards the listener to the title include.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x400 appears in 0xc10, 0xc20 and 0xc00, so a new view model re-reads the image
            // URL, the items and the list settings that are not observed.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include is a separate binding, so every one of them gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
        brandGoodsFilterInclude.setLifecycleOwner(lifecycleOwner);
        emptyBrandGoodsLayout.setLifecycleOwner(lifecycleOwner);
        indexLayoutIc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 4 and 5 hold the observables that executeBindings re-registers; an unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeBrandGoodsFilterInclude((com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding) object, fieldId);
            case 2 :
                return onChangeEmptyBrandGoodsLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
            case 3 :
                return onChangeIndexLayoutIc((com.app.shanjiang.databinding.IndexLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelHeardImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrandGoodsFilterInclude(com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding BrandGoodsFilterInclude, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBrandGoodsLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyBrandGoodsLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndexLayoutIc(com.app.shanjiang.databinding.IndexLayoutBinding IndexLayoutIc, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeardImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelHeardImageUrl, int fieldId) {
        // Only a whole-object notification marks the image URL dirty; ObservableField.set()
        // notifies with BR._all, so URL changes land here.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        // List change callbacks arrive with field id 0, which is BR._all, so any add, remove or
        // replace sets flag 0x20 and the adapter block below runs again.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change made during this pass
            // sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean bean = mBean;
        com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel sceneViewModel = mSceneViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelHeardImageUrl = null;
        android.databinding.ObservableList viewModelItems = null;
        android.view.View.OnClickListener listenerOnClick = null;

        // Example: a change to the items alone sets 0x20. 0x20 & 0xc10 is zero, so the image is
        // not reloaded, while 0x20 & 0xc20 is non-zero and the adapter block runs.
        if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHeardImageUrl
                    viewModelHeardImageUrl = viewModel.getHeardImageUrl();
                }
                // Moves observed slot 4 to the current URL field, or only unregisters when there
                // is no view model.
                updateRegistration(4, viewModelHeardImageUrl);
        }

        if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems
                    viewModelItems = viewModel.getItems();
                }
                // Observing the list in slot 5 is what makes item changes rebind the adapter
                // block.
                updateRegistration(5, viewModelItems);
        }

        if ((dirtyFlags & 0x900L) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        if ((dirtyFlags & 0xa00L) != 0) {
            this.titleBarInclude.setTitleBar(titleBar);
        }

        if ((dirtyFlags & 0xc10L) != 0) {
            // With no view model or URL field, loadImage is called with a null URL.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView2, viewModelHeardImageUrl != null ? viewModelHeardImageUrl.get() : null);
        }

        if ((dirtyFlags & 0x840L) != 0) {
            this.brandGoodsFilterInclude.setBean(bean);
        }

        if ((dirtyFlags & 0x880L) != 0) {
            this.brandGoodsFilterInclude.setSceneViewModel(sceneViewModel);
        }

        if ((dirtyFlags & 0x900L) != 0) {
            this.brandGoodsFilterInclude.setListener(listener);
        }

        if ((dirtyFlags & 0xc00L) != 0) {
            // These three values are plain reads, not observed, so they refresh only when the view
            // model is replaced or on a full pass. With no view model the height is 0 and the
            // listener and layout manager are null.
            me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
            com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
            int viewModelBrandPicHeight = 0;
            if (viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
                // read viewModel.getBrandPicHeight
                viewModelBrandPicHeight = viewModel.getBrandPicHeight();
            }
            com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.mboundView2, viewModelBrandPicHeight);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.specGoodsRv, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.specGoodsRv, viewModelLayoutManager);
        }

        if ((dirtyFlags & 0xc20L) != 0) {
            me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
            }
            // The adapter factory is chosen by class name; the item views and the items list come
            // from the view model, and both trailing arguments are null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.specGoodsRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }

        if ((dirtyFlags & 0x900L) != 0) {
            // The index include receives the same listener that the filter include gets.
            this.indexLayoutIc.setListener(listener);
        }
        // Includes run last so the variables just set on them are applied in this pass.
        executeBindingsOn(titleBarInclude);
        executeBindingsOn(brandGoodsFilterInclude);
        executeBindingsOn(emptyBrandGoodsLayout);
        executeBindingsOn(indexLayoutIc);
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener; setValue returns null for a null target,
     * so a wrapper is only handed out while it has a target.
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
        flag 0 (0x1L): titleBarInclude
        flag 1 (0x2L): brandGoodsFilterInclude
        flag 2 (0x4L): emptyBrandGoodsLayout
        flag 3 (0x8L): indexLayoutIc
        flag 4 (0x10L): viewModelHeardImageUrl
        flag 5 (0x20L): viewModelItems
        flag 6 (0x40L): bean
        flag 7 (0x80L): sceneViewModel
        flag 8 (0x100L): listener
        flag 9 (0x200L): titleBar
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
