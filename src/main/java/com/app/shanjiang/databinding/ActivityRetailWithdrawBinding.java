/*
 * Declares the typed binding for the retail withdraw layout: nine view references and three
 * bindable variables that a concrete subclass fills in. The subclass passes in the views it found
 * through the constructor and implements the three abstract setters, which store into the
 * protected fields that the getters read back. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_retail_withdraw,
 * so the object returned is the subclass instance the data binding library creates for that layout
 * id.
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
 * Binding for R.layout.activity_retail_withdraw.
 */
public abstract class ActivityRetailWithdrawBinding extends ViewDataBinding {
    /**
     * Each view reference is final and set once by the constructor, so it stays the same object
     * for the life of this binding.
     */
    @NonNull
    public final android.widget.TextView btnRequest;
    @NonNull
    public final android.widget.TextView btnUpdate;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    /**
     * Holds the binding of the included title bar layout rather than a View, so the title bar's
     * own variables are reached through this object.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    @NonNull
    public final android.widget.TextView tvKey1;
    @NonNull
    public final android.widget.TextView tvKey2;
    @NonNull
    public final android.widget.TextView tvKey3;
    @NonNull
    public final android.widget.TextView tvKey4;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    /**
     * The subclass setters store into these protected fields; each getter returns whatever was
     * last stored, which is null until the matching setter runs.
     */
    @Bindable
    protected com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean mBean;
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.WithdrawViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; the view
     * arguments are stored unchanged in the order given, so a subclass must pass them in exactly
     * this order.
     */
    public ActivityRetailWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnRequest
        , android.widget.TextView btnUpdate
        , android.widget.EditText etMoney
        , com.app.shanjiang.ui.CustomClipLoading loading
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
        , android.widget.TextView tvKey1
        , android.widget.TextView tvKey2
        , android.widget.TextView tvKey3
        , android.widget.TextView tvKey4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRequest = btnRequest;
        this.btnUpdate = btnUpdate;
        this.etMoney = etMoney;
        this.loading = loading;
        this.titleLayout = titleLayout;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setBean(@Nullable com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean Bean);
    @Nullable
    public com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.WithdrawViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.WithdrawViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; the inflated layout is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailWithdrawBinding>inflateInternal(inflater, R.layout.activity_retail_withdraw, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller has to add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailWithdrawBinding>inflateInternal(inflater, R.layout.activity_retail_withdraw, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component,
     * instead of inflating a new one.
     */
    public static ActivityRetailWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRetailWithdrawBinding)bind(component, view, R.layout.activity_retail_withdraw);
    }
}
