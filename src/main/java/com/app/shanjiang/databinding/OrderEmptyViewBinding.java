/*
 * Exposes the three views of the order_empty_view layout (a LinearLayout, a TextView and a Button)
 * as final fields, together with a bindable click listener, and provides static factories that
 * build the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout resource, and every bind overload ends in ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). setListener is abstract, so
 * storing the listener and pushing it to the views is the subclass's job.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class OrderEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout orderEmptyLayout;
    @NonNull
    public final TextView orderEmptyTv;
    @NonNull
    public final Button shoppingBtn;
    @Bindable
    public ViewOnClickListener mListener;

    public OrderEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout orderEmptyLayout, TextView orderEmptyTv, Button shoppingBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderEmptyLayout = orderEmptyLayout;
        this.orderEmptyTv = orderEmptyTv;
        this.shoppingBtn = shoppingBtn;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater give the layout its parameters; with attachToRoot true
        // the new tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OrderEmptyViewBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.order_empty_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attach is false, so the returned root has no layout parameters
        // from a container until the caller adds it somewhere.
        return ViewDataBinding.<OrderEmptyViewBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.order_empty_view, null, false, bindingComponent);
    }
    public static OrderEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderEmptyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an order_empty_view layout, which is why
        // that layout id is passed along.
        return (OrderEmptyViewBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.order_empty_view);
    }
}
