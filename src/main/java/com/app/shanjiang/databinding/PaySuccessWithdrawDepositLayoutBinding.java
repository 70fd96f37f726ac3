/*
 * Exposes the five views of the pay_success_withdraw_deposit_layout layout as final fields, a
 * RoundButton and four TextViews, together with two bindable variables: a ViewOnClickListener and
 * a Boolean paySuccess flag. The static factories inflate or bind that layout through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Both setters are abstract, so a subclass
 * decides how a new listener or flag reaches the views. Callers read the current values back
 * through getListener and getPaySuccess.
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
import android.widget.TextView;

import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.drawable.RoundButton;

public abstract class PaySuccessWithdrawDepositLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton shareFriendWithdrawDepositBtn;
    @NonNull
    public final TextView withdrawDepositCountDownTv;
    @NonNull
    public final TextView withdrawDepositKnowMore;
    @NonNull
    public final TextView withdrawDepositMoneyTv;
    @NonNull
    public final TextView withdrawDepositTitleTv;
    /**
     * Null until setListener is called; getListener returns it as stored.
     */
    @Bindable
    public ViewOnClickListener mListener;
    /**
     * The value is boxed, so it has three states: true, false, and null before any value is set. A
     * caller that unboxes getPaySuccess() gets a NullPointerException while it is null.
     */
    @Bindable
    public Boolean mPaySuccess;

    /**
     * The views arrive already found by the subclass; this constructor only stores them and passes
     * the rest on to ViewDataBinding.
     */
    public PaySuccessWithdrawDepositLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundButton shareFriendWithdrawDepositBtn, TextView withdrawDepositCountDownTv, TextView withdrawDepositKnowMore, TextView withdrawDepositMoneyTv, TextView withdrawDepositTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareFriendWithdrawDepositBtn = shareFriendWithdrawDepositBtn;
        this.withdrawDepositCountDownTv = withdrawDepositCountDownTv;
        this.withdrawDepositKnowMore = withdrawDepositKnowMore;
        this.withdrawDepositMoneyTv = withdrawDepositMoneyTv;
        this.withdrawDepositTitleTv = withdrawDepositTitleTv;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setPaySuccess(@Nullable Boolean paySuccess);
    @Nullable
    public Boolean getPaySuccess() {
        return mPaySuccess;
    }

    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters; with attachToRoot true the inflated tree is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PaySuccessWithdrawDepositLayoutBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PaySuccessWithdrawDepositLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root itself.
        return ViewDataBinding.<PaySuccessWithdrawDepositLayoutBinding>inflateInternal(inflater, com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout, null, false, bindingComponent);
    }
    public static PaySuccessWithdrawDepositLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaySuccessWithdrawDepositLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a pay_success_withdraw_deposit_layout
        // layout.
        return (PaySuccessWithdrawDepositLayoutBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout);
    }
}
