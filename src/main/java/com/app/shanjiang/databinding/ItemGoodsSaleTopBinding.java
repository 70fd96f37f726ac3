/*
 * Declares the view holder for the item_goods_sale_top layout. It holds final references to the
 * row's image, ranking and price views plus one bindable MallGoodsInfoBean, and leaves setModel to
 * a subclass. The static inflate and bind methods resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_goods_sale_top. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

public abstract class ItemGoodsSaleTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downTagIv;

  @NonNull
  public final LinearLayout goodsInfoLayout;

  @NonNull
  public final FrameLayout goodsLayout;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView marketPriceTv;

  /**
   * Located by id in ItemGoodsSaleTopBindingImpl; its executeBindings writes nothing to this view.
   */
  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final TextView saleNumberTv;

  @NonNull
  public final TextView saleOverTv;

  @NonNull
  public final TextView shopPriceTv;

  /**
   * Last model given to setModel; it is null until one is set and is read by getModel and by the
   * subclass's executeBindings.
   */
  @Bindable
  public MallGoodsInfoBean mModel;

  /**
   * Only stores the views the subclass has already found; _localFieldCount is passed through to
   * ViewDataBinding.
   */
  public ItemGoodsSaleTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downTagIv, LinearLayout goodsInfoLayout, FrameLayout goodsLayout,
      TextView goodsNameTv, ImageView imageView, TextView marketPriceTv, TextView rankingTv,
      TextView saleNumberTv, TextView saleOverTv, TextView shopPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downTagIv = downTagIv;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsLayout = goodsLayout;
    this.goodsNameTv = goodsNameTv;
    this.imageView = imageView;
    this.marketPriceTv = marketPriceTv;
    this.rankingTv = rankingTv;
    this.saleNumberTv = saleNumberTv;
    this.saleOverTv = saleOverTv;
    this.shopPriceTv = shopPriceTv;
  }

  /**
   * ItemGoodsSaleTopBindingImpl implements this by storing the model and scheduling a rebind
   * instead of touching views directly.
   */
  public abstract void setModel(@Nullable MallGoodsInfoBean model);

  @Nullable
  public MallGoodsInfoBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGoodsSaleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsSaleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsSaleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_goods_sale_top with the usual LayoutInflater meaning of root and
    // attachToRoot, and casts the binding to this type.
    return (ItemGoodsSaleTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_sale_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsSaleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return (ItemGoodsSaleTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_sale_top, null, false, component);
  }

  public static ItemGoodsSaleTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsSaleTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.item_goods_sale_top rather than inflating a new
    // one.
    return (ItemGoodsSaleTopBinding)bind(component, view, R.layout.item_goods_sale_top);
  }
}
