/*
 * Fills a top-sales row from a MallGoodsInfoBean using the same deferred scheme as the goods-info
 * row. setModel or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then swaps the flags out under a lock, reads the model once, derives the prices and
 * visibilities, and writes them to the views. Unlike the goods-info row, the flash flag controls
 * downTagIv, and both prices go through BindingConfig.textSizeSpan.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.tool.Util;

public class ItemGoodsSaleTopBindingImpl extends ItemGoodsSaleTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views are found by id at indexes 8 to 10; the rest of the 11-slot array
        // comes from the layout's binding tags.
        sViewsWithIds.put(R.id.goods_layout, 8);
        sViewsWithIds.put(R.id.ranking_tv, 9);
        sViewsWithIds.put(R.id.goods_info_layout, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemGoodsSaleTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover every index the constructor below reads, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSaleTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root RelativeLayout, 1 to 7 are the bound views, and 8 to 10 are the
        // id-only layouts and rankingTv. Zero observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // Clears the binding tags after capture; the id-only views are not touched.
        this.downTagIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.imageView.setTag(null);
        this.marketPriceTv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleNumberTv.setTag(null);
        this.saleOverTv.setTag(null);
        this.shopPriceTv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh, which executeBindings treats the same as a model
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted and routed to setModel; any other id returns false.
        if (25 == variableId) {
            setModel((MallGoodsInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MallGoodsInfoBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks bit 0x1 and notifies property 25, then defers the view update to executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setModel that arrives mid-pass leaves a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelImgUrl = null;
        String modelShopPrice = null;
        boolean modelFlash = false;
        String modelSaleNum = null;
        String modelCrazyPrice = null;
        boolean modelSaleOver = false;
        String modelGoodsName = null;
        String modelShopPriceUtilGetPirce = null;
        String modelCrazyPriceUtilGetPirce = null;
        int modelFlashVisibility = 0;
        int modelSaleOverVisibility = 0;
        MallGoodsInfoBean model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves null strings and false flags, so downTagIv and saleOverTv
                // become GONE.
                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.shopPrice
                    modelShopPrice = model.getShopPrice();
                    // read model.flash
                    modelFlash = model.isFlash();
                    // read model.saleNum
                    modelSaleNum = model.getSaleNum();
                    // read model.crazyPrice
                    modelCrazyPrice = model.getCrazyPrice();
                    // read model.saleOver
                    modelSaleOver = model.isSaleOver();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                }


                // Bits 0x4 and 0x8 record the flash branch, and 0x10 and 0x20 below record the
                // saleOver branch; they live only in the local copy.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelFlash) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelSaleOver) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read Util.getPirce(model.shopPrice)
                modelShopPriceUtilGetPirce = Util.getPirce(modelShopPrice);
            // read (model.flash) ? (0) : (8)
            modelFlashVisibility = ((modelFlash) ? (0) : (8));
            // read Util.getPirce(model.crazyPrice)
            modelCrazyPriceUtilGetPirce = Util.getPirce(modelCrazyPrice);
            // read (model.saleOver) ? (0) : (8)
            modelSaleOverVisibility = ((modelSaleOver) ? (0) : (8));
        }
        // 0 and 8 are View.VISIBLE and View.GONE. For example, flash true with saleOver false
        // shows downTagIv and hides saleOverTv.
        if ((dirtyFlags & 0x3L) != 0) {
            this.downTagIv.setVisibility(modelFlashVisibility);
            TextViewBindingAdapter.setText(this.goodsNameTv, modelGoodsName);
            BindingConfig.loadImage(this.imageView, modelImgUrl);
            BindingConfig.textSizeSpan(this.marketPriceTv, modelCrazyPriceUtilGetPirce, 8);
            TextViewBindingAdapter.setText(this.saleNumberTv, modelSaleNum);
            this.saleOverTv.setVisibility(modelSaleOverVisibility);
            // shopPriceTv uses textSizeSpan with 11 and marketPriceTv above uses 8, each applied
            // to the price after Util.getPirce.
            BindingConfig.textSizeSpan(this.shopPriceTv, modelShopPriceUtilGetPirce, 11);
        }
    }
}
