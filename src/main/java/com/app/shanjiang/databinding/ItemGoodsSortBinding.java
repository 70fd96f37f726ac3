/*
 * Declares the view holder for the item_goods_sort layout: one TextView plus a bindable
 * DropdownItemBean, with setModel left abstract for a subclass. The static inflate and bind
 * helpers delegate to ViewDataBinding with R.layout.item_goods_sort, and the overloads without a
 * component use the default component.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.DropdownItemBean;

public abstract class ItemGoodsSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortItemTv;

  /**
   * The last model given to setModel; getModel returns it, and it is null until one is set.
   */
  @Bindable
  public DropdownItemBean mModel;

  public ItemGoodsSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortItemTv = sortItemTv;
  }

  /**
   * The subclass decides how the model's values reach sortItemTv.
   */
  public abstract void setModel(@Nullable DropdownItemBean model);

  @Nullable
  public DropdownItemBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_goods_sort, with root and attachToRoot meaning what they do for
    // LayoutInflater.
    return (ItemGoodsSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemGoodsSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_sort, null, false, component);
  }

  public static ItemGoodsSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.item_goods_sort instead of inflating a new one.
    return (ItemGoodsSortBinding)bind(component, view, R.layout.item_goods_sort);
  }
}
