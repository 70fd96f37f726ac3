/*
 * Declares the typed binding for the fashion brand list screen. It holds final references to the
 * brand RecyclerView, the empty-state layout, the pull-to-refresh container and the included title
 * bar binding, plus two bindable variables: a title bar listener and a brand list view model.
 * Subclasses supply the setters, while the getters only return the stored fields. The static
 * inflate and bind helpers go through ViewDataBinding with R.layout.activity_fashion_brand_list,
 * and the overloads without a component fill in DataBindingUtil's default component.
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
 * Binding for R.layout.activity_fashion_brand_list.
 */
public abstract class ActivityFashionBrandListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView brandListRv;
    @NonNull
    public final android.widget.LinearLayout emptyBrandLayout;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout;
    /**
     * Nested binding for the included title bar; it is a ViewDataBinding of its own, so its
     * pending work is run from the parent's binding pass.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleBarInclude;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel mViewModel;

    /**
     * Only stores the views picked out when the layout was mapped; _localFieldCount sizes the
     * observable slots the subclass may register, and the implementation passes 2.
     */
    public ActivityFashionBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView brandListRv
        , android.widget.LinearLayout emptyBrandLayout
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout
        , com.app.shanjiang.databinding.TitleBarBinding titleBarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandListRv = brandListRv;
        this.emptyBrandLayout = emptyBrandLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBarInclude = titleBarInclude;
    }

    /**
     * Abstract so the implementation can set its own dirty bit and request a rebind; because the
     * field is written before the views refresh, getTitleBar returns the new value at once.
     */
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root ViewGroup only supplies layout parameters and the
        // inflated view comes back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFashionBrandListBinding>inflateInternal(inflater, R.layout.activity_fashion_brand_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFashionBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFashionBrandListBinding>inflateInternal(inflater, R.layout.activity_fashion_brand_list, null, false, component);
    }
    public static ActivityFashionBrandListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFashionBrandListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_fashion_brand_list, since the
        // layout id picks the binding class.
        return (ActivityFashionBrandListBinding)bind(component, view, R.layout.activity_fashion_brand_list);
    }
}
