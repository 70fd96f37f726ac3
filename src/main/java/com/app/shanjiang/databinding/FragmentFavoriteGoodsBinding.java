/*
 * Binds the fragment_favorite_goods layout to typed fields: a goods RecyclerView, a loading view
 * and the binding of an included empty-state layout, plus a bindable click listener and a
 * FavoriteGoodsViewModel. The setters for these variables are abstract and implemented by a
 * subclass. The static inflate and bind overloads are the entry points; the shorter ones fill in
 * DataBindingUtil's default component and delegate to the longer ones, which inflate the layout or
 * attach to an existing view.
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

public abstract class FragmentFavoriteGoodsBinding extends ViewDataBinding {
  @NonNull
  public final com.app.shanjiang.databinding.FavoriteEmptyLayoutBinding emptyLayoutInclude;

  @NonNull
  public final android.support.v7.widget.RecyclerView goodsRecyler;

  @NonNull
  public final com.app.shanjiang.ui.CustomClipLoading loading;

  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  @android.databinding.Bindable
  protected com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel mViewModel;

  /**
   * Every reference is final and filled once here; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected FragmentFavoriteGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.shanjiang.databinding.FavoriteEmptyLayoutBinding emptyLayoutInclude, android.support.v7.widget.RecyclerView goodsRecyler, com.app.shanjiang.ui.CustomClipLoading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayoutInclude = emptyLayoutInclude;
    this.goodsRecyler = goodsRecyler;
    this.loading = loading;
  }

  /**
   * The implementation records the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel viewModel);

  @Nullable
  public com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers only choose a parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the matching binding together; root may be null.
    return ViewDataBinding.<FragmentFavoriteGoodsBinding>inflateInternal(inflater, R.layout.fragment_favorite_goods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root, which the caller must add to a container
    // itself.
    return ViewDataBinding.<FragmentFavoriteGoodsBinding>inflateInternal(inflater, R.layout.fragment_favorite_goods, null, false, component);
  }

  public static FragmentFavoriteGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree that was already inflated from fragment_favorite_goods instead of
    // inflating again.
    return (FragmentFavoriteGoodsBinding)bind(component, view, R.layout.fragment_favorite_goods);
  }
}
