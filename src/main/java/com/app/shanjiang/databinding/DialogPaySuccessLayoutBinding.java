/*
 * Gives typed access to the five named views of the pay-success dialog layout and holds its two
 * bindable inputs, a click listener and a pay-result model. The inflate overloads build the view
 * tree from R.layout.dialog_pay_success_layout, while bind wraps a view tree that already exists.
 * Both paths go through ViewDataBinding, which supplies the concrete subclass. Callers pass inputs
 * through the abstract setters; the subclass stores them in the protected fields and schedules a
 * rebind, and the getters only read those fields back.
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
 * Binding for R.layout.dialog_pay_success_layout.
 */
public abstract class DialogPaySuccessLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views found in the layout, so each reference stays
     * fixed for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView closeDialogView;
    @NonNull
    public final android.widget.LinearLayout paySuccessContentLayout;
    @NonNull
    public final android.widget.TextView paySuccessMineAccountBtn;
    @NonNull
    public final android.widget.TextView paySuccessMoneyTv;
    @NonNull
    public final android.widget.TextView paySuccessWealthTv;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Read by the subclass when it fills the text views; it stays null until setModel is called,
     * so getModel returns null before then.
     */
    @Bindable
    protected com.app.shanjiang.model.PayResultResponce.PayResultData mModel;

    public DialogPaySuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeDialogView
        , android.widget.LinearLayout paySuccessContentLayout
        , android.widget.TextView paySuccessMineAccountBtn
        , android.widget.TextView paySuccessMoneyTv
        , android.widget.TextView paySuccessWealthTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeDialogView = closeDialogView;
        this.paySuccessContentLayout = paySuccessContentLayout;
        this.paySuccessMineAccountBtn = paySuccessMineAccountBtn;
        this.paySuccessMoneyTv = paySuccessMoneyTv;
        this.paySuccessWealthTv = paySuccessWealthTv;
    }

    /**
     * The subclass stores the listener, marks it dirty and requests a rebind; passing null removes
     * click handling from the bound views.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setModel(@Nullable com.app.shanjiang.model.PayResultResponce.PayResultData Model);
    @Nullable
    public com.app.shanjiang.model.PayResultResponce.PayResultData getModel() {
        return mModel;
    }

    @NonNull
    public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; when attachToRoot is true the inflated tree
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPaySuccessLayoutBinding>inflateInternal(inflater, R.layout.dialog_pay_success_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPaySuccessLayoutBinding>inflateInternal(inflater, R.layout.dialog_pay_success_layout, null, false, component);
    }
    public static DialogPaySuccessLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPaySuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_pay_success_layout tree.
        return (DialogPaySuccessLayoutBinding)bind(component, view, R.layout.dialog_pay_success_layout);
    }
}
