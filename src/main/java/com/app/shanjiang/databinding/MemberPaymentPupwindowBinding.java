/*
 * Declares the views of the member payment popup layout, its two bindable variables (a price model
 * and a click listener), and the static factories that create the binding. The inflate and bind
 * overloads all go through the base class with R.layout.member_payment_pupwindow, and those
 * without a component pass DataBindingUtil's default. The subclass implements setModel and
 * setListener, which write mModel and mListener and schedule the rebind that updates the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberPayDetailBean;

public abstract class MemberPaymentPupwindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buyBtn;
  @NonNull
  public final TextView buyPriceTv;
  @NonNull
  public final View line;
  @NonNull
  public final TextView memberRenewTv;
  @NonNull
  public final ImageView paymentCloseBtn;
  @NonNull
  public final LinearLayout paymentLayout;
  @NonNull
  public final RelativeLayout paymentPupWindow;
  @Bindable
  public MemberPayDetailBean mModel;
  @Bindable
  public ViewOnClickListener mListener;

  /**
   * The view parameters arrive in this fixed order from the subclass constructor's casts.
   * Reordering either side would bind the wrong views or throw ClassCastException.
   */
  public MemberPaymentPupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buyBtn, TextView buyPriceTv, View line,
      TextView memberRenewTv, ImageView paymentCloseBtn, LinearLayout paymentLayout,
      RelativeLayout paymentPupWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.buyPriceTv = buyPriceTv;
    this.line = line;
    this.memberRenewTv = memberRenewTv;
    this.paymentCloseBtn = paymentCloseBtn;
    this.paymentLayout = paymentLayout;
    this.paymentPupWindow = paymentPupWindow;
  }

  /**
   * The subclass stores the model and rebinds the price text and its visibility.
   */
  public abstract void setModel(@Nullable MemberPayDetailBean model);

  @Nullable
  public MemberPayDetailBean getModel() {
    return mModel;
  }

  /**
   * The subclass stores the listener and rebinds the buy button's click handler.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the popup view is neither attached nor given container layout
   * params.
   */
  @NonNull
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberPaymentPupwindowBinding>inflateInternal(inflater, R.layout.member_payment_pupwindow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MemberPaymentPupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemberPaymentPupwindowBinding>inflateInternal(inflater, R.layout.member_payment_pupwindow, null, false, component);
  }

  public static MemberPaymentPupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning this class's binding for member_payment_pupwindow.
   */
  @Deprecated
  public static MemberPaymentPupwindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemberPaymentPupwindowBinding)bind(component, view, R.layout.member_payment_pupwindow);
  }
}
