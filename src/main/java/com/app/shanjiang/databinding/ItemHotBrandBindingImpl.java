/*
 * Fills a hot-brand row from a MallClassifyTransBean: image, brand name, cut price, and a
 * countdown text whose visibility follows the sale time. setModel sets flag 0 and requests a
 * rebind. executeBindings snapshots and clears the flags, reads the four getters, derives the
 * countdown and visibility from saleTime > 0 and writes five view properties. The countdown is the
 * only value here that depends on the clock as well as the model.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

/**
 * saleTime is the sale's end in seconds since the epoch (as the mall list reads it); the remaining
 * time is computed at each binding pass, which ClassifyAdapter repeats every second for the brand
 * rows.
 */
public class ItemHotBrandBindingImpl extends ItemHotBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemHotBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, then image, name, price and sale time at 1 to 4, cast in that
        // order by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.brandImg.setTag(null);
        this.brandName.setTag(null);
        this.cutPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleTimeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (25 == variableId) {
            setModel((MallClassifyTransBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MallClassifyTransBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending refresh bit; the lock pairs with the read-and-clear in
            // executeBindings.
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
        // mModel is read outside the lock; a model set after the flags were cleared brings its own
        // bit and another pass.
        MallClassifyTransBean model = mModel;
        String modelImgUrl = null;
        String modelBrandName = null;
        String modelCutPrice = null;
        // Defaults of 0 and null make a null model act like one with no sale: no countdown text
        // and a GONE view.
        long modelSaleTime = 0;
        boolean modelSaleTimeInt0 = false;
        String modelSaleTimeInt0TimeUtilsFormatTime = null;
        int modelSaleTimeInt0ViewVISIBLEViewGONE = 0;

        // Either the model bit or the refresh bit starts the reads; bits 0x4 to 0x20 are added
        // below to this local copy only.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.brandName
                    modelBrandName = model.getBrandName();
                    // read model.cutPrice
                    modelCutPrice = model.getCutPrice();
                    // read model.saleTime
                    modelSaleTime = model.getSaleTime();
                }


                // read model.saleTime > 0
                modelSaleTimeInt0 = (modelSaleTime) > (0);
            // Repeats the outer mask test, so one pair of branch bits is always recorded when this
            // block runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSaleTimeInt0) {
                        // Bits 3 and 5 mark the saleTime > 0 side of the countdown and visibility
                        // conditionals in the flag map.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        // A saleTime of 0 or less, including the one from a null model, records
                        // bits 2 and 4 instead.
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.saleTime > 0 ? TimeUtils.formatTime(model.saleTime * 1000 - System.currentTimeMillis(), true) : null
                modelSaleTimeInt0TimeUtilsFormatTime = ((modelSaleTimeInt0) ? (com.app.shanjiang.util.TimeUtils.formatTime(((modelSaleTime) * (1000)) - (System.currentTimeMillis()), true)) : (null));
                // read model.saleTime > 0 ? View.VISIBLE : View.GONE
                modelSaleTimeInt0ViewVISIBLEViewGONE = ((modelSaleTimeInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImg, modelImgUrl);
            TextViewBindingAdapter.setText(this.brandName, modelBrandName);
            TextViewBindingAdapter.setText(this.cutPrice, modelCutPrice);
            // Example: saleTime 1000 with the clock at 999000 ms passes 1000 * 1000 - 999000 =
            // 1000 ms to TimeUtils.formatTime with true. Multiplying by 1000 lines saleTime up
            // with currentTimeMillis, and only saleTime > 0 is tested, not the sign of the
            // difference.
            TextViewBindingAdapter.setText(this.saleTimeTv, modelSaleTimeInt0TimeUtilsFormatTime);
            // GONE rather than INVISIBLE, so a row without a sale gives up the space the time text
            // would take.
            this.saleTimeTv.setVisibility(modelSaleTimeInt0ViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.saleTime > 0 ? TimeUtils.formatTime(model.saleTime * 1000 - System.currentTimeMillis(), true) : null
        flag 3 (0x8L): model.saleTime > 0 ? TimeUtils.formatTime(model.saleTime * 1000 - System.currentTimeMillis(), true) : null
        flag 4 (0x10L): model.saleTime > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.saleTime > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
