/*
 * Declares the binding for the item_brand_goods_filter layout. It exposes the layout's five id'd
 * views as final fields and holds three bindable variables: a BrandSceneViewModel, a
 * ViewOnClickListener and a ChooseBarBean. Static inflate and bind factories return an instance
 * for that layout. The setters are left abstract for ItemBrandGoodsFilterBindingImpl, which turns
 * each assignment into dirty bits and view updates; the getters only return the stored fields.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.view.DropdownButton;

public abstract class ItemBrandGoodsFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chooseBarLayout;
    @NonNull
    public final DropdownButton chooseType;
    @NonNull
    public final RecyclerView sceneRv;
    @NonNull
    public final RelativeLayout showStockTv;
    @NonNull
    public final RelativeLayout sortChooseBtn;
    /**
     * Writing these fields directly instead of through the setters records no dirty bits, so the
     * views are not refreshed.
     */
    @Bindable
    public BrandSceneViewModel mSceneViewModel;
    @Bindable
    public ViewOnClickListener mListener;
    @Bindable
    public ClassifyGoodsViewModel.ChooseBarBean mBean;

    public ItemBrandGoodsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout chooseBarLayout
        , DropdownButton chooseType
        , RecyclerView sceneRv
        , RelativeLayout showStockTv
        , RelativeLayout sortChooseBtn
    ) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseBarLayout = chooseBarLayout;
        this.chooseType = chooseType;
        this.sceneRv = sceneRv;
        this.showStockTv = showStockTv;
        this.sortChooseBtn = sortChooseBtn;
    }
    /**
     * Each setter implementation must store the value and request a rebind for the views that
     * depend on it.
     */
    public abstract void setSceneViewModel(@Nullable BrandSceneViewModel SceneViewModel);

    public abstract void setListener(@Nullable ViewOnClickListener Listener);

    public abstract void setBean(@Nullable ClassifyGoodsViewModel.ChooseBarBean Bean);

    @Nullable
    public BrandSceneViewModel getSceneViewModel() {
        return mSceneViewModel;
    }

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public ClassifyGoodsViewModel.ChooseBarBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<ItemBrandGoodsFilterBinding>inflateInternal(inflater, R.layout.item_brand_goods_filter, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root as well.
        return ViewDataBinding.<ItemBrandGoodsFilterBinding>inflateInternal(inflater, R.layout.item_brand_goods_filter, root, attachToRoot, bindingComponent);
    }
    public static ItemBrandGoodsFilterBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBrandGoodsFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of item_brand_goods_filter, since that layout id is
        // passed with it.
        return (ItemBrandGoodsFilterBinding)bind(bindingComponent, view, R.layout.item_brand_goods_filter);
    }
}
