/*
 * Declares the view handles and bindable variables for the retail-order-list fragment layout: an
 * empty-view binding, a loading view, a RecyclerView and a refresh layout. It also declares the
 * static entry points that create or attach the layout. A concrete subclass implements the
 * abstract setters and fills the public mListener and mViewModel fields, and the getters return
 * those fields. The factories without a component argument pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads call ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_retail_order_list.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentRetailOrderListBinding extends ViewDataBinding {
    @NonNull
    public final RetailOrderEmptyViewBinding emptyLayout;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView orderRecyler;
    @NonNull
    public final BGARefreshLayout orderRefreshLayout;
    /**
     * Public so the subclass setters can assign them; both may be null until the setters are
     * called.
     */
    @Bindable
    public ViewOnClickListener mListener;
    @Bindable
    public RetailOrderFragmentViewModel mViewModel;

    /**
     * The view arguments arrive already cast from the mapped view array and are stored as final
     * fields that never change after construction.
     */
    public FragmentRetailOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RetailOrderEmptyViewBinding emptyLayout
        , CustomClipLoading loading
        , RecyclerView orderRecyler
        , BGARefreshLayout orderRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.loading = loading;
        this.orderRecyler = orderRecyler;
        this.orderRefreshLayout = orderRefreshLayout;
    }
    /**
     * Implementations store the listener and schedule a rebind.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable RetailOrderFragmentViewModel viewModel);
    @Nullable
    public RetailOrderFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRetailOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is also added to root; root may be null only
        // when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRetailOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRetailOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRetailOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRetailOrderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentRetailOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the caller attaches the returned root view itself.
        return (FragmentRetailOrderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retail_order_list, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentRetailOrderListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of a fragment_retail_order_list layout.
        return (FragmentRetailOrderListBinding)bind(bindingComponent, view, R.layout.fragment_retail_order_list);
    }
}
