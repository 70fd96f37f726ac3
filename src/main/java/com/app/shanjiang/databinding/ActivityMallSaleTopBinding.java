/*
 * Declares the view references and bindable variables for the sales top layout, plus static
 * factories that inflate or bind it. The view fields are final and are filled once, by the
 * subclass constructor, from the mapped binding slots. The three variables are protected fields
 * written only by the subclass setters, and the getters here just read them back. Each inflate or
 * bind overload without a component delegates to the one that takes the default binding component,
 * so both paths reach the same library call for this layout.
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
 * Binding for R.layout.activity_mall_sale_top.
 */
public abstract class ActivityMallSaleTopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridView cartFlowlayout;
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout saleTopTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager saleTopViewPager;
    @NonNull
    public final android.widget.ImageView spreadBtn;
    /**
     * This is a binding object, not a view, so the title bar's own variables are set through it.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Set through setTitleBar; the subclass forwards it into titleLayout during a rebind.
     */
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks, passed straight to
     * the base class. The view arguments must come in this order, because the subclass casts its
     * slots to match it.
     */
    public ActivityMallSaleTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView cartFlowlayout
        , android.view.View mask
        , com.flyco.tablayout.SlidingTabLayout saleTopTabLayout
        , android.support.v4.view.ViewPager saleTopViewPager
        , android.widget.ImageView spreadBtn
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartFlowlayout = cartFlowlayout;
        this.mask = mask;
        this.saleTopTabLayout = saleTopTabLayout;
        this.saleTopViewPager = saleTopViewPager;
        this.spreadBtn = spreadBtn;
        this.titleLayout = titleLayout;
    }

    /**
     * The setters are abstract because storing a value must also raise the subclass's dirty flag
     * and schedule a rebind.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    /**
     * Returns the value last stored by the setter, or null if none has been set.
     */
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate: the parent supplies layout params, and the view is added to it only
     * if attachToRoot is true.
     */
    @NonNull
    public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload takes an explicit component typed as Object and passes it through unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMallSaleTopBinding>inflateInternal(inflater, R.layout.activity_mall_sale_top, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view
     * somewhere itself.
     */
    @NonNull
    public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMallSaleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMallSaleTopBinding>inflateInternal(inflater, R.layout.activity_mall_sale_top, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static ActivityMallSaleTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMallSaleTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMallSaleTopBinding)bind(component, view, R.layout.activity_mall_sale_top);
    }
}
