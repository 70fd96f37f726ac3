/*
 * Declares the view holder for the item_goods_info layout. It keeps final references to the row's
 * image, label and text views, plus one bindable MallGoodsInfoBean, and leaves setModel abstract
 * so that a subclass decides how the model reaches the views. Callers get an instance from the
 * static inflate or bind methods, all of which end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_goods_info. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class ItemGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downTagIv;

  @NonNull
  public final TextView flashLabelTv;

  @NonNull
  public final LinearLayout goodsInfoLayout;

  @NonNull
  public final ImageView goodsLabelIv;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final PorterShapeImageView imageView;

  @NonNull
  public final TextView marketPriceTv;

  @NonNull
  public final TextView saleNumberTv;

  @NonNull
  public final TextView saleOverTv;

  @NonNull
  public final TextView shopPriceTv;

  @NonNull
  public final TextView stockNumberTv;

  /**
   * Holds the last model passed to setModel and stays null until one is set; getModel returns it,
   * and ItemGoodsInfoBindingImpl reads it when it pushes values into the views.
   */
  @Bindable
  public MallGoodsInfoBean mModel;

  /**
   * Receives views that the subclass has already located and only stores them; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public ItemGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downTagIv, TextView flashLabelTv, LinearLayout goodsInfoLayout,
      ImageView goodsLabelIv, LinearLayout goodsLayout, TextView goodsNameTv,
      PorterShapeImageView imageView, TextView marketPriceTv, TextView saleNumberTv,
      TextView saleOverTv, TextView shopPriceTv, TextView stockNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downTagIv = downTagIv;
    this.flashLabelTv = flashLabelTv;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsLabelIv = goodsLabelIv;
    this.goodsLayout = goodsLayout;
    this.goodsNameTv = goodsNameTv;
    this.imageView = imageView;
    this.marketPriceTv = marketPriceTv;
    this.saleNumberTv = saleNumberTv;
    this.saleOverTv = saleOverTv;
    this.shopPriceTv = shopPriceTv;
    this.stockNumberTv = stockNumberTv;
  }

  /**
   * In ItemGoodsInfoBindingImpl this stores the model and schedules a rebind, so the views change
   * only when the bindings execute.
   */
  public abstract void setModel(@Nullable MallGoodsInfoBean model);

  @Nullable
  public MallGoodsInfoBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_goods_info with root and attachToRoot keeping their LayoutInflater
    // meaning, then casts the resulting binding to this type.
    return (ItemGoodsInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // view is not attached anywhere.
    return (ItemGoodsInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_info, null, false, component);
  }

  public static ItemGoodsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.item_goods_info instead of inflating a new one.
    return (ItemGoodsInfoBinding)bind(component, view, R.layout.item_goods_info);
  }
}
