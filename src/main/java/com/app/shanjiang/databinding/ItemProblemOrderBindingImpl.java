/*
 * Fills an order row from an OrderListDataModel. The order number and order state go straight into
 * two TextViews. The goods count and order amount are first formatted into the order_goods_number
 * and money string resources, then shown. setModel and invalidateAll raise bits in mDirtyFlags
 * under the lock and request a rebind, and executeBindings takes those bits, reads the model and
 * writes all four texts.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemProblemOrderBindingImpl extends ItemProblemOrderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, and they occupy slots 5, 6 and 7. Slots 1
        // to 4 hold the expression-bound text views.
        sViewsWithIds.put(com.app.shanjiang.R.id.order_head_layout, 5);
        sViewsWithIds.put(com.app.shanjiang.R.id.goods_items_layout, 6);
        sViewsWithIds.put(com.app.shanjiang.R.id.wait_other_pay_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProblemOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProblemOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed to the base constructor in its parameter order, not in index order.
        // A change to that order would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the four views whose text is set here. The id-only
        // views keep theirs.
        this.orderNo.setTag(null);
        this.orderState.setTag(null);
        this.goodsNumTv.setTag(null);
        this.goodsPriceTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits and forces a full rebind.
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
        // Id 25 is cast to OrderListDataModel. Any other id returns false.
        if (25 == variableId) {
            setModel((com.app.shanjiang.order.model.OrderListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.order.model.OrderListDataModel Model) {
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
            // The flags are copied and cleared together under the lock, so a model change made
            // during the pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.order.model.OrderListDataModel model = mModel;
        java.lang.String modelOrderNo = null;
        java.lang.String modelOrderState = null;
        java.lang.String modelNum = null;
        java.lang.String modelOrderAmount = null;
        java.lang.String goodsNumTvResourcesStringOrderGoodsNumberModelNum = null;
        java.lang.String goodsPriceTvResourcesStringMoneyModelOrderAmount = null;

        // For example, setModel turns 0 into 0x1, and 0x1 & 0x3 = 1, so all four values are
        // recomputed. The format strings are fetched through each target view's own Resources.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four fields stay null. The two resource strings are still
                // formatted, with null as their argument.
                if (model != null) {
                    // read model.orderNo
                    modelOrderNo = model.getOrderNo();
                    // read model.orderState
                    modelOrderState = model.getOrderState();
                    // read model.num
                    modelNum = model.getNum();
                    // read model.orderAmount
                    modelOrderAmount = model.getOrderAmount();
                }
                // read @string/order_goods_number
                goodsNumTvResourcesStringOrderGoodsNumberModelNum = goodsNumTv.getResources().getString(com.app.shanjiang.R.string.order_goods_number, modelNum);
                // read @string/money
                goodsPriceTvResourcesStringMoneyModelOrderAmount = goodsPriceTv.getResources().getString(com.app.shanjiang.R.string.money, modelOrderAmount);
        }
        // All four texts are written in one block, under the same mask as the reads that produced
        // them.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, modelOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderState, modelOrderState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumTv, goodsNumTvResourcesStringOrderGoodsNumberModelNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceTv, goodsPriceTvResourcesStringMoneyModelOrderAmount);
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
