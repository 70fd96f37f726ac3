/*
 * Declares the binding for the fragment_session_list layout: it exposes the RecyclerView as a
 * public field and holds a bindable SessionListViewModel that subclasses must apply in
 * setViewModel. All of the static inflate and bind helpers end in inflateInternal or bind with
 * R.layout.fragment_session_list. The overloads that take no component pass DataBindingUtil's
 * default component.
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

import com.app.shanjiang.R;
import com.app.shanjiang.user.viewmodel.SessionListViewModel;

public abstract class FragmentSessionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sessionListRecylerview;

  @Bindable
  public SessionListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete subclass will
   * register.
   */
  public FragmentSessionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sessionListRecylerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionListRecylerview = sessionListRecylerview;
  }

  /**
   * Implementations decide how the model is applied; getViewModel only returns whatever field
   * value was last stored.
   */
  public abstract void setViewModel(@Nullable SessionListViewModel viewModel);

  @Nullable
  public SessionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated rather than inflating a new one.
   */
  public static FragmentSessionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionListBinding>inflateInternal(inflater, R.layout.fragment_session_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionListBinding>inflateInternal(inflater, R.layout.fragment_session_list, null, false, component);
  }

  @Deprecated
  public static FragmentSessionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_session_list.
    return (FragmentSessionListBinding)bind(component, view, R.layout.fragment_session_list);
  }
}
