/*
 * Declares the binding for the retail shop head layout: eight view references that a subclass
 * locates and hands to the constructor, and a bindable shop-info variable set through the abstract
 * setInfo. The static inflate methods create the views from R.layout.head_retail_view and bind
 * attaches to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which forward it unchanged.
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
 * Binding for R.layout.head_retail_view: the shop head, name and description.
 */
public abstract class HeadRetailViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnWriteShopDes;
    @NonNull
    public final android.widget.ImageView btnWriteShopName;
    @NonNull
    public final android.widget.ImageView ivShopHead;
    @NonNull
    public final android.widget.LinearLayout llShopDesp;
    @NonNull
    public final android.widget.LinearLayout llShopName;
    @NonNull
    public final android.widget.RelativeLayout top;
    @NonNull
    public final android.widget.TextView tvShopDesp;
    @NonNull
    public final android.widget.TextView tvShopName;
    // variables
    @Bindable
    protected com.app.shanjiang.retail.model.RetailShopInfoBean mInfo;

    public HeadRetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnWriteShopDes
        , android.widget.ImageView btnWriteShopName
        , android.widget.ImageView ivShopHead
        , android.widget.LinearLayout llShopDesp
        , android.widget.LinearLayout llShopName
        , android.widget.RelativeLayout top
        , android.widget.TextView tvShopDesp
        , android.widget.TextView tvShopName
    ) {
        // _localFieldCount sizes the table of observable local fields that ViewDataBinding keeps
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWriteShopDes = btnWriteShopDes;
        this.btnWriteShopName = btnWriteShopName;
        this.ivShopHead = ivShopHead;
        this.llShopDesp = llShopDesp;
        this.llShopName = llShopName;
        this.top = top;
        this.tvShopDesp = tvShopDesp;
        this.tvShopName = tvShopName;
    }

    /**
     * Implementations store the bean and schedule a rebind, so the views change on the next
     * binding pass rather than during this call.
     */
    public abstract void setInfo(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean Info);
    /**
     * Returns whatever setInfo stored last, which may be null.
     */
    @Nullable
    public com.app.shanjiang.retail.model.RetailShopInfoBean getInfo() {
        return mInfo;
    }

    @NonNull
    public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) uses parent only for layout params and returns
        // a detached root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, the new view is added to root only when attachToRoot is true.
        return ViewDataBinding.<HeadRetailViewBinding>inflateInternal(inflater, R.layout.head_retail_view, root, attachToRoot, component);
    }
    @NonNull
    public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadRetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view without parent layout
        // params.
        return ViewDataBinding.<HeadRetailViewBinding>inflateInternal(inflater, R.layout.head_retail_view, null, false, component);
    }
    public static HeadRetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadRetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from head_retail_view; the cast relies on bind returning the binding
        // registered for that layout id.
        return (HeadRetailViewBinding)bind(component, view, R.layout.head_retail_view);
    }
}
