/*
 * Declares the binding for item_order_goods_view. It exposes thirteen views of an order goods row
 * as public final fields, plus three bindable variables: an OrderGoodsModel, an
 * OnViewItemClickListener for the goods and an order state string. Static factories inflate the
 * layout or wrap an existing view and return this typed binding. The three setters are abstract,
 * so the concrete binding decides how each change reaches the views. The views are handed in once,
 * through the constructor.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.model.OrderGoodsModel;

public abstract class ItemOrderGoodsViewBinding extends ViewDataBinding {

    @NonNull
    public static ItemOrderGoodsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil.getDefaultComponent when the caller supplies no component,
        // then uses the deprecated overload that takes it as an Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGoodsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOrderGoodsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOrderGoodsViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_goods_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemOrderGoodsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable  Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to its hierarchy.
        return (ItemOrderGoodsViewBinding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.item_order_goods_view, null, false, bindingComponent);
    }
    public static ItemOrderGoodsViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderGoodsViewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps an existing view rather than inflating. The layout id selects the
        // item_order_goods_view binding for that view.
        return (ItemOrderGoodsViewBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_order_goods_view);
    }

    @Nullable
    public OnViewItemClickListener getGoodsListener() {
        return mGoodsListener;
    }

    public abstract void setGoodsListener(@Nullable OnViewItemClickListener goodsListener);
    @Nullable
    public OrderGoodsModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable OrderGoodsModel Model);
    @Nullable
    public String getOrderState() {
        return mOrderState;
    }

    /**
     * orderState is a plain String rather than an observable, and it stays null until set.
     * getOrderState returns the field as stored.
     */
    public abstract void setOrderState(@Nullable String orderState);
    /**
     * The thirteen views must arrive in exactly this parameter order. Because several share a
     * type, such as the TextViews and LinearLayouts, a wrong order still compiles and simply
     * stores a view under the wrong field.
     */
    public ItemOrderGoodsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView colorTv
        , android.widget.ImageView goodsItemIv
        , android.widget.LinearLayout goodsLayout
        , android.view.View gsLine
        , android.widget.LinearLayout layoutCor
        , android.widget.RelativeLayout llTextview
        , android.widget.TextView nameTv
        , android.widget.TextView numberTv
        , android.widget.TextView priceTv
        , android.widget.Button showBtn
        , android.widget.RelativeLayout showReturnLayout
        , android.widget.TextView sizeTv
        , android.widget.TextView stateTv
        ) {
        // Every view field is final, so each must be assigned here, once the superclass has taken
        // the component, root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
            this.colorTv = colorTv;
            this.goodsItemIv = goodsItemIv;
            this.goodsLayout = goodsLayout;
            this.gsLine = gsLine;
            this.layoutCor = layoutCor;
            this.llTextview = llTextview;
            this.nameTv = nameTv;
            this.numberTv = numberTv;
            this.priceTv = priceTv;
            this.showBtn = showBtn;
            this.showReturnLayout = showReturnLayout;
            this.sizeTv = sizeTv;
            this.stateTv = stateTv;
    }
    /**
     * Public so the concrete binding can write it. Assigning this or the other two variables
     * directly bypasses the setter, so nothing requests a rebind.
     */
    @Bindable
    public OnViewItemClickListener mGoodsListener;
    @Bindable
    public OrderGoodsModel mModel;
    @Bindable
    public String mOrderState;
    /**
     * Each view field is fixed at construction, and callers reach the row's views through these
     * fields rather than by looking them up.
     */
    @NonNull
    public final android.widget.TextView colorTv;
    @NonNull
    public final android.widget.ImageView goodsItemIv;
    @NonNull
    public final android.widget.LinearLayout goodsLayout;
    @NonNull
    public final android.view.View gsLine;
    @NonNull
    public final android.widget.LinearLayout layoutCor;
    @NonNull
    public final android.widget.RelativeLayout llTextview;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.TextView numberTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.Button showBtn;
    @NonNull
    public final android.widget.RelativeLayout showReturnLayout;
    @NonNull
    public final android.widget.TextView sizeTv;
    @NonNull
    public final android.widget.TextView stateTv;
}
