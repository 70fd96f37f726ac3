/*
 * Declares the typed binding for the mall classification screen. It holds final references to a
 * sliding tab layout, a ViewPager and the included title bar binding, with one bindable
 * TitleBarListener variable. The implementation supplies setTitleBar, and getTitleBar returns the
 * stored field. The inflate and bind helpers go through ViewDataBinding with
 * R.layout.activity_mall_classify, using DataBindingUtil's default component when none is given.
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
 * Binding for R.layout.activity_mall_classify.
 */
public abstract class ActivityMallClassifyBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout classifyTabLayout;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * Only stores the views found when the layout is mapped; the local field count sizes the
     * observable slots the implementation may register.
     */
    public ActivityMallClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.SlidingTabLayout classifyTabLayout
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
        , android.support.v4.view.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyTabLayout = classifyTabLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    /**
     * Left to the implementation, which marks its dirty bit and schedules the rebind that passes
     * the listener on.
     */
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @NonNull
    public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component, while the plain ones pass the
        // default component.
        return ViewDataBinding.<ActivityMallClassifyBinding>inflateInternal(inflater, R.layout.activity_mall_classify, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMallClassifyBinding>inflateInternal(inflater, R.layout.activity_mall_classify, null, false, component);
    }
    public static ActivityMallClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMallClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_mall_classify.
        return (ActivityMallClassifyBinding)bind(component, view, R.layout.activity_mall_classify);
    }
}
