/*
 * Declares the binding for R.layout.item_compensate_message: one view, readDot, handed in by a
 * subclass, and a bindable CompensateMessageBean model set through the abstract setModel and read
 * through getModel. The static inflate methods create the views from the layout and bind attaches
 * to an existing view. The short overloads pass DataBindingUtil's default component to the
 * deprecated ones.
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

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.CompensateMessageBean;

/**
 * Binding for R.layout.item_compensate_message: readDot shows while the message is unread.
 */
public abstract class ItemCompensateMessageBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it.
   */
  @NonNull
  public final View readDot;

  /**
   * Public, so callers can read it directly, but writing it directly skips the dirty bit and
   * rebind that setModel performs.
   */
  @Bindable
  public CompensateMessageBean mModel;

  public ItemCompensateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View readDot) {
    // The count of observable local fields goes to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.readDot = readDot;
  }

  /**
   * Implementations store the bean and schedule a rebind, which updates readDot on the next
   * binding pass.
   */
  public abstract void setModel(@Nullable CompensateMessageBean model);

  /**
   * Returns the last bean given to setModel, possibly null.
   */
  @Nullable
  public CompensateMessageBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root and false attachToRoot give a detached view without parent layout params.
    return ViewDataBinding.<ItemCompensateMessageBinding>inflateInternal(inflater, R.layout.item_compensate_message, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemCompensateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemCompensateMessageBinding>inflateInternal(inflater, R.layout.item_compensate_message, root, attachToRoot, _bindingComponent);
  }

  public static ItemCompensateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompensateMessageBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must come from item_compensate_message; the cast relies on bind returning the
    // binding for that layout id.
    return (ItemCompensateMessageBinding)bind(_bindingComponent, view, R.layout.item_compensate_message);
  }
}
