/*
 * Exposes the check box, the two buttons, the divider and the content text of the dialog_hg
 * layout, together with the static factories that create a binding for it. There are no bound
 * variables, so any state or text these views need is read or written by the caller through the
 * final fields. Each inflate and bind overload ends in ViewDataBinding with R.layout.dialog_hg.
 * The object returned is a concrete subclass that passes the located views to the constructor.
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
 * Binding for R.layout.dialog_hg.
 */
public abstract class DialogHgBinding extends ViewDataBinding {
    /**
     * cbPrivacy is typed as CheckBox rather than TextView, so callers get isChecked and setChecked
     * without a cast. All five handles are final.
     */
    @NonNull
    public final android.widget.CheckBox cbPrivacy;
    @NonNull
    public final android.widget.TextView commonPopDialogCancelBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogSureBtn;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * The view parameters come in the order the subclass reads them from its bindings array, so
     * changing this list means changing that read order too.
     */
    public DialogHgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbPrivacy
        , android.widget.TextView commonPopDialogCancelBtn
        , android.widget.TextView commonPopDialogSureBtn
        , android.view.View dividerLine
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbPrivacy = cbPrivacy;
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.dividerLine = dividerLine;
        this.tvContent = tvContent;
    }

    @NonNull
    public static DialogHgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated four-argument overload
        // that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogHgBinding>inflateInternal(inflater, R.layout.dialog_hg, root, attachToRoot, component);
    }
    @NonNull
    public static DialogHgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the resulting
        // root view somewhere.
        return ViewDataBinding.<DialogHgBinding>inflateInternal(inflater, R.layout.dialog_hg, null, false, component);
    }
    public static DialogHgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_hg, because the layout id selects
        // the binding class that ViewDataBinding builds.
        return (DialogHgBinding)bind(component, view, R.layout.dialog_hg);
    }
}
