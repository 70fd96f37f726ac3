/*
 * Holds typed handles for the views of the empty_msg_view layout: a RelativeLayout container, an
 * icon ImageView and a TextView. It also offers static inflate and bind factories. The short
 * factories fill in the default binding component and delegate to the deprecated ones, which go
 * through ViewDataBinding and cast the result. The subclass decides which inflated view lands in
 * each field.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

public abstract class EmptyMsgViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final TextView tvEmptyView;

    public EmptyMsgViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout emptyView, ImageView ivEmptyIcon, TextView tvEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyView = tvEmptyView;
    }

    @NonNull
    public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every factory here ends in inflateInternal or ViewDataBinding.bind with
        // R.layout.empty_msg_view, so the layout id appears only in the deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyMsgViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EmptyMsgViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_msg_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static EmptyMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's XML layout parameters are not applied and the view is
        // returned unattached.
        return (EmptyMsgViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_msg_view, null, false, bindingComponent);
    }
    @Deprecated
    public static EmptyMsgViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast to this type holds only for a view that belongs to empty_msg_view.
        return (EmptyMsgViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.empty_msg_view);
    }
}
