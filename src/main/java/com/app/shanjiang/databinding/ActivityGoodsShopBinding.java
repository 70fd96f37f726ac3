/*
 * Declares the view handles for the goods shop screen: twenty final references covering back and
 * close controls, shop name and stats texts, a radio group with goods and spec buttons, goods and
 * spec panels each with a loading view and a RecyclerView, and an empty-state layout. The
 * constructor passes the component, root and local field count to ViewDataBinding and then only
 * stores the views it is given. Every static bind and inflate method is tied to
 * R.layout.activity_goods_shop. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which cast the result of the parent's bind
 * or inflateInternal.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.ui.CustomClipLoading;

/**
 * Abstract and variable-free: this type holds only views, and a subclass supplies the binding
 * methods.
 */
public abstract class ActivityGoodsShopBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llShopName;
    @NonNull
    public final CustomClipLoading load;
    @NonNull
    public final CustomClipLoading loading;
    @NonNull
    public final CustomClipLoading loading2;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView recycler2;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final RadioButton rgGoods;
    @NonNull
    public final RadioButton rgSpec;
    @NonNull
    public final RelativeLayout rlGoods;
    @NonNull
    public final RelativeLayout rlSpec;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvShopGoods;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShopSales;
    /**
     * Parameters come in a fixed order that the subclass fills from its bindings array; swapping
     * two of the same type, such as any of the five TextViews, would still compile but attach the
     * wrong view to a field.
     */
    public ActivityGoodsShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnBack, ImageView btnClose, ImageView ivImage, LinearLayout llEmpty,
        LinearLayout llShopName, CustomClipLoading load, CustomClipLoading loading,
        CustomClipLoading loading2, RecyclerView recycler, RecyclerView recycler2, RadioGroup rg,
        RadioButton rgGoods, RadioButton rgSpec, RelativeLayout rlGoods, RelativeLayout rlSpec,
        TextView tv1, TextView tv2, TextView tvShopGoods, TextView tvShopName, TextView tvShopSales
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.ivImage = ivImage;
        this.llEmpty = llEmpty;
        this.llShopName = llShopName;
        this.load = load;
        this.loading = loading;
        this.loading2 = loading2;
        this.recycler = recycler;
        this.recycler2 = recycler2;
        this.rg = rg;
        this.rgGoods = rgGoods;
        this.rgSpec = rgSpec;
        this.rlGoods = rlGoods;
        this.rlSpec = rlSpec;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvShopGoods = tvShopGoods;
        this.tvShopName = tvShopName;
        this.tvShopSales = tvShopSales;
    }

  @NonNull
  public static ActivityGoodsShopBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsShopBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only for views inflated from activity_goods_shop, since the parent's bind
    // chooses the binding class from the layout id.
    return (ActivityGoodsShopBinding)bind(_bindingComponent, view, R.layout.activity_goods_shop);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot behaves as in LayoutInflater: when it is true, the inflated tree is added to
    // root.
    return (ActivityGoodsShopBinding)inflateInternal(inflater, R.layout.activity_goods_shop, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must add the returned root view itself.
    return (ActivityGoodsShopBinding)inflateInternal(inflater, R.layout.activity_goods_shop, null, false, _bindingComponent);
  }
}
