/*
 * Shows one GoodData on the product tile. It sets the text of the name, shop price, market price,
 * flash price and discount views, loads the image through BindingConfig.loadImage, and switches
 * the visibility of the discount text, the down badge and the name. setModel marks bit 0x1 and
 * invalidateAll marks bit 0x2, and any bit in 0x3 reruns all of the view updates. Inside
 * executeBindings, bits 0x4 to 0x80 are ORed into the local copy to record which way each
 * condition went; of these, only 0x20 is tested afterward.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class RecomGoodItemBindingImpl extends RecomGoodItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // gs_img_layout is the only view mapped by id; it takes slot 8. Slots 0 to 7 come from
        // views that carry binding expressions.
        sViewsWithIds.put(R.id.gs_img_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RecomGoodItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecomGoodItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order. For example, slot 7 goes to discountTv and
        // slot 1 to gsImgIv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.discountTv.setTag(null);
        this.downTag.setTag(null);
        this.flashLabelTv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.gsImgIv.setTag(null);
        this.marketPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies within the 0x3 mask, so the next pass reads
                // every model getter.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the model's property id, which setModel also announces. Any other id returns
        // false.
        if (25 == variableId) {
            setModel((com.app.shanjiang.model.SpecialGoodsResponce.GoodData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.model.SpecialGoodsResponce.GoodData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDiscount = null;
        java.lang.String modelShopPriceFromat = null;
        java.lang.String modelImgUrl = null;
        java.lang.String modelFlashPrice = null;
        java.lang.String modelMarketPriceFromat = null;
        java.lang.String modelName = null;
        boolean androidTextIsEmptyModelFlashPrice = false;
        int modelFlashDiscountViewVISIBLEViewGONE = 0;
        boolean androidTextTextUtilsIsEmptyModelDiscount = false;
        com.app.shanjiang.model.SpecialGoodsResponce.GoodData model = mModel;
        boolean modelIsFlashDiscount = false;
        java.lang.String modelDiscountPriceFormat = null;
        int androidTextTextUtilsIsEmptyModelDiscountViewINVISIBLEViewVISIBLE = 0;
        int utilIsEmptyModelFlashPriceViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, every string stays null and modelIsFlashDiscount stays false.
                // The rest of the method still applies those defaults, which clears the tile's
                // text and hides the badge.
                if (model != null) {
                    // read model.discount
                    modelDiscount = model.getDiscount();
                    // read model.shopPriceFromat
                    modelShopPriceFromat = model.getShopPriceFromat();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.flashPrice
                    modelFlashPrice = model.getFlashPrice();
                    // read model.marketPriceFromat
                    modelMarketPriceFromat = model.getMarketPriceFromat();
                    // read model.name
                    modelName = model.getName();
                    // read model.isFlashDiscount
                    modelIsFlashDiscount = model.isFlashDiscount();
                    // read model.discountPriceFormat
                    modelDiscountPriceFormat = model.getDiscountPriceFormat();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsFlashDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Util.isEmpty(model.flashPrice)
                androidTextIsEmptyModelFlashPrice = com.app.shanjiang.tool.Util.isEmpty(modelFlashPrice);
                // read model.isFlashDiscount ? View.VISIBLE : View.GONE
                modelFlashDiscountViewVISIBLEViewGONE = ((modelIsFlashDiscount) ? (View.VISIBLE) : (View.GONE));
                // read android.text.TextUtils.isEmpty(model.discount)
                androidTextTextUtilsIsEmptyModelDiscount = android.text.TextUtils.isEmpty(modelDiscount);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextIsEmptyModelFlashPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyModelDiscount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read Util.isEmpty(model.flashPrice) ? View.GONE : View.VISIBLE
                utilIsEmptyModelFlashPriceViewGONEViewVISIBLE = ((androidTextIsEmptyModelFlashPrice) ? (View.GONE) : (View.VISIBLE));
        }
        // This runs only when the discount was empty, and then picks INVISIBLE, which keeps the
        // view's space. A non-empty discount sets 0x10 instead and skips this block. The local
        // then stays 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {
                // read android.text.TextUtils.isEmpty(model.discount) ? View.INVISIBLE : View.VISIBLE
                androidTextTextUtilsIsEmptyModelDiscountViewINVISIBLEViewVISIBLE = ((androidTextTextUtilsIsEmptyModelDiscount) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text comes from getDiscountPriceFormat, but the visibility on the next line
            // depends on getDiscount. A tile with an empty discount therefore hides this text,
            // whatever the formatted price is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTv, modelDiscountPriceFormat);
            this.discountTv.setVisibility(androidTextTextUtilsIsEmptyModelDiscountViewINVISIBLEViewVISIBLE);
            this.downTag.setVisibility(modelFlashDiscountViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.flashLabelTv, modelFlashPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, modelName);
            this.goodsNameTv.setVisibility(utilIsEmptyModelFlashPriceViewGONEViewVISIBLE);
            // Hands the image URL to the app's BindingConfig.loadImage, which fills the shaped
            // image view.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.gsImgIv, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPrice, modelMarketPriceFromat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopPrice, modelShopPriceFromat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
