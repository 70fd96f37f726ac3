/*
 * Declares the close image and save-account text handles of the dialog_newclient_boots layout, the
 * listener and SystemBoostModel variables, and the static factories that build a binding for it.
 * Callers set the variables through the abstract setters, which the subclass implements to record
 * the change and schedule a rebind. The getters return whatever was last stored, even before that
 * rebind runs. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_newclient_boots, and the returned object is a subclass that passes the located
 * views into the constructor.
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
 * Binding for R.layout.dialog_newclient_boots.
 */
public abstract class DialogNewclientBootsBinding extends ViewDataBinding {
    /**
     * Both view handles are final and assigned only in the constructor.
     */
    @NonNull
    public final android.widget.ImageView closeIv;
    @NonNull
    public final android.widget.TextView saveMyAccountTv;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.user.model.SystemBoostModel mModel;

    /**
     * closeIv and saveMyAccountTv arrive in the order the subclass reads them from its bindings
     * array.
     */
    public DialogNewclientBootsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeIv
        , android.widget.TextView saveMyAccountTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.saveMyAccountTv = saveMyAccountTv;
    }

    /**
     * Declared abstract so the subclass can flag the change and rebind.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    /**
     * Returns the stored mListener field directly.
     */
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Follows the same pattern as setListener.
     */
    public abstract void setModel(@Nullable com.app.shanjiang.user.model.SystemBoostModel Model);
    /**
     * Returns the stored mModel, which is null until a model has been set.
     */
    @Nullable
    public com.app.shanjiang.user.model.SystemBoostModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNewclientBootsBinding>inflateInternal(inflater, R.layout.dialog_newclient_boots, root, attachToRoot, component);
    }
    @NonNull
    public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNewclientBootsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached from any
        // container.
        return ViewDataBinding.<DialogNewclientBootsBinding>inflateInternal(inflater, R.layout.dialog_newclient_boots, null, false, component);
    }
    public static DialogNewclientBootsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNewclientBootsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from dialog_newclient_boots, whose
        // layout id picks the binding class.
        return (DialogNewclientBootsBinding)bind(component, view, R.layout.dialog_newclient_boots);
    }
}
