/*
 * Declares the abstract binding for item_empty_brand and the static ways to get one. Every inflate
 * overload ends in inflateInternal with this layout id. Where the caller leaves them out, it
 * supplies the default binding component and a null, unattached parent. bind wraps a view that is
 * already inflated, and the concrete subclass implements setModel.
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

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

/**
 * Binding for R.layout.item_empty_brand, the last-page footer of the brand grid. The model (a
 * blank item) is accepted but nothing reads it.
 */
public abstract class ItemEmptyBrandBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  public FashionBrandItemModel mModel;

  public ItemEmptyBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable FashionBrandItemModel model);

  @Nullable
  public FashionBrandItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent the view is inflated detached (null root, attachToRoot false), so its root
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ItemEmptyBrandBinding>inflateInternal(inflater, R.layout.item_empty_brand, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemEmptyBrandBinding>inflateInternal(inflater, R.layout.item_empty_brand, root, attachToRoot, _bindingComponent);
  }

  public static ItemEmptyBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyBrandBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view must be the root of an item_empty_brand layout; the lookup goes by that layout id and
    // the result is cast to this type.
    return (ItemEmptyBrandBinding)bind(_bindingComponent, view, R.layout.item_empty_brand);
  }
}
