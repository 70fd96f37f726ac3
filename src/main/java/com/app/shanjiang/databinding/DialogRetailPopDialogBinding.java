/*
 * Holds typed references to the call-phone, cancel and withdraw-question text views of the
 * dialog_retail_pop_dialog layout. It has no variables, so there are no setters and no rebinding
 * state. inflate builds the view tree from that layout, with or without a parent, and bind wraps a
 * tree that already exists. All paths go through ViewDataBinding, which returns the concrete
 * binding. Any behaviour for the three views must be set on them directly through these fields.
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
 * Binding for R.layout.dialog_retail_pop_dialog. It has no variables.
 */
public abstract class DialogRetailPopDialogBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView btnCallPhone;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnWithdrawQuestion;

    public DialogRetailPopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCallPhone
        , android.widget.TextView btnCancel
        , android.widget.TextView btnWithdrawQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallPhone = btnCallPhone;
        this.btnCancel = btnCancel;
        this.btnWithdrawQuestion = btnWithdrawQuestion;
    }

    @NonNull
    public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that takes an explicit binding component; root and attachToRoot go
        // straight to inflateInternal.
        return ViewDataBinding.<DialogRetailPopDialogBinding>inflateInternal(inflater, R.layout.dialog_retail_pop_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRetailPopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<DialogRetailPopDialogBinding>inflateInternal(inflater, R.layout.dialog_retail_pop_dialog, null, false, component);
    }
    public static DialogRetailPopDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRetailPopDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (DialogRetailPopDialogBinding)bind(component, view, R.layout.dialog_retail_pop_dialog);
    }
}
