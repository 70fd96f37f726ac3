/*
 * Gives typed access to the views of R.layout.activity_referrer: a TextView, an EditText and the
 * included title bar binding. It also holds three bindable variables: a view model, a click
 * listener and a title bar listener. Static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result. Setting a variable goes through an abstract setter supplied
 * by a subclass, while the getters return the stored fields.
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
 * Binding for R.layout.activity_referrer.
 */
public abstract class ActivityReferrerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView confirAddTv;
    /**
     * Input field of the layout; the binding exposes it as a view only, and nothing here reads or
     * writes its text.
     */
    @NonNull
    public final android.widget.EditText referrerEt;
    /**
     * Binding of the included title bar layout rather than a view; its variables are set through
     * this object.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.user.viewmodel.ReferrerViewModel mViewModel;
    /**
     * Written only through the subclass setters; it is null until setListener runs.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * The subclass passes views it has already resolved from the inflated layout; the local field
     * count sets how many observed objects it may register.
     */
    public ActivityReferrerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView confirAddTv
        , android.widget.EditText referrerEt
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirAddTv = confirAddTv;
        this.referrerEt = referrerEt;
        this.titleLayout = titleLayout;
    }

    /**
     * Abstract so that a subclass can record the change and rebind; getViewModel only returns the
     * field.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ReferrerViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.ReferrerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReferrerBinding>inflateInternal(inflater, R.layout.activity_referrer, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, the same as passing null and false to the root-taking overload.
     */
    @NonNull
    public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReferrerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReferrerBinding>inflateInternal(inflater, R.layout.activity_referrer, null, false, component);
    }
    /**
     * Expects a view that was inflated from activity_referrer, using the default component.
     */
    public static ActivityReferrerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReferrerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReferrerBinding)bind(component, view, R.layout.activity_referrer);
    }
}
