/*
 * Exposes the four named views of the renewal dialog layout and one bindable click listener.
 * inflate builds the tree from R.layout.dialog_renewals, and bind wraps an existing one. Both
 * return the concrete subclass through ViewDataBinding. That subclass implements setListener,
 * storing the listener in mListener and scheduling a rebind, and getListener reads it back.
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
 * Binding for R.layout.dialog_renewals.
 */
public abstract class DialogRenewalsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnSvip;
    @NonNull
    public final android.widget.TextView btnVip;
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Held for direct use by callers; the binding assigns this view no values.
     */
    @NonNull
    public final android.widget.TextView tvExplain;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;

    public DialogRenewalsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnSvip
        , android.widget.TextView btnVip
        , android.widget.ImageView ivClose
        , android.widget.TextView tvExplain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSvip = btnSvip;
        this.btnVip = btnVip;
        this.ivClose = ivClose;
        this.tvExplain = tvExplain;
    }

    /**
     * Implemented in the subclass, where the same listener receives clicks from the VIP, SVIP and
     * close views.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path; when attachToRoot is true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRenewalsBinding>inflateInternal(inflater, R.layout.dialog_renewals, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRenewalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout params apply and the caller places the
        // root view.
        return ViewDataBinding.<DialogRenewalsBinding>inflateInternal(inflater, R.layout.dialog_renewals, null, false, component);
    }
    public static DialogRenewalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRenewalsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_renewals tree.
        return (DialogRenewalsBinding)bind(component, view, R.layout.dialog_renewals);
    }
}
