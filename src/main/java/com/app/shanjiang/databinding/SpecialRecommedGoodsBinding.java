/*
 * Typed access to the special_recommed_goods layout, which holds one RecyclerView, together with a
 * bindable RecommendGoodsViewModel. The static inflate and bind factories hand that layout id to
 * ViewDataBinding and return the concrete subclass, which supplies the RecyclerView to the
 * constructor. The view-model setter is abstract, so that subclass decides how the model reaches
 * the list.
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

public abstract class SpecialRecommedGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recommendGoodsRv;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.viewmodel.RecommendGoodsViewModel mViewModel;

  /**
   * _localFieldCount sizes the table that ViewDataBinding uses for observed fields.
   */
  protected SpecialRecommedGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView recommendGoodsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendGoodsRv = recommendGoodsRv;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.viewmodel.RecommendGoodsViewModel viewModel);

  @Nullable
  public com.app.shanjiang.viewmodel.RecommendGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload; the list view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialRecommedGoodsBinding>inflateInternal(inflater, R.layout.special_recommed_goods, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialRecommedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SpecialRecommedGoodsBinding>inflateInternal(inflater, R.layout.special_recommed_goods, null, false, component);
  }

  public static SpecialRecommedGoodsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from special_recommed_goods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialRecommedGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpecialRecommedGoodsBinding)bind(component, view, R.layout.special_recommed_goods);
  }
}
