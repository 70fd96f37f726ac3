/*
 * Declares the binding for fragment_order_list: four public view references, one of them the
 * binding of an included empty-state layout, and two bindable variables, a click listener and an
 * OrderFragmentViewModel. Every static factory funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_order_list. The subclass implements both setters and decides how the
 * values reach the views.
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

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view, so it has variables of its own; the subclass passes
   * the listener on to it.
   */
  @NonNull
  public final com.app.shanjiang.databinding.OrderEmptyViewBinding emptyLayout;

  @NonNull
  public final com.app.shanjiang.ui.CustomClipLoading loading;

  @NonNull
  public final android.support.v7.widget.RecyclerView orderRecyler;

  @NonNull
  public final cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout;

  /**
   * Holds the last value passed to setListener, and is null until then.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Read through getViewModel; it stays null until setViewModel has been called.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.order.viewmodel.OrderFragmentViewModel mViewModel;

  /**
   * The subclass hands the views over in this parameter order, which differs from the order of
   * their slots in its bindings array.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.shanjiang.databinding.OrderEmptyViewBinding emptyLayout, com.app.shanjiang.ui.CustomClipLoading loading, android.support.v7.widget.RecyclerView orderRecyler, cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.loading = loading;
    this.orderRecyler = orderRecyler;
    this.orderRefreshLayout = orderRefreshLayout;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.OrderFragmentViewModel viewModel);

  @Nullable
  public com.app.shanjiang.order.viewmodel.OrderFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the binding for it is still
    // returned.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_order_list instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
