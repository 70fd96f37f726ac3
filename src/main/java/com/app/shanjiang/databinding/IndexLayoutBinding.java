/*
 * Declares the binding for R.layout.index_layout: six views that a subclass locates and passes to
 * the constructor, and a bindable click listener set through the abstract setListener. The static
 * inflate methods create the views from the layout, and bind attaches to a view already inflated
 * from it. The short overloads pass DataBindingUtil's default component to the deprecated ones,
 * which hand it on to ViewDataBinding unchanged.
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
 * Binding for R.layout.index_layout.
 */
public abstract class IndexLayoutBinding extends ViewDataBinding {
    /**
     * Gets the click listener together with gsGridviewIndexTop when IndexLayoutBindingImpl runs
     * its bindings.
     */
    @NonNull
    public final android.widget.ImageView gsFootprint;
    /**
     * Root view of the layout, located in slot 0 by IndexLayoutBindingImpl.
     */
    @NonNull
    public final android.widget.RelativeLayout gsGridviewIndexAll;
    @NonNull
    public final android.widget.LinearLayout gsGridviewIndexRelay;
    @NonNull
    public final android.widget.TextView gsGridviewIndexText;
    @NonNull
    public final android.widget.ImageView gsGridviewIndexTop;
    @NonNull
    public final android.widget.TextView gsGridviewTotalText;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;

    public IndexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView gsFootprint
        , android.widget.RelativeLayout gsGridviewIndexAll
        , android.widget.LinearLayout gsGridviewIndexRelay
        , android.widget.TextView gsGridviewIndexText
        , android.widget.ImageView gsGridviewIndexTop
        , android.widget.TextView gsGridviewTotalText
    ) {
        // The count of observable local fields is passed on; IndexLayoutBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.gsFootprint = gsFootprint;
        this.gsGridviewIndexAll = gsGridviewIndexAll;
        this.gsGridviewIndexRelay = gsGridviewIndexRelay;
        this.gsGridviewIndexText = gsGridviewIndexText;
        this.gsGridviewIndexTop = gsGridviewIndexTop;
        this.gsGridviewTotalText = gsGridviewTotalText;
    }

    /**
     * Implementations store the listener and schedule a rebind; in IndexLayoutBindingImpl a null
     * listener clears the click handlers of both image views.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static IndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new view is added to root only when attachToRoot is true; root still supplies layout
        // params either way.
        return ViewDataBinding.<IndexLayoutBinding>inflateInternal(inflater, R.layout.index_layout, root, attachToRoot, component);
    }
    @NonNull
    public static IndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot give a detached view without parent layout params.
        return ViewDataBinding.<IndexLayoutBinding>inflateInternal(inflater, R.layout.index_layout, null, false, component);
    }
    public static IndexLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IndexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from index_layout; the cast relies on bind returning
        // the binding for that layout id.
        return (IndexLayoutBinding)bind(component, view, R.layout.index_layout);
    }
}
