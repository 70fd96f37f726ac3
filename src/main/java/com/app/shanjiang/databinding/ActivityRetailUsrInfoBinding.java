/*
 * Gives typed access to the views of the activity_retail_usr_info layout and holds two bindable
 * variables: a user-info bean and a RetailInfoViewModel. A subclass supplies the setters and
 * applies the values to the views on its binding pass. The static inflate and bind methods build
 * an instance through ViewDataBinding, which chooses the concrete subclass by layout id. Callers
 * inflate or bind first, then set the view model and the bean.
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
 * Binding for R.layout.activity_retail_usr_info.
 */
public abstract class ActivityRetailUsrInfoBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor. Callers can use these fields directly, for
     * example to track the scroll view or to change the title bar.
     */
    @NonNull
    public final android.widget.TextView btnAllOrder;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnQuestion;
    @NonNull
    public final android.widget.TextView btnWithdraw;
    @NonNull
    public final android.widget.RelativeLayout liner;
    @NonNull
    public final android.widget.LinearLayout llOrder;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout svContent;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.LinearLayout top1;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvKeFu;
    @NonNull
    public final android.widget.TextView tvNoPay;
    @NonNull
    public final android.widget.TextView tvNoSend;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean mBean;
    /**
     * The getters return these fields as last set, so each is null until its setter has run.
     */
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.RetailInfoViewModel mViewModel;

    /**
     * Receives views already located by the subclass. _localFieldCount is the number of observable
     * objects the base class tracks for this binding.
     */
    public ActivityRetailUsrInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAllOrder
        , android.widget.ImageView btnBack
        , android.widget.TextView btnQuestion
        , android.widget.TextView btnWithdraw
        , android.widget.RelativeLayout liner
        , android.widget.LinearLayout llOrder
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.widget.ScrollView scrollView
        , android.widget.RelativeLayout svContent
        , android.widget.RelativeLayout titleBar
        , android.widget.LinearLayout top1
        , android.widget.TextView tvCancel
        , android.widget.TextView tvKeFu
        , android.widget.TextView tvNoPay
        , android.widget.TextView tvNoSend
        , android.widget.TextView tvSend
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllOrder = btnAllOrder;
        this.btnBack = btnBack;
        this.btnQuestion = btnQuestion;
        this.btnWithdraw = btnWithdraw;
        this.liner = liner;
        this.llOrder = llOrder;
        this.loading = loading;
        this.scrollView = scrollView;
        this.svContent = svContent;
        this.titleBar = titleBar;
        this.top1 = top1;
        this.tvCancel = tvCancel;
        this.tvKeFu = tvKeFu;
        this.tvNoPay = tvNoPay;
        this.tvNoSend = tvNoSend;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so the subclass can mark the bean dirty and schedule a rebind. Null is accepted and
     * shows no balance.
     */
    public abstract void setBean(@Nullable com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean Bean);
    @Nullable
    public com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean getBean() {
        return mBean;
    }

    /**
     * The subclass passes this object straight to setOnClickListener for several views, so it also
     * acts as their click listener.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailInfoViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.RetailInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot true the layout is added to root; otherwise
     * root only provides layout parameters.
     */
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is handed to inflateInternal along with this layout's id.
     */
    @Deprecated
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailUsrInfoBinding>inflateInternal(inflater, R.layout.activity_retail_usr_info, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailUsrInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRetailUsrInfoBinding>inflateInternal(inflater, R.layout.activity_retail_usr_info, null, false, component);
    }
    /**
     * Binds a view that was already inflated. The cast assumes the view came from this layout.
     */
    public static ActivityRetailUsrInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailUsrInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRetailUsrInfoBinding)bind(component, view, R.layout.activity_retail_usr_info);
    }
}
