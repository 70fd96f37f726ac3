/*
 * Declares the typed binding for a bask row in item_rv_bask_single: public handles for five views,
 * plus five bindable variables that the concrete subclass turns into view updates. Setters are
 * abstract so the subclass can record a dirty bit, notify observers and schedule a rebind, and
 * getters only return the protected fields. The static factories differ only in whether they take
 * a parent and a component, and they fall back to the default component.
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

public abstract class ItemRvBaskSingleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDel;

  /**
   * No bound value is written to this grid or to impressFlowlayout, so code holding the binding
   * has to fill them.
   */
  @NonNull
  public final android.widget.GridView gridView1;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout impressFlowlayout;

  @NonNull
  public final android.widget.ImageView ivLike;

  /**
   * Like area whose clicks reach the same listener as btnDel. The listener receives the clicked
   * view, which is how the two sources differ.
   */
  @NonNull
  public final android.widget.LinearLayout layoutLike;

  @android.databinding.Bindable
  protected com.app.shanjiang.order.enums.BaskSingleTypeEnum mBaskSingleType;

  /**
   * Receives both click sources; while it is null, clicks on either view do nothing.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> mListener;

  /**
   * Source of every text and of the head icon in the row.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.order.model.BaskModel mModel;

  @android.databinding.Bindable
  protected int mPosition;

  /**
   * True makes btnDel VISIBLE and false makes it GONE.
   */
  @android.databinding.Bindable
  protected boolean mShowDeleteBt;

  /**
   * The views arrive already located by the subclass from the inflated layout; this class only
   * keeps them.
   */
  protected ItemRvBaskSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnDel, android.widget.GridView gridView1, com.zhy.view.flowlayout.TagFlowLayout impressFlowlayout, android.widget.ImageView ivLike, android.widget.LinearLayout layoutLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.gridView1 = gridView1;
    this.impressFlowlayout = impressFlowlayout;
    this.ivLike = ivLike;
    this.layoutLike = layoutLike;
  }

  public abstract void setBaskSingleType(@Nullable com.app.shanjiang.order.enums.BaskSingleTypeEnum baskSingleType);

  @Nullable
  public com.app.shanjiang.order.enums.BaskSingleTypeEnum getBaskSingleType() {
    return mBaskSingleType;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> listener);

  @Nullable
  public com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable com.app.shanjiang.order.model.BaskModel model);

  @Nullable
  public com.app.shanjiang.order.model.BaskModel getModel() {
    return mModel;
  }

  public abstract void setPosition(int position);

  
  public int getPosition() {
    return mPosition;
  }

  public abstract void setShowDeleteBt(boolean showDeleteBt);

  
  public boolean getShowDeleteBt() {
    return mShowDeleteBt;
  }

  @NonNull
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvBaskSingleBinding>inflateInternal(inflater, R.layout.item_rv_bask_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the caller adds
   * the root view itself.
   */
  @NonNull
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvBaskSingleBinding>inflateInternal(inflater, R.layout.item_rv_bask_single, null, false, component);
  }

  /**
   * Uses the default component for a view inflated elsewhere from item_rv_bask_single.
   */
  public static ItemRvBaskSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvBaskSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvBaskSingleBinding)bind(component, view, R.layout.item_rv_bask_single);
  }
}
