/*
 * Holds references to the system message screen's empty view, loading indicator, pull-to-refresh
 * layout and message list, plus a bindable title bar listener and view model whose setters a
 * subclass supplies. Every inflate and bind overload ends in the data binding library with the
 * activity_system_message layout and casts the result to this type. The overloads without a
 * component argument use the default one.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.user.viewmodel.SystemMessageViewModel;
import com.app.shanjiang.view.EmptyView;

public abstract class ActivitySystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final CustomClipLoading loading;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView systemRecyler;

  /**
   * Getters return these fields as last set; whether setting them redraws anything depends on the
   * subclass.
   */
  @Bindable
  public TitleBarListener mTitleBar;

  @Bindable
  public SystemMessageViewModel mViewModel;

  /**
   * Keeps the views handed over by the subclass, fixed for the life of the binding;
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  public ActivitySystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView empty, CustomClipLoading loading, BGARefreshLayout refreshLayout,
      RecyclerView systemRecyler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.systemRecyler = systemRecyler;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setViewModel(@Nullable SystemMessageViewModel ViewModel);

  @Nullable
  public SystemMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root or only takes layout
    // params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySystemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return (ActivitySystemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_message, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivitySystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySystemMessageBinding)ViewDataBinding.bind(component, view, R.layout.activity_system_message);
  }
}
