/*
 * Binds the fragment_fashion_shop layout to typed fields: a sliding tab strip, a view pager and a
 * text action view, plus two bindable variables, a click listener and a FashionShopViewModel,
 * whose setters are left abstract for the implementing subclass. Callers enter through the static
 * inflate and bind methods. The short forms supply DataBindingUtil's default component and
 * delegate to the longer forms, which either inflate the layout or bind a view that already
 * exists. The getters return the stored fields directly, so each reflects the last setter call, or
 * null before any.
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

public abstract class FragmentFashionShopBinding extends ViewDataBinding {
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout fashionShopSt;

  @NonNull
  public final com.app.shanjiang.fashionshop.widget.NoScrollViewPager fashionShopVp;

  @NonNull
  public final android.widget.TextView textAction;

  /**
   * Written by the subclass setter and read back by getListener; stays null until setListener
   * runs.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  @android.databinding.Bindable
  protected com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the three views
   * arrive already resolved from the inflated layout.
   */
  protected FragmentFashionShopBinding(Object _bindingComponent, View _root, int _localFieldCount, com.flyco.tablayout.SlidingTabLayout fashionShopSt, com.app.shanjiang.fashionshop.widget.NoScrollViewPager fashionShopVp, android.widget.TextView textAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fashionShopSt = fashionShopSt;
    this.fashionShopVp = fashionShopVp;
    this.textAction = textAction;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel viewModel);

  @Nullable
  public com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; root and attachToRoot carry the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentFashionShopBinding>inflateInternal(inflater, R.layout.fragment_fashion_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFashionShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentFashionShopBinding>inflateInternal(inflater, R.layout.fragment_fashion_shop, null, false, component);
  }

  public static FragmentFashionShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFashionShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_fashion_shop instead of inflating a new one.
    return (FragmentFashionShopBinding)bind(component, view, R.layout.fragment_fashion_shop);
  }
}
