/*
 * Declares the binding for the retail order list layout. It exposes the tab layout, the view pager
 * and the included title bar as fixed fields, and holds a click listener, a title-bar listener and
 * a view model as bindable variables whose setters an implementation supplies. The static inflate
 * and bind methods create or attach the binding for R.layout.activity_retail_order_list through
 * ViewDataBinding.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.RetailOrderViewModel;

public abstract class ActivityRetailOrderListBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager orderViewPager;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout queryTabLayout;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    public ViewOnClickListener mListener;
    @Bindable
    public TitleBarListener mTitleBar;
    @Bindable
    public RetailOrderViewModel mViewModel;

    /**
     * Receives the views that the implementation pulled from its mapped binding array;
     * _localFieldCount is the number of child objects observed by ViewDataBinding.
     */
    public ActivityRetailOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager orderViewPager
        , com.flyco.tablayout.SlidingTabLayout queryTabLayout
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderViewPager = orderViewPager;
        this.queryTabLayout = queryTabLayout;
        this.titleLayout = titleLayout;
    }
    /**
     * In ActivityRetailOrderListBindingImpl this setter only stores the value and requests no
     * rebind.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * As with setListener, the implementation only stores this value.
     */
    public abstract void setViewModel(@Nullable RetailOrderViewModel ViewModel);
    @Nullable
    public RetailOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot mean what they mean for
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // activity_retail_order_list.
        return (ActivityRetailOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_retail_order_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRetailOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_retail_order_list, null, false, component);
    }
    public static ActivityRetailOrderListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_retail_order_list, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRetailOrderListBinding)bind(component, view, R.layout.activity_retail_order_list);
    }
}
