/*
 * Abstract binding for item_hot_brand exposing the image, name, cut price and sale time views as
 * final fields and holding the current MallClassifyTransBean in mModel. The inflate overloads and
 * bind all resolve to this layout id, filling in the default binding component when none is
 * passed. The subclass locates the four views, hands them to the constructor in order and
 * implements setModel to schedule the pass that fills them.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallClassifyTransBean;

/**
 * Binding for R.layout.item_hot_brand, a BRAND row of the category list: image, name, cut price
 * and the remaining sale time (hidden when saleTime is 0).
 */
public abstract class ItemHotBrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView cutPrice;

  /**
   * The only one of the four whose visibility, not just its content, is set from the model in the
   * subclass's binding pass.
   */
  @NonNull
  public final TextView saleTimeTv;

  /**
   * Null until setModel runs; the binding pass then treats it as having no sale time.
   */
  @Bindable
  public MallClassifyTransBean mModel;

  public ItemHotBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImg,
      TextView brandName,
      TextView cutPrice,
      TextView saleTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImg = brandImg;
    this.brandName = brandName;
    this.cutPrice = cutPrice;
    this.saleTimeTv = saleTimeTv;
  }

  public abstract void setModel(@Nullable MallClassifyTransBean model);

  @Nullable
  public MallClassifyTransBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root at once; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemHotBrandBinding>inflateInternal(inflater, R.layout.item_hot_brand, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemHotBrandBinding>inflateInternal(inflater, R.layout.item_hot_brand, root, attachToRoot, _bindingComponent);
  }

  public static ItemHotBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotBrandBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view must come from item_hot_brand, because the lookup goes by that layout id before the
    // cast.
    return (ItemHotBrandBinding)bind(_bindingComponent, view, R.layout.item_hot_brand);
  }
}
