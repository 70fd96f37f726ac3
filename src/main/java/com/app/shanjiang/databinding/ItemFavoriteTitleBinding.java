/*
 * Holds the views and the single model variable for the favourite list's title row, inflated from
 * item_favorite_title. A subclass supplies setModel, which records the model and schedules a
 * rebind. The static inflate and bind overloads all reach ViewDataBinding with that layout id,
 * using the default component from DataBindingUtil unless one is given.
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
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public abstract class ItemFavoriteTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The model whose text the title row shows. Set it through setModel so the row is refreshed.
   */
  @Bindable
  public FavoriteGoodsTransBean mModel;

  /**
   * The icon and title views are located by the subclass and passed in the order of the declared
   * fields.
   */
  public ItemFavoriteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model and request a rebind, so the title text follows it.
   */
  public abstract void setModel(@Nullable FavoriteGoodsTransBean model);

  @Nullable
  public FavoriteGoodsTransBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates the title layout and returns the binding created for it.
    return ViewDataBinding.<ItemFavoriteTitleBinding>inflateInternal(inflater, R.layout.item_favorite_title, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFavoriteTitleBinding>inflateInternal(inflater, R.layout.item_favorite_title, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must come from item_favorite_title, because the lookup is keyed on that layout id.
   */
  public static ItemFavoriteTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteTitleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemFavoriteTitleBinding)bind(_bindingComponent, view, R.layout.item_favorite_title);
  }
}
