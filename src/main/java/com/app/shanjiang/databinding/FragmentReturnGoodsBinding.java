/*
 * Declares the view references, the bindable view model and the inflate and bind factories for the
 * return goods fragment layout, while a subclass supplies setViewModel and the binding logic. Each
 * overload without a binding component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one. All of these paths end in inflateInternal
 * or bind with R.layout.fragment_return_goods.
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
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel;

public abstract class FragmentReturnGoodsBinding extends ViewDataBinding {
    @NonNull
    public final EmptyMsgViewBinding emptyLayout;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final RecyclerView returnGoodsRecyler;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is assigned.
     */
    @Bindable
    public ReturnGoodsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass tracks;
     * FragmentReturnGoodsBindingImpl passes 2.
     */
    public FragmentReturnGoodsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EmptyMsgViewBinding emptyLayout, CustomClipLoading loading,
        RecyclerView returnGoodsRecyler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.loading = loading;
        this.returnGoodsRecyler = returnGoodsRecyler;
    }
    public abstract void setViewModel(@Nullable ReturnGoodsViewModel viewModel);

    @Nullable
    public ReturnGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentReturnGoodsBinding) inflateInternal(inflater, R.layout.fragment_return_goods, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the caller must add the returned root to a parent itself.
        return (FragmentReturnGoodsBinding) inflateInternal(inflater, R.layout.fragment_return_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReturnGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReturnGoodsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentReturnGoodsBinding)bind(bindingComponent, view, R.layout.fragment_return_goods);
    }
}
