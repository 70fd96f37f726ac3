/*
 * Declares the views and the bindable model of the mall_type_title layout, plus the static
 * factories that create a binding for it. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with R.layout.mall_type_title. The overloads without a component pass
 * DataBindingUtil's default one. A concrete subclass supplies setModel and the logic that pushes
 * the model into the views.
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
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.mall.model.MallTemplateBean;

public abstract class MallTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;
  @NonNull
  public final View titleSeparate;
  @NonNull
  public final TextView tvTitle;
  @Bindable
  public BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> mModel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the base class tracks for this binding.
   */
  public MallTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, View titleSeparate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.titleSeparate = titleSeparate;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> model);

  @Nullable
  public BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> getModel() {
    return mModel;
  }

  @NonNull
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallTypeTitleBinding>inflateInternal(inflater, R.layout.mall_type_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MallTypeTitleBinding>inflateInternal(inflater, R.layout.mall_type_title, null, false, component);
  }

  /**
   * Binds to a view already inflated from mall_type_title. The cast relies on the base bind
   * returning this class's binding for that layout.
   */
  public static MallTypeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallTypeTitleBinding)bind(component, view, R.layout.mall_type_title);
  }
}
