/*
 * Declares the typed binding for the member payment item. It holds a buy button, a price text, a
 * renewal text, two check images and the two RelativeLayout rows relWx and relZfb, plus a bindable
 * ViewOnClickListener. ItemTempMemberPaymentBindingImpl supplies setListener and the click wiring.
 * All inflate and bind overloads resolve R.layout.item_temp_member_payment through
 * ViewDataBinding, using DataBindingUtil's default component when the caller gives none.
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

public abstract class ItemTempMemberPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buyBtn;

  @NonNull
  public final android.widget.TextView buyPriceTv;

  @NonNull
  public final android.widget.TextView memberRenewTv;

  @NonNull
  public final android.widget.ImageView payCheckBtn1;

  @NonNull
  public final android.widget.ImageView payCheckBtn2;

  @NonNull
  public final android.widget.RelativeLayout relWx;

  @NonNull
  public final android.widget.RelativeLayout relZfb;

  /**
   * The click callbacks read this field when a click happens. It may be null, and clicks are then
   * ignored.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Seven views are passed in already located. Their order here must match the slot casts in the
   * subclass constructor.
   */
  protected ItemTempMemberPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView buyBtn, android.widget.TextView buyPriceTv, android.widget.TextView memberRenewTv, android.widget.ImageView payCheckBtn1, android.widget.ImageView payCheckBtn2, android.widget.RelativeLayout relWx, android.widget.RelativeLayout relZfb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.buyPriceTv = buyPriceTv;
    this.memberRenewTv = memberRenewTv;
    this.payCheckBtn1 = payCheckBtn1;
    this.payCheckBtn2 = payCheckBtn2;
    this.relWx = relWx;
    this.relZfb = relZfb;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemTempMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTempMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTempMemberPaymentBinding>inflateInternal(inflater, R.layout.item_temp_member_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTempMemberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, via the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTempMemberPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTempMemberPaymentBinding>inflateInternal(inflater, R.layout.item_temp_member_payment, null, false, component);
  }

  public static ItemTempMemberPaymentBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTempMemberPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTempMemberPaymentBinding)bind(component, view, R.layout.item_temp_member_payment);
  }
}
