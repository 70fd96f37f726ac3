/*
 * Holds typed references to the views and included sub-bindings of the classify-goods layout, plus
 * four bindable variables (a choose-bar bean, a click listener, a title-bar listener and the view
 * model) that drive them. Callers get an instance through the static inflate or bind methods,
 * which pass the layout id to the data binding library so it can create the binding. The variable
 * setters are abstract, so the subclass decides how each assignment schedules a rebind. The
 * getters only return the value most recently stored by the matching setter.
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
 * Binding for R.layout.activity_classify_goods.
 */
public abstract class ActivityClassifyGoodsBinding extends ViewDataBinding {
    /**
     * Each view field below is assigned once in the constructor and never reassigned. The included
     * layouts (title bar, empty view, floating action) appear as their own binding objects rather
     * than as plain views.
     */
    @NonNull
    public final com.app.shanjiang.view.DropdownButton chooseType;
    @NonNull
    public final com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout;
    @NonNull
    public final com.app.shanjiang.databinding.MallFloatingActionBinding floatAction;
    @NonNull
    public final android.support.v7.widget.RecyclerView goodsRecycler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout goodslistRefreshLayout;
    @NonNull
    public final android.widget.ListView itemDataList;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final android.widget.RelativeLayout showStockTv;
    @NonNull
    public final android.widget.RelativeLayout sortChooseBtn;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean mBean;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel mViewModel;

    /**
     * The int argument is the number of observable slots the subclass watches. The views arrive
     * already located in the inflated hierarchy, in the same order as the field list.
     */
    public ActivityClassifyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.shanjiang.view.DropdownButton chooseType
        , com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout
        , com.app.shanjiang.databinding.MallFloatingActionBinding floatAction
        , android.support.v7.widget.RecyclerView goodsRecycler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout goodslistRefreshLayout
        , android.widget.ListView itemDataList
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.view.View mask
        , android.widget.RelativeLayout showStockTv
        , android.widget.RelativeLayout sortChooseBtn
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseType = chooseType;
        this.emptyLayout = emptyLayout;
        this.floatAction = floatAction;
        this.goodsRecycler = goodsRecycler;
        this.goodslistRefreshLayout = goodslistRefreshLayout;
        this.itemDataList = itemDataList;
        this.loading = loading;
        this.mask = mask;
        this.showStockTv = showStockTv;
        this.sortChooseBtn = sortChooseBtn;
        this.titleLayout = titleLayout;
    }

    /**
     * In the implementation, setting the bean stores it and marks the bean-dependent views for the
     * next rebind. A null bean leaves those views with their default colour and icon.
     */
    public abstract void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean);
    @Nullable
    public com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean getBean() {
        return mBean;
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

    public abstract void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the new view is not
     * added to it.
     */
    @NonNull
    public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or at the two-argument variant. The layout id is fixed,
        // so the result always binds activity_classify_goods.
        return ViewDataBinding.<ActivityClassifyGoodsBinding>inflateInternal(inflater, R.layout.activity_classify_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassifyGoodsBinding>inflateInternal(inflater, R.layout.activity_classify_goods, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout using the default component, for example a
     * view set as an activity's content.
     */
    public static ActivityClassifyGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassifyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view. The cast assumes
        // the view came from this layout.
        return (ActivityClassifyGoodsBinding)bind(component, view, R.layout.activity_classify_goods);
    }
}
