/*
 * Abstract data-binding holder for the retail order-detail layout. Its constructor takes twelve
 * found views, including the included title bar as a TitleBarBinding, and keeps them in public
 * final fields that callers reach directly. Four bindable variables sit in protected fields: the
 * order data item, the title bar listener, the orderShow string and the order detail view model.
 * Their setters are abstract, so a subclass decides how each change triggers a rebind; the getters
 * only return the field. The static inflate and bind methods route to the base class with this
 * layout's id.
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
 * Binding for R.layout.activity_retail_order_detail.
 */
public abstract class ActivityRetailOrderDetailBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so code holding the binding reads the views
     * straight from these fields.
     */
    @NonNull
    public final android.widget.TextView btnCopy;
    @NonNull
    public final android.widget.TextView btnShouhuo;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * Held as a binding rather than a view, so title bar variables are set on it, not on a view.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleBarInclude;
    @NonNull
    public final android.widget.TextView tvCopyContent;
    @NonNull
    public final android.widget.TextView tvCountdown;
    @NonNull
    public final android.widget.TextView tvKey1;
    @NonNull
    public final android.widget.TextView tvKey2;
    @NonNull
    public final android.widget.TextView tvTotalMoney;
    @NonNull
    public final android.widget.TextView tvValue1;
    // variables
    @Bindable
    protected com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean mItem;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    /**
     * orderShow is a plain String, so a new value reaches the layout only through setOrderShow.
     */
    @Bindable
    protected java.lang.String mOrderShow;
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.OrderDetailViewModel mViewModel;

    /**
     * The base class receives _localFieldCount unchanged. The twelve views must be passed in
     * exactly this order to reach the matching fields.
     */
    public ActivityRetailOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCopy
        , android.widget.TextView btnShouhuo
        , android.view.View line
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v7.widget.RecyclerView recycler
        , com.app.shanjiang.databinding.TitleBarBinding titleBarInclude
        , android.widget.TextView tvCopyContent
        , android.widget.TextView tvCountdown
        , android.widget.TextView tvKey1
        , android.widget.TextView tvKey2
        , android.widget.TextView tvTotalMoney
        , android.widget.TextView tvValue1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnShouhuo = btnShouhuo;
        this.line = line;
        this.loading = loading;
        this.recycler = recycler;
        this.titleBarInclude = titleBarInclude;
        this.tvCopyContent = tvCopyContent;
        this.tvCountdown = tvCountdown;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvTotalMoney = tvTotalMoney;
        this.tvValue1 = tvValue1;
    }

    /**
     * Each setter here is abstract. Each getter returns its protected field as it stands, without
     * triggering any rebind.
     */
    public abstract void setItem(@Nullable com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean Item);
    @Nullable
    public com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean getItem() {
        return mItem;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setOrderShow(@Nullable java.lang.String OrderShow);
    @Nullable
    public java.lang.String getOrderShow() {
        return mOrderShow;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.OrderDetailViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.OrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience form that uses DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_retail_order_detail into root, attaching it only when
        // attachToRoot is true, and returns the binding built for that layout.
        return ViewDataBinding.<ActivityRetailOrderDetailBinding>inflateInternal(inflater, R.layout.activity_retail_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root gets no layout params from a parent.
        return ViewDataBinding.<ActivityRetailOrderDetailBinding>inflateInternal(inflater, R.layout.activity_retail_order_detail, null, false, component);
    }
    public static ActivityRetailOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_retail_order_detail layout.
        return (ActivityRetailOrderDetailBinding)bind(component, view, R.layout.activity_retail_order_detail);
    }
}
