/*
 * Declares the binding for R.layout.item_brand_style. It exposes the layout's RecyclerView and
 * PullLeftEndView, holds the viewModel and model variables, and offers static inflate and bind
 * entry points. The setters are abstract, so a subclass decides how a new value reaches the views;
 * the getters just return the fields. Each overload without a component argument forwards to its
 * deprecated sibling with DataBindingUtil.getDefaultComponent(), and that sibling goes through
 * ViewDataBinding with this layout id.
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
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.TrendBrandsModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel;
import com.app.shanjiang.fashionshop.widget.PullLeftEndView;

public abstract class ItemBrandStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fashionBrandRv;

  @NonNull
  public final PullLeftEndView pullLeftendview;

  @Bindable
  public BrandStyleViewModel mViewModel;

  /**
   * Wraps a TrendBrandsModel; ItemBrandStyleBindingImpl walks its data, viewModel and items chain
   * when binding.
   */
  @Bindable
  public BaseBinddingViewTypeModel<TrendBrandsModel> mModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * may register.
   */
  public ItemBrandStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fashionBrandRv, PullLeftEndView pullLeftendview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fashionBrandRv = fashionBrandRv;
    this.pullLeftendview = pullLeftendview;
  }

  public abstract void setViewModel(@Nullable BrandStyleViewModel viewModel);

  @Nullable
  public BrandStyleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable BaseBinddingViewTypeModel<TrendBrandsModel> model);

  @Nullable
  public BaseBinddingViewTypeModel<TrendBrandsModel> getModel() {
    return mModel;
  }

  @NonNull
  public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandStyleBinding>inflateInternal(inflater, R.layout.item_brand_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrandStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<ItemBrandStyleBinding>inflateInternal(inflater, R.layout.item_brand_style, null, false, component);
  }

  /**
   * For a view already inflated from item_brand_style.
   */
  public static ItemBrandStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBrandStyleBinding)bind(component, view, R.layout.item_brand_style);
  }
}
