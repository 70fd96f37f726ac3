/*
 * Abstract binding for item_logistics exposing the order number TextView and the readDot view as
 * final fields and the current LogisticsBean in mModel. Its inflate overloads funnel into
 * inflateInternal with this layout id, using the default binding component when none is given.
 * bind wraps a view already inflated from that layout, and the subclass supplies the two views and
 * implements setModel.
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

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.LogisticsBean;

/**
 * Binding for R.layout.item_logistics: readDot shows while the message is unread,
 * orderNoTv the order number.
 */
public abstract class ItemLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderNoTv;

  /**
   * Typed as a plain View, so only view-level properties such as visibility can be set on it.
   */
  @NonNull
  public final View readDot;

  /**
   * Set by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  public LogisticsBean mModel;

  public ItemLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNoTv,
      View readDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoTv = orderNoTv;
    this.readDot = readDot;
  }

  public abstract void setModel(@Nullable LogisticsBean model);

  @Nullable
  public LogisticsBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflated detached with a null parent, so root layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ItemLogisticsBinding>inflateInternal(inflater, R.layout.item_logistics, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemLogisticsBinding>inflateInternal(inflater, R.layout.item_logistics, root, attachToRoot, _bindingComponent);
  }

  public static ItemLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view must come from item_logistics; the lookup goes by that layout id before the cast.
    return (ItemLogisticsBinding)bind(_bindingComponent, view, R.layout.item_logistics);
  }
}
