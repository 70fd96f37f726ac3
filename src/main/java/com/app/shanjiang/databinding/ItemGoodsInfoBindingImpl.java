/*
 * Fills a goods-info row from a MallGoodsInfoBean. It maps the inflated layout into a 13-slot view
 * array, hands those views to ItemGoodsInfoBinding, and later copies the model's fields into them.
 * Writes are deferred: setModel and invalidateAll only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the same lock, reads each
 * model getter once, derives the prices, stock text and visibilities, and applies them. Bit 0x1
 * means the model changed and 0x2 means a full refresh; either one makes executeBindings rewrite
 * every bound view.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.tool.Util;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class ItemGoodsInfoBindingImpl extends ItemGoodsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The views listed here are located by id at indexes 10 to 12; the library fills the
        // remaining slots of the 13-slot array from the layout's binding tags.
        sViewsWithIds.put(R.id.goods_layout, 10);
        sViewsWithIds.put(R.id.down_tag_iv, 11);
        sViewsWithIds.put(R.id.goods_info_layout, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root FrameLayout, 1 to 9 are the tagged views, and 10 to 12 are the
        // id-only views. Zero tracked observable fields are passed, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (PorterShapeImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the binding tags once the views have been captured; the id-only views at 10 to 12
        // never had one and are left alone.
        this.flashLabelTv.setTag(null);
        this.goodsLabelIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.imageView.setTag(null);
        this.marketPriceTv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleNumberTv.setTag(null);
        this.saleOverTv.setTag(null);
        this.shopPriceTv.setTag(null);
        this.stockNumberTv.setTag(null);
        // Marks the root as owned by this binding. invalidateAll then schedules the first full
        // bind, so the row is filled even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already makes executeBindings rewrite
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setModel or invalidateAll until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only id this binding accepts; any other id reports false and leaves the model
        // unchanged.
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
        // Marks bit 0x1 and notifies listeners of property 25 before scheduling the rebind;
        // nothing is drawn until executeBindings runs.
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
            // Taking and zeroing the flags in one locked step means a setModel that arrives during
            // this pass sets a fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelSvipPrice = null;
        String modelImgUrl = null;
        String modelShopPrice = null;
        int modelStocknum = 0;
        boolean modelLowStock = false;
        String modelSaleNum = null;
        String modelCrazyPrice = null;
        boolean modelSaleOver = false;
        String modelIconLabel = null;
        String modelGoodsName = null;
        String modelShopPriceUtilGetPirce = null;
        String stockNumberText = null;
        int modelLowStockVisibility = 0;
        String modelCrazyPriceUtilGetPirce = null;
        int modelSaleOverVisibility = 0;
        boolean modelIconLabelIsEmpty = false;
        int modelIconLabelVisibility = 0;
        // Reads the field once, so every value below comes from the same model.
        MallGoodsInfoBean model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, every value keeps its default: null strings, stocknum 0 and
                // false flags. The stock and sold-out texts end up GONE, and the stock text is
                // still formatted, using 0.
                if (model != null) {
                    // read model.svipPrice
                    modelSvipPrice = model.getSvipPrice();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.shopPrice
                    modelShopPrice = model.getShopPrice();
                    // read model.stocknum
                    modelStocknum = model.getStocknum();
                    // read model.lowStock
                    modelLowStock = model.isLowStock();
                    // read model.saleNum
                    modelSaleNum = model.getSaleNum();
                    // read model.crazyPrice
                    modelCrazyPrice = model.getCrazyPrice();
                    // read model.saleOver
                    modelSaleOver = model.isSaleOver();
                    // read model.iconLabel
                    modelIconLabel = model.getIconLabel();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                }


                // Bits 0x40 and 0x80 record which lowStock branch was taken, and 0x4 and 0x8 below
                // do the same for saleOver; they exist only in this local copy.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelLowStock) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelSaleOver) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read Util.getPirce(model.shopPrice)
                modelShopPriceUtilGetPirce = Util.getPirce(modelShopPrice);
                // read getString(R.string.gs_stock_number, model.stocknum)
                stockNumberText = this.stockNumberTv.getResources().getString(R.string.gs_stock_number, Integer.valueOf(modelStocknum));
                // read model.lowStock ? View.VISIBLE : View.GONE
                modelLowStockVisibility = ((modelLowStock) ? (View.VISIBLE) : (View.GONE));
                // read Util.getPirce(model.crazyPrice)
                modelCrazyPriceUtilGetPirce = Util.getPirce(modelCrazyPrice);
                // read model.saleOver ? View.VISIBLE : View.GONE
                modelSaleOverVisibility = ((modelSaleOver) ? (View.VISIBLE) : (View.GONE));
                // read Util.isEmpty(model.iconLabel)
                modelIconLabelIsEmpty = Util.isEmpty(modelIconLabel);
                // Bits 0x10 and 0x20 record whether iconLabel counted as empty; the same test
                // decides goodsLabelIv's visibility just below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelIconLabelIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read isEmpty(model.iconLabel) ? View.GONE : View.VISIBLE
                modelIconLabelVisibility = ((modelIconLabelIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // goodsLabelIv gets its visibility and also an image loaded from iconLabel, and
        // flashLabelTv shows svipPrice. For example, lowStock true with stocknum 3 makes
        // stockNumberTv VISIBLE, with R.string.gs_stock_number formatted using 3, while saleOver
        // false sets saleOverTv to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.flashLabelTv, modelSvipPrice);
            this.goodsLabelIv.setVisibility(modelIconLabelVisibility);
            BindingConfig.loadImage(this.goodsLabelIv, modelIconLabel);
            TextViewBindingAdapter.setText(this.goodsNameTv, modelGoodsName);
            BindingConfig.loadImage(this.imageView, modelImgUrl);
            // The formatted crazyPrice goes through BindingConfig.textSizeSpan with 8, whereas the
            // formatted shopPrice below is set as plain text.
            BindingConfig.textSizeSpan(this.marketPriceTv, modelCrazyPriceUtilGetPirce, 8);
            TextViewBindingAdapter.setText(this.saleNumberTv, modelSaleNum);
            this.saleOverTv.setVisibility(modelSaleOverVisibility);
            TextViewBindingAdapter.setText(this.shopPriceTv, modelShopPriceUtilGetPirce);
            TextViewBindingAdapter.setText(this.stockNumberTv, stockNumberText);
            this.stockNumberTv.setVisibility(modelLowStockVisibility);
        }
    }
}
