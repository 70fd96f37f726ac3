/*
 * Declares the view references, the bindable view model and the inflate and bind factories for the
 * sale top fragment layout, leaving setViewModel and the binding logic to a subclass. Overloads
 * without a binding component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which inflate or bind R.layout.fragment_sale_top.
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

import com.app.shanjiang.R;
import com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel;
import com.app.shanjiang.ui.CustomClipLoading;

public abstract class FragmentSaleTopBinding extends ViewDataBinding {
    @NonNull
    public final EmptyListViewBinding emptyLayout;
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final CustomClipLoading loading;
    /**
     * Holds what a subclass's setViewModel stored; getViewModel returns it, and it stays null
     * until one is set.
     */
    @Bindable
    public MallSaleTopPageViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass tracks.
     */
    public FragmentSaleTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyListViewBinding emptyLayout, RecyclerView goodsRecycler, CustomClipLoading loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.goodsRecycler = goodsRecycler;
        this.loading = loading;
    }
    public abstract void setViewModel(@Nullable MallSaleTopPageViewModel viewModel);

    @Nullable
    public MallSaleTopPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentSaleTopBinding) inflateInternal(inflater, R.layout.fragment_sale_top, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSaleTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the caller must add the returned root to a parent itself.
        return (FragmentSaleTopBinding) inflateInternal(inflater, R.layout.fragment_sale_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSaleTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSaleTopBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentSaleTopBinding)bind(bindingComponent, view, R.layout.fragment_sale_top);
    }
}
