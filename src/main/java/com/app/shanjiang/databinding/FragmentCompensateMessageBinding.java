/*
 * Declares the included empty-list binding and the bindable view model of the
 * fragment_compensate_message layout, along with the static methods that inflate or bind it. The
 * subclass supplies setViewModel and the actual bindings. Each overload that takes no component
 * calls the deprecated overload with DataBindingUtil's default component. That overload either
 * inflates the layout resource through inflateInternal or binds an existing view.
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

public abstract class FragmentCompensateMessageBinding extends ViewDataBinding {
  /**
   * Binding of the included empty_list_view layout; the subclass constructor passes it in.
   */
  @NonNull
  public final com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout;

  @android.databinding.Bindable
  protected com.app.shanjiang.user.viewmodel.CompensateMessageViewModel mViewModel;

  protected FragmentCompensateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.shanjiang.databinding.EmptyListViewBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.CompensateMessageViewModel viewModel);

  @Nullable
  public com.app.shanjiang.user.viewmodel.CompensateMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompensateMessageBinding>inflateInternal(inflater, R.layout.fragment_compensate_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompensateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached, so attachToRoot is fixed at false.
    return ViewDataBinding.<FragmentCompensateMessageBinding>inflateInternal(inflater, R.layout.fragment_compensate_message, null, false, component);
  }

  public static FragmentCompensateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompensateMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_compensate_message, and casts the
    // result to this type.
    return (FragmentCompensateMessageBinding)bind(component, view, R.layout.fragment_compensate_message);
  }
}
