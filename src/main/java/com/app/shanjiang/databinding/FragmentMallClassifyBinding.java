/*
 * Declares the binding for the fragment_mall_classify layout: two public view references, a
 * bindable MallClassifyListViewModel slot, and static factories that either inflate the layout or
 * wrap a view that already exists. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_mall_classify. The subclass implements setViewModel, which is where the
 * view model actually reaches the views.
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

public abstract class FragmentMallClassifyBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView classifyRecyler;

  @NonNull
  public final com.app.shanjiang.ui.CustomClipLoading loading;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that has run.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the subclass
   * passes in the two views it found in the inflated hierarchy.
   */
  protected FragmentMallClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView classifyRecyler, com.app.shanjiang.ui.CustomClipLoading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyRecyler = classifyRecyler;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel viewModel);

  @Nullable
  public com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root null or attachToRoot false, the inflated view is not added to root, but the
    // binding is still returned.
    return ViewDataBinding.<FragmentMallClassifyBinding>inflateInternal(inflater, R.layout.fragment_mall_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return ViewDataBinding.<FragmentMallClassifyBinding>inflateInternal(inflater, R.layout.fragment_mall_classify, null, false, component);
  }

  public static FragmentMallClassifyBinding bind(@NonNull View view) {
    // Creates no new views; it wraps a view that was already inflated from fragment_mall_classify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMallClassifyBinding)bind(component, view, R.layout.fragment_mall_classify);
  }
}
