/*
 * Abstract binding for item_fashion_brand_list that exposes the cell's four bound views as final
 * public fields and holds the current FashionBrandItemModel in mModel. The inflate overloads all
 * end in inflateInternal with this layout id, using the default binding component when none is
 * given, and bind wraps an already inflated view. The subclass constructor passes in the views it
 * located and implements setModel to schedule updates.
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
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

/**
 * Binding for R.layout.item_fashion_brand_list, one cell of the brand grid: picture, icon, name
 * and number.
 */
public abstract class ItemFashionBrandListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandNumber;

  /**
   * Read by the subclass's binding pass; while it is null, each view setter there receives null.
   */
  @Bindable
  public FashionBrandItemModel mModel;

  /**
   * The four views arrive already located by the subclass; being final, they stay the same for the
   * binding's life while models change.
   */
  public ItemFashionBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandIcon,
      ImageView brandImg,
      TextView brandName,
      TextView brandNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandIcon = brandIcon;
    this.brandImg = brandImg;
    this.brandName = brandName;
    this.brandNumber = brandNumber;
  }

  public abstract void setModel(@Nullable FashionBrandItemModel model);

  @Nullable
  public FashionBrandItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFashionBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFashionBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFashionBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFashionBrandListBinding>inflateInternal(inflater, R.layout.item_fashion_brand_list, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFashionBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFashionBrandListBinding>inflateInternal(inflater, R.layout.item_fashion_brand_list, root, attachToRoot, _bindingComponent);
  }

  public static ItemFashionBrandListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFashionBrandListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view must have been inflated from item_fashion_brand_list, since the lookup goes by that
    // layout id before the cast.
    return (ItemFashionBrandListBinding)bind(_bindingComponent, view, R.layout.item_fashion_brand_list);
  }
}
