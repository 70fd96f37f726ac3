/*
 * Declares the typed binding for the trade message layout: a title bar binding, a sliding tab
 * layout and a view pager, plus a single bindable title bar listener. A subclass supplies the
 * views through the constructor and implements setTitleBar; the static inflate and bind factories
 * route to ViewDataBinding with R.layout.activity_trade_message, using the default component when
 * none is given.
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
 * Binding for R.layout.activity_trade_message.
 */
public abstract class ActivityTradeMessageBinding extends ViewDataBinding {
    /**
     * The title bar is held as its own binding object, so the listener reaches it through that
     * binding rather than through a View.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tradeTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager tradeViewPager;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * The three views are stored unchanged in argument order; _localFieldCount sizes the table of
     * observed fields in ViewDataBinding.
     */
    public ActivityTradeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
        , com.flyco.tablayout.SlidingTabLayout tradeTabLayout
        , android.support.v4.view.ViewPager tradeViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.tradeTabLayout = tradeTabLayout;
        this.tradeViewPager = tradeViewPager;
    }

    /**
     * Implemented by the subclass, which stores the listener in mTitleBar; the getter below only
     * returns that field, null until set.
     */
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @NonNull
    public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTradeMessageBinding>inflateInternal(inflater, R.layout.activity_trade_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root view detached, so the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ActivityTradeMessageBinding>inflateInternal(inflater, R.layout.activity_trade_message, null, false, component);
    }
    public static ActivityTradeMessageBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout with the default component instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTradeMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTradeMessageBinding)bind(component, view, R.layout.activity_trade_message);
    }
}
