/*
 * Declares the binding for the withdraw-deposit layout, with final fields for the title bar, two
 * included layouts, the refresh layout, a list view and a loop view, plus bindable listener, title
 * bar and view model variables whose setters a subclass provides. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_withdraw_deposit, using the default component when none is passed.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel;
import com.app.shanjiang.view.LinearListView;
import com.app.shanjiang.view.marquee.LoopView;

public abstract class ActivityWithdrawDepositBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding orderTitle;

  @NonNull
  public final PaySuccessWithdrawDepositLayoutBinding paySuccessWithdrawDeposit;

  @NonNull
  public final BGARefreshLayout refreshWithdrawDeposit;

  @NonNull
  public final LinearListView withdrawDepositDetail;

  @NonNull
  public final WithdrawDepositDetailLayoutBinding withdrawDepositDetailLayout;

  @NonNull
  public final LoopView withdrawDepositLoopView;

  /**
   * The three bindable fields are written by the subclass setters; the getters below return them
   * as they are.
   */
  @Bindable
  public ViewOnClickListener mListener;

  @Bindable
  public TitleBarListener mTitleBar;

  @Bindable
  public WithdrawDepositViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class as the number of observed slots the subclass
   * uses.
   */
  public ActivityWithdrawDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding orderTitle, PaySuccessWithdrawDepositLayoutBinding paySuccessWithdrawDeposit,
      BGARefreshLayout refreshWithdrawDeposit, LinearListView withdrawDepositDetail,
      WithdrawDepositDetailLayoutBinding withdrawDepositDetailLayout,
      LoopView withdrawDepositLoopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTitle = orderTitle;
    this.paySuccessWithdrawDeposit = paySuccessWithdrawDeposit;
    this.refreshWithdrawDeposit = refreshWithdrawDeposit;
    this.withdrawDepositDetail = withdrawDepositDetail;
    this.withdrawDepositDetailLayout = withdrawDepositDetailLayout;
    this.withdrawDepositLoopView = withdrawDepositLoopView;
  }

  /**
   * The subclass implements each setter, including marking what must be rebound.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setViewModel(@Nullable WithdrawDepositViewModel viewModel);

  @Nullable
  public WithdrawDepositViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's rules for parenting the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it.
    return ViewDataBinding.<ActivityWithdrawDepositBinding>inflateInternal(inflater, R.layout.activity_withdraw_deposit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ActivityWithdrawDepositBinding>inflateInternal(inflater, R.layout.activity_withdraw_deposit, null, false, component);
  }

  public static ActivityWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawDepositBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from activity_withdraw_deposit.
    return (ActivityWithdrawDepositBinding)bind(component, view, R.layout.activity_withdraw_deposit);
  }
}
