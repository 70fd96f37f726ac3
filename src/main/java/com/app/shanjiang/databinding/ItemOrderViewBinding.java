/*
 * Declares the binding for the item_order_view layout. The constructor receives each view and
 * keeps it in a public final field, and three @Bindable fields hold the query type, order model
 * and click listener that the abstract setters must fill. The static bind and inflate methods find
 * or inflate that layout through ViewDataBinding and cast the result to this type. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants
 * that take one.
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

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.view.countdown.CountdownView;
import com.app.shanjiang.view.drawable.RoundLinearLayout;

public abstract class ItemOrderViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final View btnLine;
    @NonNull
    public final View btnsLine;
    @NonNull
    public final TextView buyAgainBtn;
    @NonNull
    public final TextView cancelOrderBtn;
    @NonNull
    public final TextView confirmationReceiptBtn;
    @NonNull
    public final TextView contactKefuBtn;
    @NonNull
    public final TextView deleteOrderBtn;
    @NonNull
    public final RelativeLayout deliveryLayout;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final LinearLayout goodsItemsLayout;
    @NonNull
    public final TextView goodsNumTv;
    @NonNull
    public final TextView goodsPriceTv;
    @NonNull
    public final CountdownView helpCountDownBt;
    @NonNull
    public final RoundLinearLayout helpLayout;
    @NonNull
    public final RelativeLayout orderHeadLayout;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderState;
    @NonNull
    public final TextView otherPayAgainBtn;
    @NonNull
    public final TextView otherPaySuccessBtn;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final TextView waitOtherPayTv;
    /**
     * These stay null until the matching setter runs. The getters below return them as they are,
     * with no default.
     */
    @Bindable
    public OrderQueryType mQueryType;
    @Bindable
    public OrderListDataModel mModel;
    @Bindable
    public OnViewItemClickListener mListener;

    /**
     * Views must arrive in exactly this parameter order, since each argument is stored straight
     * into the field of the same name with no check.
     */
    public ItemOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionLayout, View btnLine, View btnsLine, TextView buyAgainBtn, TextView cancelOrderBtn, TextView confirmationReceiptBtn, TextView contactKefuBtn, TextView deleteOrderBtn, RelativeLayout deliveryLayout, TextView deliveryText, LinearLayout goodsItemsLayout, TextView goodsNumTv, TextView goodsPriceTv, CountdownView helpCountDownBt, RoundLinearLayout helpLayout, RelativeLayout orderHeadLayout, TextView orderNo, TextView orderState, TextView otherPayAgainBtn, TextView otherPaySuccessBtn, TextView payBtn, TextView waitOtherPayTv) {
        // _localFieldCount tells the superclass how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.btnLine = btnLine;
        this.btnsLine = btnsLine;
        this.buyAgainBtn = buyAgainBtn;
        this.cancelOrderBtn = cancelOrderBtn;
        this.confirmationReceiptBtn = confirmationReceiptBtn;
        this.contactKefuBtn = contactKefuBtn;
        this.deleteOrderBtn = deleteOrderBtn;
        this.deliveryLayout = deliveryLayout;
        this.deliveryText = deliveryText;
        this.goodsItemsLayout = goodsItemsLayout;
        this.goodsNumTv = goodsNumTv;
        this.goodsPriceTv = goodsPriceTv;
        this.helpCountDownBt = helpCountDownBt;
        this.helpLayout = helpLayout;
        this.orderHeadLayout = orderHeadLayout;
        this.orderNo = orderNo;
        this.orderState = orderState;
        this.otherPayAgainBtn = otherPayAgainBtn;
        this.otherPaySuccessBtn = otherPaySuccessBtn;
        this.payBtn = payBtn;
        this.waitOtherPayTv = waitOtherPayTv;
    }

    /** This method returns {@link ItemOrderViewBinding}
    */
    public static ItemOrderViewBinding bind(@NonNull View view) {
        // Same as bind(view, component) with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** This method returns {@link ItemOrderViewBinding}
    */
    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view, and attachToRoot decides whether the
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Returns the value of listener
    */
    @Nullable
    public OnViewItemClickListener getListener() {
        return mListener;
    }

    /**
    * Returns the value of model
    */
    @Nullable
    public OrderListDataModel getModel() {
        return mModel;
    }

    /**
    * Returns the value of queryType
    */
    @Nullable
    public OrderQueryType getQueryType() {
        return mQueryType;
    }

    /**
     * Subclasses decide what a set triggers, such as storing the value and scheduling a rebind.
     * The getters here only read the fields.
     */
    public abstract void setListener(@Nullable OnViewItemClickListener listener);

    public abstract void setModel(@Nullable OrderListDataModel model);

    public abstract void setQueryType(@Nullable OrderQueryType queryType);

    /**
     * This method returns {@link ItemOrderViewBinding}
     */
    @Deprecated
    public static ItemOrderViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding found for the view belongs to item_order_view. A view from
        // another layout would fail the cast.
        return (ItemOrderViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_view);
    }

    /**
     * This method returns {@link ItemOrderViewBinding}
     */
    @Deprecated
    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_order_view and creates its binding in one step, with root and attachToRoot
        // used as in LayoutInflater.
        return (ItemOrderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view gets no layout params from a container until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, matching the parentless overload above.
        return (ItemOrderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_view, null, false, bindingComponent);
    }
}
