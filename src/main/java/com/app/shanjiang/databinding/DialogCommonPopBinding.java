/*
 * Declares the typed view handles and the listener variable for the dialog_common_pop layout,
 * along with the static entry points that create a binding for it. Each inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_common_pop. The object
 * returned is an instance of a concrete subclass, which passes the located views into the
 * constructor here. Callers then give a ViewOnClickListener to setListener, and the subclass
 * decides how it reaches the views. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_common_pop.
 */
public abstract class DialogCommonPopBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so these handles never change
     * for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView commonPopDialogCancelBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogContent;
    @NonNull
    public final android.widget.TextView commonPopDialogSureBtn;
    @NonNull
    public final android.widget.TextView commonPopDialogTitle;
    @NonNull
    public final android.view.View dividerLine;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive in the order
     * the subclass reads them out of its bindings array, so that read order must match this
     * parameter list.
     */
    public DialogCommonPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commonPopDialogCancelBtn
        , android.widget.TextView commonPopDialogContent
        , android.widget.TextView commonPopDialogSureBtn
        , android.widget.TextView commonPopDialogTitle
        , android.view.View dividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogContent = commonPopDialogContent;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.commonPopDialogTitle = commonPopDialogTitle;
        this.dividerLine = dividerLine;
    }

    /**
     * This setter is abstract so the subclass can record a dirty flag and schedule a rebind as
     * well as store the value.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    /**
     * This getter only reads the stored field, so it reflects the last value set even before
     * bindings have run.
     */
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated four-argument overload,
        // which does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. A null root with
        // attachToRoot false yields a detached view tree.
        return ViewDataBinding.<DialogCommonPopBinding>inflateInternal(inflater, R.layout.dialog_common_pop, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned binding's root view has no
        // parent and the caller must place it.
        return ViewDataBinding.<DialogCommonPopBinding>inflateInternal(inflater, R.layout.dialog_common_pop, null, false, component);
    }
    public static DialogCommonPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonPopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_common_pop, because that layout id
        // tells ViewDataBinding which binding class to build.
        return (DialogCommonPopBinding)bind(component, view, R.layout.dialog_common_pop);
    }
}
