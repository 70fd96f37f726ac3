/*
 * Declares typed handles for the views of the floating_action layout: a RelativeLayout, a
 * LinearLayout, two ImageViews, two TextViews and a plain View, plus one bindable
 * ViewOnClickListener. Callers create an instance with the static inflate overloads or attach one
 * to an existing view with bind. All of these end in ViewDataBinding calls whose result is cast to
 * this type. Data enters only through setListener, which the concrete subclass implements, and
 * getListener returns whatever was last stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class FloatingActionBinding extends ViewDataBinding {
    @NonNull
    public final View gsGridviewIndexLine;
    @NonNull
    public final LinearLayout gsGridviewIndexRelay;
    @NonNull
    public final TextView gsGridviewIndexText;
    @NonNull
    public final TextView gsGridviewTotalText;
    @NonNull
    public final ImageView likeBtn;
    @NonNull
    public final RelativeLayout listTopAcion;
    @NonNull
    public final ImageView listTopBtn;
    @Bindable
    public ViewOnClickListener mListener;

    public FloatingActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View gsGridviewIndexLine, LinearLayout gsGridviewIndexRelay, TextView gsGridviewIndexText
        , TextView gsGridviewTotalText, ImageView likeBtn, RelativeLayout listTopAcion
        , ImageView listTopBtn) {
        // All seven view fields are final and assigned once here, so they cannot be swapped after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.gsGridviewIndexLine = gsGridviewIndexLine;
        this.gsGridviewIndexRelay = gsGridviewIndexRelay;
        this.gsGridviewIndexText = gsGridviewIndexText;
        this.gsGridviewTotalText = gsGridviewTotalText;
        this.likeBtn = likeBtn;
        this.listTopAcion = listTopAcion;
        this.listTopBtn = listTopBtn;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil, which is null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FloatingActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FloatingActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.floating_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is returned detached and its XML layout
        // parameters are not resolved.
        return (FloatingActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.floating_action, null, false, bindingComponent);
    }
    @Deprecated
    public static FloatingActionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must belong to the floating_action layout for the cast to this type to hold.
        return (FloatingActionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.floating_action);
    }
}
