/*
 * Declares the abstract binding for the item_problem_order layout: it holds seven views as final
 * fields plus a bindable OrderListDataModel, and offers static factories that either inflate that
 * layout or bind an existing view, with setModel left to a subclass.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.order.model.OrderListDataModel;

/**
 * Fields are final and set only in the constructor, so the view references stay fixed for the
 * binding's lifetime.
 */
public abstract class ItemProblemOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout goodsItemsLayout;
    @NonNull
    public final TextView goodsNumTv;
    @NonNull
    public final TextView goodsPriceTv;
    @NonNull
    public final RelativeLayout orderHeadLayout;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderState;
    @NonNull
    public final TextView waitOtherPayTv;
    /**
     * Written by a subclass's setModel; getModel returns whatever was last stored there, and null
     * before any model is set.
     */
    @Bindable
    public OrderListDataModel mModel;

    /**
     * Views arrive already located by the subclass, in this exact parameter order.
     */
    public ItemProblemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout goodsItemsLayout
        , TextView goodsNumTv
        , TextView goodsPriceTv
        , RelativeLayout orderHeadLayout
        , TextView orderNo
        , TextView orderState
        , TextView waitOtherPayTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsItemsLayout = goodsItemsLayout;
        this.goodsNumTv = goodsNumTv;
        this.goodsPriceTv = goodsPriceTv;
        this.orderHeadLayout = orderHeadLayout;
        this.orderNo = orderNo;
        this.orderState = orderState;
        this.waitOtherPayTv = waitOtherPayTv;
    }
    /**
     * Subclasses store the model and schedule any view updates themselves.
     */
    public abstract void setModel(@Nullable OrderListDataModel Model);
    @Nullable
    public OrderListDataModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set through DataBindingUtil so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding type comes from the layout resource; the cast assumes item_problem_order
        // maps to this class.
        return ViewDataBinding.<ItemProblemOrderBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.item_problem_order, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached view, which the caller must
        // add to a parent later.
        return ViewDataBinding.<ItemProblemOrderBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.item_problem_order, null, false, component);
    }
    @Deprecated
    public static ItemProblemOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view instead of inflating a new one; the view is expected to
        // come from item_problem_order.
        return ViewDataBinding.<ItemProblemOrderBinding>bind(component, view, com.app.shanjiang.R.layout.item_problem_order);
    }
}
