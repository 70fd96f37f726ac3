/*
 * Declares the holder for the item_member_payment layout. It keeps references to the payCheckBtn
 * and payIcon image views and a bindable PayTypeResponce.PayData model, whose setter a subclass
 * implements. The static inflate and bind overloads create a holder or attach one to an existing
 * view. The short forms fill in DataBindingUtil.getDefaultComponent() and forward to the long
 * forms.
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

public abstract class ItemMemberPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView payCheckBtn;

  @NonNull
  public final android.widget.ImageView payIcon;

  @android.databinding.Bindable
  protected com.app.shanjiang.model.PayTypeResponce.PayData mModel;

  protected ItemMemberPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView payCheckBtn, android.widget.ImageView payIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payCheckBtn = payCheckBtn;
    this.payIcon = payIcon;
  }

  /**
   * An implementation stores the PayData and schedules a rebind. getModel yields null until this
   * has been called.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.model.PayTypeResponce.PayData model);

  @Nullable
  public com.app.shanjiang.model.PayTypeResponce.PayData getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_member_payment under root. It is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemMemberPaymentBinding>inflateInternal(inflater, R.layout.item_member_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view comes back detached.
    return ViewDataBinding.<ItemMemberPaymentBinding>inflateInternal(inflater, R.layout.item_member_payment, null, false, component);
  }

  public static ItemMemberPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_member_payment.
    return (ItemMemberPaymentBinding)bind(component, view, R.layout.item_member_payment);
  }
}
