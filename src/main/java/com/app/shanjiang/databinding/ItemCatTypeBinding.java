/*
 * Declares the binding for R.layout.item_cat_type. It exposes four LinearLayout and ImageView
 * pairs from that layout together with a MallClassifyTransBean model variable. The setter is
 * abstract, so a subclass decides how a new model reaches the views; getModel just returns the
 * stored field. The static inflate and bind methods resolve the layout through ViewDataBinding and
 * use DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemCatTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lcCatType;

  @NonNull
  public final ImageView lcImage;

  @NonNull
  public final LinearLayout leftCatType;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout rcCatType;

  @NonNull
  public final ImageView rcImage;

  @NonNull
  public final LinearLayout rightCatType;

  @NonNull
  public final ImageView rightImage;

  @Bindable
  public MallClassifyTransBean mModel;

  /**
   * The eight views arrive already found in the inflated layout and are kept in final fields, so
   * they stay fixed for the life of the binding.
   */
  public ItemCatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lcCatType, ImageView lcImage, LinearLayout leftCatType, ImageView leftImage,
      LinearLayout rcCatType, ImageView rcImage, LinearLayout rightCatType, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lcCatType = lcCatType;
    this.lcImage = lcImage;
    this.leftCatType = leftCatType;
    this.leftImage = leftImage;
    this.rcCatType = rcCatType;
    this.rcImage = rcImage;
    this.rightCatType = rightCatType;
    this.rightImage = rightImage;
  }

  /**
   * The subclass implements how a new model is stored and applied to the views.
   */
  public abstract void setModel(@Nullable MallClassifyTransBean model);

  @Nullable
  public MallClassifyTransBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatTypeBinding>inflateInternal(inflater, R.layout.item_cat_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // parent.
    return ViewDataBinding.<ItemCatTypeBinding>inflateInternal(inflater, R.layout.item_cat_type, null, false, component);
  }

  public static ItemCatTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from item_cat_type.
    return (ItemCatTypeBinding)bind(component, view, R.layout.item_cat_type);
  }
}
