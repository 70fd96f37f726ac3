/*
 * Declares the typed handle for the brand goods list layout. Its final fields expose four included
 * bindings plus the loading view, the goods RecyclerView and the refresh layout, and five bindable
 * slots hold a filter bean, a scene view model, a click listener, a title-bar listener and the
 * list view model. Setters are abstract so the concrete binding can flag its own dirty bits and
 * request a rebind, while the getters return the stored fields. The static inflate and bind
 * factories pass this layout's id to the data binding library, which builds the concrete binding.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

/**
 * Binding for R.layout.activity_brand_goods.
 */
public abstract class ActivityBrandGoodsBinding extends ViewDataBinding {
    /**
     * Included filter bar binding; the concrete list binding pushes the bean, the scene view model
     * and the click listener into it on each rebind.
     */
    @NonNull
    public final com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding brandGoodsFilterInclude;
    @NonNull
    public final com.app.shanjiang.databinding.EmptyListViewBinding emptyBrandGoodsLayout;
    @NonNull
    public final com.app.shanjiang.databinding.IndexLayoutBinding indexLayoutIc;
    /**
     * The loading and refresh views are found by id and get no bound values, so code drives them
     * directly through these fields.
     */
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView specGoodsRv;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleBarInclude;
    // variables
    @Bindable
    protected com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean mBean;
    @Bindable
    protected com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel mSceneViewModel;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel mViewModel;

    /**
     * Stores the views and included bindings that the subclass has located; _localFieldCount sizes
     * the base class's table of observed objects.
     */
    public ActivityBrandGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.shanjiang.databinding.ItemBrandGoodsFilterBinding brandGoodsFilterInclude
        , com.app.shanjiang.databinding.EmptyListViewBinding emptyBrandGoodsLayout
        , com.app.shanjiang.databinding.IndexLayoutBinding indexLayoutIc
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v7.widget.RecyclerView specGoodsRv
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout
        , com.app.shanjiang.databinding.TitleBarBinding titleBarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandGoodsFilterInclude = brandGoodsFilterInclude;
        this.emptyBrandGoodsLayout = emptyBrandGoodsLayout;
        this.indexLayoutIc = indexLayoutIc;
        this.loading = loading;
        this.specGoodsRv = specGoodsRv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBarInclude = titleBarInclude;
    }

    /**
     * The bean and the scene view model affect only the included filter bar, which receives both
     * on the next rebind.
     */
    public abstract void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean);
    @Nullable
    public com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean getBean() {
        return mBean;
    }

    public abstract void setSceneViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel SceneViewModel);
    @Nullable
    public com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel getSceneViewModel() {
        return mSceneViewModel;
    }

    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * Replacing the list view model makes the subclass re-read the header image URL, the items,
     * the layout manager, the item click listener and the picture height.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; as with LayoutInflater, when attachToRoot is false the
     * parent only supplies layout params.
     */
    @NonNull
    public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant that takes an explicit binding component; the layout id decides which
        // concrete binding is built.
        return ViewDataBinding.<ActivityBrandGoodsBinding>inflateInternal(inflater, R.layout.activity_brand_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBrandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBrandGoodsBinding>inflateInternal(inflater, R.layout.activity_brand_goods, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static ActivityBrandGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBrandGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBrandGoodsBinding)bind(component, view, R.layout.activity_brand_goods);
    }
}
