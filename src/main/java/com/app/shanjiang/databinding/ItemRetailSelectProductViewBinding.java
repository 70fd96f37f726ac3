/*
 * Declares the holder for the item_retail_select_product_view layout. It keeps references to one
 * ImageView and four TextViews, plus a bindable ProductListDataModel whose setter a subclass
 * implements. The static inflate and bind overloads create a holder or attach one to an existing
 * view. The short forms pass DataBindingUtil.getDefaultComponent() to the long forms.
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

public abstract class ItemRetailSelectProductViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivProduct;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvProductPrice;

  @NonNull
  public final android.widget.TextView tvProductSelect;

  @NonNull
  public final android.widget.TextView tvProductStock;

  @android.databinding.Bindable
  protected com.app.shanjiang.retail.model.ProductListDataModel mModel;

  /**
   * Stores the five views by position. A caller has to pass them in exactly this order, ivProduct
   * through tvProductStock.
   */
  protected ItemRetailSelectProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivProduct, android.widget.TextView tvProductName, android.widget.TextView tvProductPrice,
      android.widget.TextView tvProductSelect, android.widget.TextView tvProductStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSelect = tvProductSelect;
    this.tvProductStock = tvProductStock;
  }

  /**
   * An implementation stores the model and schedules a rebind. getModel stays null until the first
   * call.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.retail.model.ProductListDataModel model);

  @Nullable
  public com.app.shanjiang.retail.model.ProductListDataModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_retail_select_product_view under root. It is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRetailSelectProductViewBinding>inflateInternal(inflater, R.layout.item_retail_select_product_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetailSelectProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is returned detached.
    return ViewDataBinding.<ItemRetailSelectProductViewBinding>inflateInternal(inflater, R.layout.item_retail_select_product_view, null, false, component);
  }

  public static ItemRetailSelectProductViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRetailSelectProductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_retail_select_product_view.
    return (ItemRetailSelectProductViewBinding)bind(component, view, R.layout.item_retail_select_product_view);
  }
}
