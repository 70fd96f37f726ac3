/*
 * Exposes the footer_tv TextView of the order_footer layout as a final field, together with a
 * bindable OrderListDataModel, and provides static factories for the binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the order_footer resource, and each bind
 * overload ends in ViewDataBinding.bind. The shorter forms pass
 * DataBindingUtil.getDefaultComponent(). setModel is abstract, so storing the model is up to the
 * subclass.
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
import android.widget.TextView;

import com.app.shanjiang.order.model.OrderListDataModel;

public abstract class OrderFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerTv;
    @Bindable
    public OrderListDataModel mModel;

    public OrderFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView footerTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerTv = footerTv;
    }
    public abstract void setModel(@Nullable OrderListDataModel model);
    @Nullable
    public OrderListDataModel getModel() {
        return mModel;
    }

    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters; with attachToRoot true the footer is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OrderFooterBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.order_footer, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attach, so the caller adds the returned footer itself.
        return ViewDataBinding.<OrderFooterBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.order_footer, null, false, bindingComponent);
    }
    public static OrderFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an order_footer layout.
        return (OrderFooterBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.order_footer);
    }
}
