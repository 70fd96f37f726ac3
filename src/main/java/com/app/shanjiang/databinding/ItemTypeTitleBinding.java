/*
 * Declares the typed binding for a category title row. It exposes iconIv and tvTitle, holds a
 * MallClassifyTransBean model, and leaves setModel to ItemTypeTitleBindingImpl. The inflate and
 * bind overloads all resolve R.layout.item_type_title through ViewDataBinding. Overloads without a
 * component argument pass DataBindingUtil's default one.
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
 * Binding for R.layout.item_type_title, a TITLE row of the category list: icon and title.
 */
public abstract class ItemTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is public, yet a direct write skips the dirty flag and rebind that setModel
   * performs.
   */
  @Bindable
  public MallClassifyTransBean mModel;

  public ItemTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable MallClassifyTransBean model);

  @Nullable
  public MallClassifyTransBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the layout is inflated with a null root and left unattached.
    return ViewDataBinding.<ItemTypeTitleBinding>inflateInternal(inflater, R.layout.item_type_title, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemTypeTitleBinding>inflateInternal(inflater, R.layout.item_type_title, root, attachToRoot, _bindingComponent);
  }

  public static ItemTypeTitleBinding bind(@NonNull View view) {
    // Binds an already inflated view through the deprecated form, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTypeTitleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemTypeTitleBinding)bind(_bindingComponent, view, R.layout.item_type_title);
  }
}
