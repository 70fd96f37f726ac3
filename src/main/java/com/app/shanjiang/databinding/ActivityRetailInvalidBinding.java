/*
 * Abstract data-binding holder for the activity_retail_invalid layout. Its constructor receives
 * views that have already been found and keeps them in public final fields. The titleBar variable
 * lives in the protected mTitleBar field: a subclass writes it through setTitleBar, and
 * getTitleBar reads it back. The static inflate and bind methods are the entry points, and each
 * one passes this layout's id to the base class, which builds the returned binding.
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
 * Binding for R.layout.activity_retail_invalid.
 */
public abstract class ActivityRetailInvalidBinding extends ViewDataBinding {
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * The included title bar is held as its own binding rather than as a view, so its variables
     * are set on that binding directly.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    @NonNull
    public final android.widget.LinearLayout viewEmpty;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * _localFieldCount goes straight to the base class. The four views must arrive in this
     * parameter order to reach the matching fields.
     */
    public ActivityRetailInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v7.widget.RecyclerView recycler
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
        , android.widget.LinearLayout viewEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recycler = recycler;
        this.titleLayout = titleLayout;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Left abstract: the subclass stores the listener and schedules the rebind.
     */
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout into root and attaches it there only when attachToRoot is true.
        return ViewDataBinding.<ActivityRetailInvalidBinding>inflateInternal(inflater, R.layout.activity_retail_invalid, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is never attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailInvalidBinding>inflateInternal(inflater, R.layout.activity_retail_invalid, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_retail_invalid layout for the cast below
     * to hold.
     */
    public static ActivityRetailInvalidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailInvalidBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRetailInvalidBinding)bind(component, view, R.layout.activity_retail_invalid);
    }
}
