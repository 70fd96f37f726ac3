/*
 * Declares the views and bindable view model of the fragment_fashion_fav layout, along with the
 * static methods that inflate or bind it. The views are a RecyclerView, a no-data LinearLayout and
 * a BGARefreshLayout. Each overload that takes no component passes DataBindingUtil's default
 * component to the deprecated overload. That overload either inflates the layout resource through
 * inflateInternal or binds an existing view. The subclass implements setViewModel and the actual
 * bindings.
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

public abstract class FragmentFashionFavBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView fashionFavRv;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout;

  @android.databinding.Bindable
  protected com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel mViewModel;

  /**
   * The subclass takes the three views from its bindings array and passes them here, together with
   * the number of observable local fields it tracks.
   */
  protected FragmentFashionFavBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView fashionFavRv, android.widget.LinearLayout noDataLayout, cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fashionFavRv = fashionFavRv;
    this.noDataLayout = noDataLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel viewModel);

  @Nullable
  public com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFashionFavBinding>inflateInternal(inflater, R.layout.fragment_fashion_fav, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFashionFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is created detached, so attachToRoot is false.
    return ViewDataBinding.<FragmentFashionFavBinding>inflateInternal(inflater, R.layout.fragment_fashion_fav, null, false, component);
  }

  public static FragmentFashionFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFashionFavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_fashion_fav, and casts the result to
    // this type.
    return (FragmentFashionFavBinding)bind(component, view, R.layout.fragment_fashion_fav);
  }
}
