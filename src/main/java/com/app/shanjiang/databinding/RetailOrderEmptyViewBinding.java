/*
 * Typed view holder for the retail_order_empty_view layout, with its root LinearLayout, a TextView
 * and one bindable click listener. The static inflate and bind factories pass that layout id to
 * ViewDataBinding and return the concrete subclass, which supplies the two views to the
 * constructor.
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

public abstract class RetailOrderEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout orderEmptyLayout;

  @NonNull
  public final android.widget.TextView orderEmptyTv;

  /**
   * Null until setListener stores a value; getListener returns it unchanged.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Takes views already resolved from the inflated tree; _localFieldCount tells ViewDataBinding
   * how many observed fields to track.
   */
  protected RetailOrderEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout orderEmptyLayout, android.widget.TextView orderEmptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderEmptyLayout = orderEmptyLayout;
    this.orderEmptyTv = orderEmptyTv;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mListener and schedules a
   * rebind.
   */
  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RetailOrderEmptyViewBinding>inflateInternal(inflater, R.layout.retail_order_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetailOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RetailOrderEmptyViewBinding>inflateInternal(inflater, R.layout.retail_order_empty_view, null, false, component);
  }

  public static RetailOrderEmptyViewBinding bind(@NonNull View view) {
    // Binds an already inflated retail_order_empty_view tree rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetailOrderEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RetailOrderEmptyViewBinding)bind(component, view, R.layout.retail_order_empty_view);
  }
}
