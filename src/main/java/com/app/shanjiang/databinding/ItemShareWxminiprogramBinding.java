/*
 * Declares the typed binding for the item_share_wxminiprogram layout. It exposes the goodsImage
 * and oldPrice views, holds the bindable ShareWxMiniModel, and leaves setModel to
 * ItemShareWxminiprogramBindingImpl. The static inflate and bind methods all funnel into
 * ViewDataBinding.inflateInternal or bind with that layout id. When the caller gives no component,
 * they use DataBindingUtil's default one.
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

public abstract class ItemShareWxminiprogramBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goodsImage;

  @NonNull
  public final android.widget.TextView oldPrice;

  @android.databinding.Bindable
  protected com.app.shanjiang.goods.model.ShareWxMiniModel mModel;

  /**
   * The subclass locates the views and hands them in. The local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemShareWxminiprogramBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView goodsImage, android.widget.TextView oldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.oldPrice = oldPrice;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.goods.model.ShareWxMiniModel model);

  @Nullable
  public com.app.shanjiang.goods.model.ShareWxMiniModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareWxminiprogramBinding>inflateInternal(inflater, R.layout.item_share_wxminiprogram, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareWxminiprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated with a null root and is not attached.
    return ViewDataBinding.<ItemShareWxminiprogramBinding>inflateInternal(inflater, R.layout.item_share_wxminiprogram, null, false, component);
  }

  public static ItemShareWxminiprogramBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareWxminiprogramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view belongs to item_share_wxminiprogram.
    return (ItemShareWxminiprogramBinding)bind(component, view, R.layout.item_share_wxminiprogram);
  }
}
