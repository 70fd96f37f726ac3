/*
 * Holds fixed references to the product-selection screen's add button, pager, tab layout and
 * included title bar, plus three bindable values whose setters a subclass supplies. The static
 * inflate and bind methods all go through the data binding library with the
 * activity_select_product_list layout, using either the default component or one passed in, and
 * cast the result to this type.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivitySelectProductListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddProduct;

  @NonNull
  public final ViewPager productViewPager;

  @NonNull
  public final SlidingTabLayout queryTabLayout;

  /**
   * This is the binding of the included title bar layout, not a plain view, and its bindings are
   * driven from this binding.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * Read back through the getters; only the subclass setters decide whether a change triggers a
   * rebind.
   */
  @Bindable
  public ViewOnClickListener mListener;

  @Bindable
  public TitleBarListener mTitleBar;

  @Bindable
  public SelectProductViewModel mViewModel;

  /**
   * Stores the views found by the subclass; _localFieldCount tells the base class how many
   * observed fields it tracks.
   */
  public ActivitySelectProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddProduct, ViewPager productViewPager, SlidingTabLayout queryTabLayout,
      TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProduct = btnAddProduct;
    this.productViewPager = productViewPager;
    this.queryTabLayout = queryTabLayout;
    this.titleLayout = titleLayout;
  }

  public abstract void setListener(@Nullable ViewOnClickListener Listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);

  @Nullable
  public TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setViewModel(@Nullable SelectProductViewModel ViewModel);

  @Nullable
  public SelectProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, the new hierarchy is not added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySelectProductListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_product_list, null, false, component);
  }

  /**
   * Binds an already inflated view, expected to be the root of activity_select_product_list, using
   * the default component.
   */
  public static ActivitySelectProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectProductListBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_product_list);
  }
}
