/*
 * Gives typed access to the views of the activity_retail_share layout and holds three bindable
 * variables: a shop bean, a RetailShareViewModel and a TitleBarListener. A subclass supplies the
 * setters and pushes the stored values into the views. The static inflate and bind methods create
 * an instance through ViewDataBinding, which picks the concrete subclass for this layout id. A
 * caller inflates or binds first, then sets the variables. The views update on the binding's next
 * pass, not at the moment a setter is called.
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
 * Binding for R.layout.activity_retail_share.
 */
public abstract class ActivityRetailShareBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the view the subclass found.
     * Callers may use these fields directly for visibility, pager adapters or extra listeners.
     */
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.TextView btnMoment;
    @NonNull
    public final android.widget.TextView btnQq;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.TextView btnWechat;
    @NonNull
    public final android.widget.TextView btnWeibo;
    @NonNull
    public final android.support.v7.widget.CardView cvShop;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    @Bindable
    protected com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean mBean;
    /**
     * The bindable fields hold whatever the setters last stored. The getters below return them as
     * they are, so each is null until its setter has run.
     */
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.RetailShareViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * The subclass passes views it has already located. _localFieldCount tells the base class how
     * many observable objects this binding watches.
     */
    public ActivityRetailShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.TextView btnMoment
        , android.widget.TextView btnQq
        , android.widget.TextView btnSave
        , android.widget.TextView btnWechat
        , android.widget.TextView btnWeibo
        , android.support.v7.widget.CardView cvShop
        , android.widget.ImageView ivCode
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v4.view.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnMoment = btnMoment;
        this.btnQq = btnQq;
        this.btnSave = btnSave;
        this.btnWechat = btnWechat;
        this.btnWeibo = btnWeibo;
        this.cvShop = cvShop;
        this.ivCode = ivCode;
        this.loading = loading;
        this.viewpager = viewpager;
    }

    /**
     * Abstract so the subclass can mark which input changed and schedule a rebind. Null is
     * accepted and leaves the bean-driven views with null values.
     */
    public abstract void setBean(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean Bean);
    @Nullable
    public com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailShareViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.RetailShareViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailShareBinding>inflateInternal(inflater, R.layout.activity_retail_share, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
     * hierarchy.
     */
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailShareBinding>inflateInternal(inflater, R.layout.activity_retail_share, null, false, component);
    }
    /**
     * Attaches a binding to a view that is already inflated. The cast assumes the view came from
     * activity_retail_share.
     */
    public static ActivityRetailShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailShareBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRetailShareBinding)bind(component, view, R.layout.activity_retail_share);
    }
}
