/*
 * Declares the typed binding for the favorites screen. It holds final references to a sliding tab
 * layout, the ViewPager and the included title bar binding, plus bindable FavorViewModel and
 * TitleBarListener variables. The setters are left to the implementation, and the getters return
 * the stored fields. The static inflate and bind helpers go through ViewDataBinding with
 * R.layout.activity_favor, filling in DataBindingUtil's default component when none is passed.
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
 * Binding for R.layout.activity_favor: title bar, tabs and the favorites pager.
 */
public abstract class ActivityFavorBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout favorTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager favorViewPager;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleBarLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.goods.viewmodel.FavorViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * Only stores the views found when the layout is mapped; _localFieldCount sizes the observable
     * slots the implementation may register.
     */
    public ActivityFavorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.SlidingTabLayout favorTabLayout
        , android.support.v4.view.ViewPager favorViewPager
        , com.app.shanjiang.databinding.TitleBarBinding titleBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favorTabLayout = favorTabLayout;
        this.favorViewPager = favorViewPager;
        this.titleBarLayout = titleBarLayout;
    }

    /**
     * The implementation decides which views depend on the view model and schedules their rebind.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.goods.viewmodel.FavorViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.goods.viewmodel.FavorViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_favor and builds its binding; with attachToRoot false,
        // root only supplies layout parameters.
        return ViewDataBinding.<ActivityFavorBinding>inflateInternal(inflater, R.layout.activity_favor, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached and the caller must add it to a
        // window or container.
        return ViewDataBinding.<ActivityFavorBinding>inflateInternal(inflater, R.layout.activity_favor, null, false, component);
    }
    public static ActivityFavorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFavorBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from activity_favor yields a binding of this type.
        return (ActivityFavorBinding)bind(component, view, R.layout.activity_favor);
    }
}
