/*
 * Exposes the two views of the order_empty_view_feedback layout, a LinearLayout and a TextView, as
 * final fields, together with a bindable click listener, and provides static factories for the
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * order_empty_view_feedback resource, and each bind overload ends in ViewDataBinding.bind. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent(). setListener is abstract, so the
 * subclass decides what storing the listener does.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class OrderEmptyViewFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout orderEmptyLayout;
    @NonNull
    public final TextView orderEmptyTv;
    @Bindable
    public ViewOnClickListener mListener;

    public OrderEmptyViewFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout orderEmptyLayout, TextView orderEmptyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderEmptyLayout = orderEmptyLayout;
        this.orderEmptyTv = orderEmptyTv;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; with attachToRoot true the inflated tree is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OrderEmptyViewFeedbackBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.order_empty_view_feedback, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OrderEmptyViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the returned root itself.
        return ViewDataBinding.<OrderEmptyViewFeedbackBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.order_empty_view_feedback, null, false, bindingComponent);
    }
    public static OrderEmptyViewFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderEmptyViewFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an order_empty_view_feedback layout.
        return (OrderEmptyViewFeedbackBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.order_empty_view_feedback);
    }
}
