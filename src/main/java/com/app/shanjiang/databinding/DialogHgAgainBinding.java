/*
 * Holds the handles to the cancel button, sure button and divider of the dialog_hg_again layout,
 * plus the static factories that produce a binding for it. No variables are declared, so callers
 * inflate or bind and then reach the views through these fields to attach behaviour themselves.
 * Every overload ends in ViewDataBinding with R.layout.dialog_hg_again, and the object returned is
 * a subclass that supplies the views to the constructor.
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
 * Binding for R.layout.dialog_hg_again.
 */
public abstract class DialogHgAgainBinding extends ViewDataBinding {
    /**
     * The handles are final and set once in the constructor. No listener is bound here, so any
     * handler must be set on these views directly.
     */
    @NonNull
    public final android.widget.TextView commonPopDialogCancelBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogSureBtn;
    @NonNull
    public final android.view.View dividerLine;

    public DialogHgAgainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commonPopDialogCancelBtn
        , android.widget.TextView commonPopDialogSureBtn
        , android.view.View dividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.dividerLine = dividerLine;
    }

    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogHgAgainBinding>inflateInternal(inflater, R.layout.dialog_hg_again, root, attachToRoot, component);
    }
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHgAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a root view with no parent, which the caller
        // must add to a container or window.
        return ViewDataBinding.<DialogHgAgainBinding>inflateInternal(inflater, R.layout.dialog_hg_again, null, false, component);
    }
    public static DialogHgAgainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHgAgainBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view that came from dialog_hg_again, since that layout id is what
        // ViewDataBinding uses to pick the binding class being cast to.
        return (DialogHgAgainBinding)bind(component, view, R.layout.dialog_hg_again);
    }
}
