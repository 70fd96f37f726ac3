/*
 * Declares the view references and bindable variables for the order list layout: a pager, a
 * sliding tab strip and an included title bar, plus static factories that inflate or bind it. The
 * subclass constructor fills the final view fields once from mapped slots. The view model, click
 * listener and title bar listener are protected fields written by the subclass setters and read
 * back by the getters here. Overloads without a component delegate to those taking the default
 * binding component.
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
 * Binding for R.layout.activity_order_list.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v4.view.ViewPager orderViewPager;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout queryTabLayout;
    /**
     * This is the included title bar's binding object, through which its own variables are set.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.order.viewmodel.OrderViewModel mViewModel;
    /**
     * A click listener slot exposed by getListener and set by the subclass.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * _localFieldCount goes unchanged to the base class. The view arguments must follow this
     * order, because the subclass casts its slots in it.
     */
    public ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.view.ViewPager orderViewPager
        , com.flyco.tablayout.SlidingTabLayout queryTabLayout
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderViewPager = orderViewPager;
        this.queryTabLayout = queryTabLayout;
        this.titleLayout = titleLayout;
    }

    /**
     * The setters are abstract so that storing a value can also raise a dirty flag and schedule a
     * rebind in the subclass.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.OrderViewModel ViewModel);
    /**
     * Returns the last stored view model, or null before any is set.
     */
    @Nullable
    public com.app.shanjiang.order.viewmodel.OrderViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * The subclass forwards this listener into titleLayout during a rebind.
     */
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * Uses the default component. The parent supplies layout params, and the view is attached only
     * if attachToRoot is true.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent or attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
    }
    /**
     * Wraps an already inflated root of this layout with the default component.
     */
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of this layout.
        return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
    }
}
