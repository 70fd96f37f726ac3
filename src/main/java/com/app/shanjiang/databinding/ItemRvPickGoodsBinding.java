/*
 * Declares the typed binding for a pick-goods item in item_rv_pick_goods: a public handle to the
 * goods image and two bindable variables, a plain click listener and a GoodsData model. Setters
 * are abstract so the concrete subclass can mark its dirty state and rebind, and getters return
 * the protected fields. The static factories inflate with or without a parent, or attach to an
 * existing view, and each falls back to the default binding component.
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

public abstract class ItemRvPickGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goodsPic;

  /**
   * A plain View.OnClickListener, unlike the typed item listeners in the other rows, so it
   * receives only the clicked view and not the model.
   */
  @android.databinding.Bindable
  protected android.view.View.OnClickListener mListener;

  @android.databinding.Bindable
  protected com.app.shanjiang.model.GoodsData mModel;

  /**
   * goodsPic arrives already located by the subclass from the inflated layout.
   */
  protected ItemRvPickGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView goodsPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsPic = goodsPic;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.model.GoodsData model);

  @Nullable
  public com.app.shanjiang.model.GoodsData getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPickGoodsBinding>inflateInternal(inflater, R.layout.item_rv_pick_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not applied and
   * the caller adds the view itself.
   */
  @NonNull
  public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvPickGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPickGoodsBinding>inflateInternal(inflater, R.layout.item_rv_pick_goods, null, false, component);
  }

  public static ItemRvPickGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPickGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvPickGoodsBinding)bind(component, view, R.layout.item_rv_pick_goods);
  }
}
