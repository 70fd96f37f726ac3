/*
 * Binds the layout_share_new_withdraw_deposit layout. It exposes two text views and a bindable
 * ShareInfoModel whose setter the concrete subclass provides. The inflate overloads build the tree
 * from that layout resource, and bind wraps a tree that already exists.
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

/**
 * Only the two text views that carry ids appear here as public fields; other views in the layout
 * stay inside the subclass.
 */
public abstract class LayoutShareNewWithdrawDepositBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHelpMeGetMoney;

  @NonNull
  public final android.widget.TextView tvYouGetMoney;

  /**
   * mModel is written only by the subclass setter, so getModel returns null until setModel is
   * called.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.model.ShareInfoModel mModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the text views are assigned once and never
   * change afterwards.
   */
  protected LayoutShareNewWithdrawDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHelpMeGetMoney, android.widget.TextView tvYouGetMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHelpMeGetMoney = tvHelpMeGetMoney;
    this.tvYouGetMoney = tvYouGetMoney;
  }

  /**
   * This is abstract so the implementation can mark its dirty state and request a rebind as well
   * as store the model.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.model.ShareInfoModel model);

  @Nullable
  public com.app.shanjiang.model.ShareInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil and delegates to the overload
    // that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareNewWithdrawDepositBinding>inflateInternal(inflater, R.layout.layout_share_new_withdraw_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the resulting tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareNewWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareNewWithdrawDepositBinding>inflateInternal(inflater, R.layout.layout_share_new_withdraw_deposit, null, false, component);
  }

  public static LayoutShareNewWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareNewWithdrawDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_share_new_withdraw_deposit tree, because the result is
    // cast to this type.
    return (LayoutShareNewWithdrawDepositBinding)bind(component, view, R.layout.layout_share_new_withdraw_deposit);
  }
}
