/*
 * Gives typed access to the seven views of the mall_floating_action layout and holds one bindable
 * click listener for them. Instances come only from the static inflate and bind factories. Those
 * factories hand the layout id to ViewDataBinding, which inflates or maps the views and returns
 * the concrete subclass; that subclass passes the view references to this class's constructor.
 * Setting the listener is abstract, so the concrete subclass decides which views receive it and
 * when a rebind is scheduled.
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
 * Binding for R.layout.mall_floating_action: the back-to-top button with the page index.
 */
public abstract class MallFloatingActionBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View gsGridviewIndexLine;
    @NonNull
    public final android.widget.LinearLayout gsGridviewIndexRelay;
    @NonNull
    public final android.widget.TextView gsGridviewIndexText;
    @NonNull
    public final android.widget.TextView gsGridviewTotalText;
    @NonNull
    public final android.widget.ImageView likeBtn;
    @NonNull
    public final android.widget.RelativeLayout listTopAcion;
    @NonNull
    public final android.widget.ImageView listTopBtn;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;

    /**
     * Each view argument is stored exactly as given; _localFieldCount is passed up so
     * ViewDataBinding can size its table of observed fields.
     */
    public MallFloatingActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View gsGridviewIndexLine
        , android.widget.LinearLayout gsGridviewIndexRelay
        , android.widget.TextView gsGridviewIndexText
        , android.widget.TextView gsGridviewTotalText
        , android.widget.ImageView likeBtn
        , android.widget.RelativeLayout listTopAcion
        , android.widget.ImageView listTopBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gsGridviewIndexLine = gsGridviewIndexLine;
        this.gsGridviewIndexRelay = gsGridviewIndexRelay;
        this.gsGridviewIndexText = gsGridviewIndexText;
        this.gsGridviewTotalText = gsGridviewTotalText;
        this.likeBtn = likeBtn;
        this.listTopAcion = listTopAcion;
        this.listTopBtn = listTopBtn;
    }

    /**
     * A concrete subclass implements this; getListener below only reads mListener, so the subclass
     * must store the value there for the getter to see it.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        // Null until a subclass stores a listener.
        return mListener;
    }

    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated tree is added to
        // root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MallFloatingActionBinding>inflateInternal(inflater, R.layout.mall_floating_action, root, attachToRoot, component);
    }
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MallFloatingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MallFloatingActionBinding>inflateInternal(inflater, R.layout.mall_floating_action, null, false, component);
    }
    public static MallFloatingActionBinding bind(@NonNull View view) {
        // For a view tree already inflated from mall_floating_action, so no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MallFloatingActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (MallFloatingActionBinding)bind(component, view, R.layout.mall_floating_action);
    }
}
