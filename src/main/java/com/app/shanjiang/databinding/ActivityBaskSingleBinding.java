/*
 * Abstract data-binding class for the activity_bask_single layout. It exposes the laid-out views
 * as final fields and keeps three bindable variables: view model, click listener and title-bar
 * listener. Their setters are supplied by the Impl subclass. The static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or bind with this layout id. They use
 * DataBindingUtil's default component when none is passed and cast the result to this type.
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
 * Binding for R.layout.activity_bask_single: the page indicator, the bask pager and the release-bask button.
 */
public abstract class ActivityBaskSingleBinding extends ViewDataBinding {
    /**
     * Each view is assigned once in the constructor from the subclass's mapped binding slots and
     * never reassigned.
     */
    @NonNull
    public final android.widget.RelativeLayout baskSingleLayout;
    @NonNull
    public final android.support.v4.view.ViewPager baskSingleVp;
    @NonNull
    public final android.widget.ImageView imgDel;
    @NonNull
    public final com.app.shanjiang.ui.PageIndicator tabIndicator;
    /**
     * This is the binding of the included title_bar layout rather than a view, so its own
     * variables are set through it.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.order.viewmodel.BaskSingleViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    public ActivityBaskSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout baskSingleLayout
        , android.support.v4.view.ViewPager baskSingleVp
        , android.widget.ImageView imgDel
        , com.app.shanjiang.ui.PageIndicator tabIndicator
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        // _localFieldCount is the number of observable slots the subclass tracks; the Impl passes
        // 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.baskSingleLayout = baskSingleLayout;
        this.baskSingleVp = baskSingleVp;
        this.imgDel = imgDel;
        this.tabIndicator = tabIndicator;
        this.titleLayout = titleLayout;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.BaskSingleViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.order.viewmodel.BaskSingleViewModel getViewModel() {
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

    @NonNull
    public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; with attachToRoot false the root is used only for
        // layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaskSingleBinding>inflateInternal(inflater, R.layout.activity_bask_single, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaskSingleBinding>inflateInternal(inflater, R.layout.activity_bask_single, null, false, component);
    }
    public static ActivityBaskSingleBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_bask_single, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBaskSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, so the view must come from this layout.
        return (ActivityBaskSingleBinding)bind(component, view, R.layout.activity_bask_single);
    }
}
