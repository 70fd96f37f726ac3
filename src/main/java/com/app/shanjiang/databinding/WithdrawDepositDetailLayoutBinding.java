/*
 * Exposes the views of the withdraw_deposit_detail_layout layout and three bindable variables: a
 * WithdrawDepositDetailModel, a Boolean that toggles the detail panel and a ViewOnClickListener.
 * It also offers static factories to inflate or bind that layout. The setters are abstract, so a
 * subclass stores each value and schedules the rebinding that moves it into the views, while the
 * getters here just return the stored fields. Every inflate overload ends in inflateInternal with
 * R.layout.withdraw_deposit_detail_layout, filling in the default DataBindingUtil component, a
 * null parent or attachToRoot false when not given. The bind overloads route through
 * ViewDataBinding.bind the same way.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.view.ProgressNumberBar;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public abstract class WithdrawDepositDetailLayoutBinding extends ViewDataBinding {
  /**
   * When bound, null is read as false, which leaves the root panel visible; true hides it.
   */
  @android.databinding.Bindable
  public Boolean mShowWithdrawDetail;

  public abstract void setShowWithdrawDetail(@Nullable Boolean showWithdrawDetail);

  /**
   * When bound, null clears the click handlers on the share button and the message text.
   */
  @android.databinding.Bindable
  public com.app.shanjiang.listener.ViewOnClickListener mListener;

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @NonNull
  public final android.widget.TextView freezeMoney;

  /**
   * Source of the texts, avatar and status-driven visibilities; with null, every text is null and
   * the status counts as 0.
   */
  @android.databinding.Bindable
  public com.app.shanjiang.order.model.WithdrawDepositDetailModel mModel;

  /**
   * Its text comes from the model's button text, and its clicks go to the listener.
   */
  @NonNull
  public final com.app.shanjiang.view.drawable.RoundButton shareFriendWithdrawDepositDetailBtn;

  @NonNull
  public final android.widget.TextView withdrawDepositDetailCountDownTv;

  @NonNull
  public final android.widget.TextView withdrawDepositDetailMoney;

  @NonNull
  public final ProgressNumberBar withdrawDepositDetailSeek;

  @NonNull
  public final android.widget.TextView withdrawDepositMessageTv;

  @NonNull
  public final RadiusImageView withdrawDepositProgressHeadIv;

  @Nullable
  public com.app.shanjiang.order.model.WithdrawDepositDetailModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.order.model.WithdrawDepositDetailModel model);

  @NonNull
  public final android.widget.ImageView withdrawDepositSuccessOrExpireIv;

  @NonNull
  public final android.widget.TextView withdrawDepositSuccessOrExpireTv;

  /**
   * Stores the nine views exactly as passed; the subclass picks them out of its bindings array by
   * slot.
   */
  public WithdrawDepositDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView freezeMoney, com.app.shanjiang.view.drawable.RoundButton shareFriendWithdrawDepositDetailBtn, android.widget.TextView withdrawDepositDetailCountDownTv, android.widget.TextView withdrawDepositDetailMoney, ProgressNumberBar withdrawDepositDetailSeek, android.widget.TextView withdrawDepositMessageTv, RadiusImageView withdrawDepositProgressHeadIv, android.widget.ImageView withdrawDepositSuccessOrExpireIv, android.widget.TextView withdrawDepositSuccessOrExpireTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freezeMoney = freezeMoney;
    this.shareFriendWithdrawDepositDetailBtn = shareFriendWithdrawDepositDetailBtn;
    this.withdrawDepositDetailCountDownTv = withdrawDepositDetailCountDownTv;
    this.withdrawDepositDetailMoney = withdrawDepositDetailMoney;
    this.withdrawDepositDetailSeek = withdrawDepositDetailSeek;
    this.withdrawDepositMessageTv = withdrawDepositMessageTv;
    this.withdrawDepositProgressHeadIv = withdrawDepositProgressHeadIv;
    this.withdrawDepositSuccessOrExpireIv = withdrawDepositSuccessOrExpireIv;
    this.withdrawDepositSuccessOrExpireTv = withdrawDepositSuccessOrExpireTv;
  }

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public Boolean getShowWithdrawDetail() {
    return mShowWithdrawDetail;
  }

  @NonNull
  public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object component) {
    return ViewDataBinding.<WithdrawDepositDetailLayoutBinding>inflateInternal(
      inflater, R.layout.withdraw_deposit_detail_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WithdrawDepositDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    return ViewDataBinding.<WithdrawDepositDetailLayoutBinding>inflateInternal(
      inflater, R.layout.withdraw_deposit_detail_layout, null, false, component);
  }

  public static WithdrawDepositDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawDepositDetailLayoutBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
    // The cast holds because the view is bound against this layout id, whose binding is this type.
    return (WithdrawDepositDetailLayoutBinding)bind(component, view, R.layout.withdraw_deposit_detail_layout);
  }
}
