/*
 * Renders a product row from a ProductListDataModel. The image URL goes to BindingConfig.loadImage
 * for ivProduct, and the name goes into tvProductName. The shop price is formatted through the
 * money string, and the stock text is the stock string followed by the stock value.
 * tvProductSelect is VISIBLE only when the model reports it is in the shop, and GONE otherwise.
 * Dirty bits set by setModel or invalidateAll under the lock decide when executeBindings
 * recomputes and writes all five views.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRetailSelectProductViewBindingImpl extends ItemRetailSelectProductViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries an expression, so no id-only table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRetailSelectProductViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots. Slot 0 is the root, and slots 1 to 5 are the product views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRetailSelectProductViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are crossed: tvProductSelect receives slot 5 and tvProductStock receives
        // slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // All six views have their tags cleared, because every one of them is bound to an
        // expression.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductPrice.setTag(null);
        this.tvProductSelect.setTag(null);
        this.tvProductStock.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits and forces every view to be written.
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
        // Id 25 is cast to ProductListDataModel. Other ids return false and change nothing.
        if (25 == variableId) {
            setModel((com.app.shanjiang.retail.model.ProductListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.retail.model.ProductListDataModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 25 is reported to property-change listeners before the rebind is requested.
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
        synchronized(this) {
            // The snapshot and reset happen in one locked step, so a model set during this pass
            // triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.ProductListDataModel model = mModel;
        java.lang.String modelImgUrl = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelShopPrice = null;
        java.lang.String modelStock = null;
        boolean modelInShop = false;
        java.lang.String tvProductPriceAndroidStringMoneyModelShopPrice = null;
        java.lang.String tvProductStockAndroidStringStockModelStock = null;
        int modelInShopViewVISIBLEViewGONE = 0;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so every value
        // below is computed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, modelInShop stays false, so tvProductSelect ends up GONE. The
                // string fields stay null.
                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.shopPrice
                    modelShopPrice = model.getShopPrice();
                    // read model.stock
                    modelStock = model.getStock();
                    // read model.inShop
                    modelInShop = model.isInShop();
                }
                // read @string/money
                tvProductPriceAndroidStringMoneyModelShopPrice = tvProductPrice.getResources().getString(com.app.shanjiang.R.string.money, modelShopPrice);
                // read (@string/stock) + (model.stock)
                tvProductStockAndroidStringStockModelStock = (tvProductStock.getResources().getString(com.app.shanjiang.R.string.stock)) + (modelStock);
                // read model.inShop ? View.VISIBLE : View.GONE
                modelInShopViewVISIBLEViewGONE = ((modelInShop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.ivProduct, modelImgUrl);
            // The name, formatted price, select visibility and stock text are applied together
            // with the image load, all under one mask test.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, modelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPrice, tvProductPriceAndroidStringMoneyModelShopPrice);
            this.tvProductSelect.setVisibility(modelInShopViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductStock, tvProductStockAndroidStringStockModelStock);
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
