/*
 * Fills the mini-program share card from a ShareWxMiniModel with a discount text, the current
 * price and the old price. Both prices are formatted through the money string. mapBindings
 * collects five views, with goods_image found by id only, and the constructor hands the image and
 * old-price view to the parent while keeping the root ScrollView and two text views itself.
 * setModel and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and writes all three texts whenever either bit is set; it
 * does not touch the image view.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemShareWxminiprogramBindingImpl extends ItemShareWxminiprogramBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // goods_image has no binding expression, so it is found by id and placed in slot 4, after
        // slots 0 to 3, which hold the root and the expression-bound views.
        sViewsWithIds.put(com.app.shanjiang.R.id.goods_image, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemShareWxminiprogramBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 discount, 2 current price, 3 old price, 4 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShareWxminiprogramBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.oldPrice.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains after this, overwriting the all-ones start value. Mask 0x3
                // in executeBindings still catches it.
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
        // Any other id returns false. A value that is not a ShareWxMiniModel throws
        // ClassCastException at the cast.
        if (25 == variableId) {
            setModel((com.app.shanjiang.goods.model.ShareWxMiniModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.goods.model.ShareWxMiniModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the model changed. Every view here depends only on the model, so this
            // triggers the same full text update as invalidateAll.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel that arrives mid-binding
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.goods.model.ShareWxMiniModel model = mModel;
        java.lang.String modelDiscount = null;
        java.lang.String modelCurrentPrice = null;
        java.lang.String modelOldPrice = null;
        java.lang.String mboundView2AndroidStringMoneyModelCurrentPrice = null;
        java.lang.String oldPriceAndroidStringMoneyModelOldPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three strings null. Both prices are still formatted with
                // the money string, using a null argument.
                if (model != null) {
                    // read model.discount
                    modelDiscount = model.getDiscount();
                    // read model.currentPrice
                    modelCurrentPrice = model.getCurrentPrice();
                    // read model.oldPrice
                    modelOldPrice = model.getOldPrice();
                }
                // read @string/money
                mboundView2AndroidStringMoneyModelCurrentPrice = mboundView2.getResources().getString(com.app.shanjiang.R.string.money, modelCurrentPrice);
                // read @string/money
                oldPriceAndroidStringMoneyModelOldPrice = oldPrice.getResources().getString(com.app.shanjiang.R.string.money, modelOldPrice);
        }
        // This uses the same mask as the read step, so the texts are written exactly when they
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringMoneyModelCurrentPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, oldPriceAndroidStringMoneyModelOldPrice);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
