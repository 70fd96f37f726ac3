/*
 * Declares the typed view handles and bindable variables for the product-list fragment layout,
 * together with static factories that create or attach it. The concrete subclass supplies
 * setListener and setViewModel and writes the public fields that the getters return. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_product_list, and uses DataBindingUtil's default component when none is
 * passed.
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
import com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentProductListBinding extends ViewDataBinding {
    @NonNull
    public final RetailSelectProductEmptyViewBinding emptyLayout;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView orderRecyler;
    @NonNull
    public final BGARefreshLayout orderRefreshLayout;
    /**
     * These fields are written by the subclass setters; the getters below return them as they are,
     * null included.
     */
    @Bindable
    public ViewOnClickListener mListener;
    @Bindable
    public ProductFragmentViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many observable slots to track; the implementation
     * passes 2.
     */
    public FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RetailSelectProductEmptyViewBinding emptyLayout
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
     * Implementations store the listener and schedule a rebind so that bound views pick it up.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable ProductFragmentViewModel viewModel);
    @Nullable
    public ProductFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root and attachToRoot have their LayoutInflater meaning: root supplies layout
        // parameters, and attachToRoot also adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent.
        return (FragmentProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a fragment_product_list layout.
        return (FragmentProductListBinding)bind(bindingComponent, view, R.layout.fragment_product_list);
    }
}
