/*
 * Abstract binding for the recom_good_item product tile. It exposes eight views (name, prices,
 * discount, flash label, badge, image and its frame) and holds a bindable
 * SpecialGoodsResponce.GoodData model that the generated subclass writes into those views. Every
 * static inflate and bind overload resolves to R.layout.recom_good_item through ViewDataBinding.
 * DataBindingUtil's default component is used when none is given.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class RecomGoodItemBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setModel. Writing it directly does not mark the binding dirty, so
     * the views would not refresh.
     */
    @Bindable
    public SpecialGoodsResponce.GoodData mModel;

  @NonNull
  public final TextView discountTv;
  @NonNull
  public final ImageView downTag;
  @NonNull
  public final TextView flashLabelTv;
  @NonNull
  public final TextView goodsNameTv;
  @NonNull
  public final PorterShapeImageView gsImgIv;
  @NonNull
  public final FrameLayout gsImgLayout;
  @NonNull
  public final TextView marketPrice;
  @NonNull
  public final TextView shopPrice;

    /**
     * The subclass passes the views in exactly this parameter order. Reordering the parameters
     * would silently swap which view each field holds, whenever the types match.
     */
    public RecomGoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView discountTv, ImageView downTag, TextView flashLabelTv, TextView goodsNameTv,
        PorterShapeImageView gsImgIv, FrameLayout gsImgLayout, TextView marketPrice,
        TextView shopPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountTv = discountTv;
        this.downTag = downTag;
        this.flashLabelTv = flashLabelTv;
        this.goodsNameTv = goodsNameTv;
        this.gsImgIv = gsImgIv;
        this.gsImgLayout = gsImgLayout;
        this.marketPrice = marketPrice;
        this.shopPrice = shopPrice;
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable SpecialGoodsResponce.GoodData model);
    @Nullable
    public SpecialGoodsResponce.GoodData getModel() {
        return mModel;
    }

  @NonNull
  public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (RecomGoodItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recom_good_item, null, false, component);
  }
  public static RecomGoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RecomGoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which is expected to be the root of recom_good_item.
    return (RecomGoodItemBinding) ViewDataBinding.bind(component, view, R.layout.recom_good_item);
  }
  @Deprecated
  @NonNull
  public static RecomGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecomGoodItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recom_good_item, root, attachToRoot, component);
  }

}
