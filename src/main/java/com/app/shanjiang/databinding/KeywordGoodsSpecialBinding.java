/*
 * Binds the keyword_goods_special layout. It holds a final reference to each view that takes part
 * in binding, including the nested FloatingActionBinding of an included layout. It also declares
 * three bindable variables: a ChooseBarBean, a SearchDataViewModel and a ViewOnClickListener.
 * Callers get an instance from an inflate overload, which builds the view tree from
 * R.layout.keyword_goods_special, or from bind, which wraps a tree that already exists. They then
 * set the variables, and the concrete subclass's setters turn those values into view state.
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

/**
 * Every public view field is final and set once in the constructor, so the views are fixed before
 * any variable is bound and cannot be swapped later.
 */
public abstract class KeywordGoodsSpecialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout chooseBarLayout;

  @NonNull
  public final com.app.shanjiang.view.DropdownButton chooseType;

  @NonNull
  public final com.app.shanjiang.databinding.FloatingActionBinding floatLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView goodsSpecailRecycler;

  @NonNull
  public final cn.bingoogolapple.refreshlayout.BGARefreshLayout goodsSpecialLayout;

  @NonNull
  public final android.widget.RelativeLayout goodsSpecialRelativeLayout;

  @NonNull
  public final android.widget.FrameLayout goodspecialLayout;

  @NonNull
  public final android.widget.ListView itemDataList;

  @NonNull
  public final com.app.shanjiang.ui.CustomClipLoading loading;

  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.widget.LinearLayout searchNoDataLayout;

  @NonNull
  public final android.widget.TextView showStockTv;

  @NonNull
  public final android.widget.TextView sortChooseBtn;

  /**
   * These three fields are written only by the subclass setters, so each getter below returns the
   * last value set, or null before any setter call.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean mBean;

  @android.databinding.Bindable
  protected com.app.shanjiang.mall.viewmodel.SearchDataViewModel mDataViewModel;

  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local slots the subclass
   * may register. The view arguments follow the same order as the field declarations above.
   */
  protected KeywordGoodsSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout chooseBarLayout, com.app.shanjiang.view.DropdownButton chooseType, com.app.shanjiang.databinding.FloatingActionBinding floatLayout, android.support.v7.widget.RecyclerView goodsSpecailRecycler, cn.bingoogolapple.refreshlayout.BGARefreshLayout goodsSpecialLayout, android.widget.RelativeLayout goodsSpecialRelativeLayout, android.widget.FrameLayout goodspecialLayout, android.widget.ListView itemDataList, com.app.shanjiang.ui.CustomClipLoading loading, android.view.View mask, android.widget.LinearLayout searchNoDataLayout, android.widget.TextView showStockTv, android.widget.TextView sortChooseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBarLayout = chooseBarLayout;
    this.chooseType = chooseType;
    this.floatLayout = floatLayout;
    this.goodsSpecailRecycler = goodsSpecailRecycler;
    this.goodsSpecialLayout = goodsSpecialLayout;
    this.goodsSpecialRelativeLayout = goodsSpecialRelativeLayout;
    this.goodspecialLayout = goodspecialLayout;
    this.itemDataList = itemDataList;
    this.loading = loading;
    this.mask = mask;
    this.searchNoDataLayout = searchNoDataLayout;
    this.showStockTv = showStockTv;
    this.sortChooseBtn = sortChooseBtn;
  }

  /**
   * This is abstract because the implementing class must also record a dirty flag and request a
   * rebind, not just store the value.
   */
  public abstract void setBean(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean bean);

  @Nullable
  public com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean getBean() {
    return mBean;
  }

  public abstract void setDataViewModel(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel dataViewModel);

  @Nullable
  public com.app.shanjiang.mall.viewmodel.SearchDataViewModel getDataViewModel() {
    return mDataViewModel;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Resolves the default DataBindingComponent through DataBindingUtil and delegates to the
   * four-argument overload. With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every overload inflates keyword_goods_special no matter
    // which entry point is used.
    return ViewDataBinding.<KeywordGoodsSpecialBinding>inflateInternal(inflater, R.layout.keyword_goods_special, root, attachToRoot, component);
  }

  @NonNull
  public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent this passes a null root and attachToRoot false, so the inflated root is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordGoodsSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KeywordGoodsSpecialBinding>inflateInternal(inflater, R.layout.keyword_goods_special, null, false, component);
  }

  /**
   * The view must be the root of a keyword_goods_special tree, because the result of the generic
   * bind is cast to this type.
   */
  public static KeywordGoodsSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeywordGoodsSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeywordGoodsSpecialBinding)bind(component, view, R.layout.keyword_goods_special);
  }
}
