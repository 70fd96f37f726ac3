/*
 * Holds the views and variables for the favourite goods list item: one final field for each view
 * of the item_favorite_goods layout, plus three bindable variables (model, click listener, delete
 * flag). The getters here only return the stored fields. The setters are left to a subclass, which
 * records the value and schedules a rebind. The static inflate and bind methods are the entry
 * points, and each one reaches ViewDataBinding with R.layout.item_favorite_goods and, unless a
 * component is passed in, the default component from DataBindingUtil.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public abstract class ItemFavoriteGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout specLayout;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TextView viewUnsale;

  /**
   * The goods shown by the row. Write it only through setModel, so the subclass can mark it dirty
   * and refresh the views.
   */
  @Bindable
  public FavoriteGoodsTransBean mModel;

  /**
   * Receives delete-icon clicks together with the current model. The click handler reads this
   * field when the click happens, not when it is bound.
   */
  @Bindable
  public OnViewItemClickListener mListener;

  /**
   * Boxed flag that decides whether the delete icon is shown. When bound, null is treated like
   * false.
   */
  @Bindable
  public Boolean mDelete;

  /**
   * The subclass locates the views and passes them in. Most parameter types repeat (six
   * TextViews), so two arguments swapped in order would still compile and bind the wrong views.
   */
  public ItemFavoriteGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imgDelete, RelativeLayout layoutContent,
      RelativeLayout layoutImage, TextView name, TextView price, LinearLayout specLayout,
      TextView txtColor, TextView txtSize, View viewBg, TextView viewUnsale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imgDelete = imgDelete;
    this.layoutContent = layoutContent;
    this.layoutImage = layoutImage;
    this.name = name;
    this.price = price;
    this.specLayout = specLayout;
    this.txtColor = txtColor;
    this.txtSize = txtSize;
    this.viewBg = viewBg;
    this.viewUnsale = viewUnsale;
  }

  /**
   * Implementations must store the value and request a rebind. Assigning mModel directly skips the
   * view update.
   */
  public abstract void setModel(@Nullable FavoriteGoodsTransBean model);

  @Nullable
  public FavoriteGoodsTransBean getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnViewItemClickListener listener);

  @Nullable
  public OnViewItemClickListener getListener() {
    return mListener;
  }

  public abstract void setDelete(@Nullable Boolean delete);

  @Nullable
  public Boolean getDelete() {
    return mDelete;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is added to root at
   * once.
   */
  @NonNull
  public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied to the
   * row's root.
   */
  @NonNull
  public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads go straight to inflateInternal, which inflates the layout and
   * returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFavoriteGoodsBinding>inflateInternal(inflater, R.layout.item_favorite_goods, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFavoriteGoodsBinding>inflateInternal(inflater, R.layout.item_favorite_goods, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view that is already inflated. The view must come from item_favorite_goods, because
   * the lookup is keyed on that layout id.
   */
  public static ItemFavoriteGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteGoodsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemFavoriteGoodsBinding)bind(_bindingComponent, view, R.layout.item_favorite_goods);
  }
}
