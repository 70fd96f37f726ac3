/*
 * Binds one order row to three variables: an OrderListDataModel, an OrderQueryType and an
 * OnViewItemClickListener. Each setter stores its variable, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits to choose which views to refresh.
 * Model values set the order number, state, goods count, delivery text and boost label, and make
 * each action button either visible and clickable or gone and unclickable. The delivery row shows
 * only when the model allows it and the query type is WAITRECEIVE. Ten click callbacks, each
 * tagged with a source id, all lead to _internalCallbackOnClick, which passes the clicked view and
 * the current model to the listener.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Implementing the Listener interface lets each callback object call back into this instance with
 * its own source id, so one method serves every clickable view.
 */
public class ItemOrderViewBindingImpl extends ItemOrderViewBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array for views that are only held as
     * references and never updated by executeBindings, so slots 17 to 24 are filled by id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_head_layout, 17);
        sViewsWithIds.put(R.id.goods_items_layout, 18);
        sViewsWithIds.put(R.id.wait_other_pay_tv, 19);
        sViewsWithIds.put(R.id.goods_price_tv, 20);
        sViewsWithIds.put(R.id.action_layout, 21);
        sViewsWithIds.put(R.id.btns_line, 22);
        sViewsWithIds.put(R.id.btn_line, 23);
        sViewsWithIds.put(R.id.help_count_down_bt, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows model.isShowBoostButton(); it has no public name, so it
     * is kept here rather than in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Shows model.getBoostButtonText(); it is updated in the same block as the boost container.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Each callback wraps this binding together with a fixed source id and is created once in the
     * constructor, then reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * The 25 passed to mapBindings is the size of the bindings array, one more than the highest
     * slot index (24) used here and in sViewsWithIds.
     */
    public ItemOrderViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, because that constructor
        // reads views out of the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemOrderViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Each following cast must match the base class's
        // parameter order; reordering them would put the wrong view into the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (com.app.shanjiang.view.countdown.CountdownView) bindings[24]
            , (com.app.shanjiang.view.drawable.RoundLinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag on each bound view after mapBindings has located it.
        this.buyAgainBtn.setTag(null);
        this.cancelOrderBtn.setTag(null);
        this.confirmationReceiptBtn.setTag(null);
        this.contactKefuBtn.setTag(null);
        this.deleteOrderBtn.setTag(null);
        this.deliveryLayout.setTag(null);
        this.deliveryText.setTag(null);
        this.goodsNumTv.setTag(null);
        this.helpLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.orderNo.setTag(null);
        this.orderState.setTag(null);
        this.otherPayAgainBtn.setTag(null);
        this.otherPaySuccessBtn.setTag(null);
        this.payBtn.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // listeners
        mCallback15 = new com.app.shanjiang.generated.callback.OnClickListener(this, 7);
        // The integer given to each callback is the sourceId that _internalCallbackOnClick
        // switches on. For example, mCallback11 carries 3 and is attached to deleteOrderBtn, while
        // mCallback9 carries 1 and goes to deliveryLayout.
        mCallback11 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.app.shanjiang.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.app.shanjiang.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.app.shanjiang.generated.callback.OnClickListener(this, 9);
        mCallback13 = new com.app.shanjiang.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.app.shanjiang.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.app.shanjiang.generated.callback.OnClickListener(this, 10);
        // Ensures the first executeBindings sees the full-rebind bit, so every block runs once,
        // including the one that attaches the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending variable bits are replaced, but 0x8 alone
                // passes every mask that executeBindings tests (0xb, 0x9 and 0x8), so nothing is
                // skipped.
                mDirtyFlags = 0x8L;
        }
        // The actual view update happens later in executeBindings, not in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the listener bit 0x4, even though that bit triggers no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 25 = model, 33 = queryType, 21 = listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((com.app.shanjiang.order.model.OrderListDataModel) variable);
        }
        else if (33 == variableId) {
            setQueryType((com.app.shanjiang.order.OrderQueryType) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.order.model.OrderListDataModel Model) {
        // The field is written before the flag is raised, so a rebind that sees bit 0x1 also reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Nothing is redrawn here; the dirty bit makes the next executeBindings re-read every
        // model value.
        super.requestRebind();
    }
    @Override
    public void setQueryType(@Nullable com.app.shanjiang.order.OrderQueryType QueryType) {
        this.mQueryType = QueryType;
        synchronized(this) {
            // Bit 0x2 on its own passes only the 0xb mask. A query type change therefore
            // recomputes delivery-row visibility but skips re-reading the other model values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x4. Click handlers read mListener at click time,
            // so a new listener takes effect on the next click without any view change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed object ever triggers a rebind; only the
        // setters and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A setter that runs
        // while the views are being bound then raises fresh bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. When model is null, these defaults are what get
        // bound: empty texts, every model-driven button GONE and not clickable.
        java.lang.String modelDeliveryText = null;
        java.lang.String modelBoostButtonText = null;
        java.lang.String modelOrderNo = null;
        java.lang.String modelNum = null;
        java.lang.String goodsNumTvResourcesStringOrderGoodsNumberModelNum = null;
        boolean queryTypeWAITRECEIVE = false;
        com.app.shanjiang.order.model.OrderListDataModel model = mModel;
        int modelAgainProxyPayVisibleViewVISIBLEViewGONE = 0;
        boolean modelAgainProxyPayVisible = false;
        boolean modelReceiptVisible = false;
        int modelReceiptVisibleViewGONEViewVISIBLE = 0;
        int modelPaymentVisibleViewGONEViewVISIBLE = 0;
        int modelProxyPayVisibleViewGONEViewVISIBLE = 0;
        boolean modelProxyPayVisible = false;
        int modelIsShowBoostButtonViewGONEViewVISIBLE = 0;
        boolean modelIsShowBoostButton = false;
        boolean modelPaymentVisible = false;
        int modelCancelVisibleViewGONEViewVISIBLE = 0;
        int modelDeleteVisibleViewGONEViewVISIBLE = 0;
        boolean modelCancelVisible = false;
        boolean modelDeleteVisible = false;
        boolean modelAgainBuyVisible = false;
        int modelAgainBuyVisibleViewVISIBLEViewGONE = 0;
        int modelContactKefuVisibleViewVISIBLEViewGONE = 0;
        boolean modelContactKefuVisible = false;
        com.app.shanjiang.order.model.OrderDeliveryModel modelDelivery = null;
        java.lang.String modelOrderState = null;
        com.app.shanjiang.order.OrderQueryType queryType = mQueryType;
        int modelIsViewDeliveryQueryTypeWAITRECEIVEViewVISIBLEViewGONE = 0;
        boolean modelIsViewDeliveryQueryTypeWAITRECEIVE = false;
        boolean modelIsViewDelivery = false;

        // 0xb is model (0x1), queryType (0x2) and full rebind (0x8). For example, after setModel
        // the flags are 0x1, and 0x1 & 0xb = 0x1, so this block runs.
        if ((dirtyFlags & 0xbL) != 0) {


            // 0x9 is model or full rebind, so a queryType-only change (0x2 & 0x9 = 0) skips every
            // model read below.
            if ((dirtyFlags & 0x9L) != 0) {

                // Every getter is read once into a local, so the model is not queried again while
                // the views are set.
                if (model != null) {
                    // read model.againProxyPayVisible()
                    modelAgainProxyPayVisible = model.againProxyPayVisible();
                    // read model.getNum()
                    modelNum = model.getNum();
                    // read model.getOrderNo()
                    modelOrderNo = model.getOrderNo();
                    // read model.receiptVisible()
                    modelReceiptVisible = model.receiptVisible();
                    // read model.paymentVisible()
                    modelPaymentVisible = model.paymentVisible();
                    // read model.proxyPayVisible()
                    modelProxyPayVisible = model.proxyPayVisible();
                    // read model.isShowBoostButton()
                    modelIsShowBoostButton = model.isShowBoostButton();
                    // read model.cancelVisible()
                    modelCancelVisible = model.cancelVisible();
                    // read model.deleteVisible()
                    modelDeleteVisible = model.deleteVisible();
                    // read model.getBoostButtonText()
                    modelBoostButtonText = model.getBoostButtonText();
                    // read model.againBuyVisible()
                    modelAgainBuyVisible = model.againBuyVisible();
                    // read model.contactKefuVisible()
                    modelContactKefuVisible = model.contactKefuVisible();
                    // read model.getDelivery()
                    modelDelivery = model.getDelivery();
                    // read model.getOrderState()
                    modelOrderState = model.getOrderState();
                }
                // These higher bits are ORed only into the local copy and record which branch each
                // condition took. Of them, only 0x8000000L is tested later in this method.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelAgainProxyPayVisible) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelReceiptVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelPaymentVisible) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelProxyPayVisible) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsShowBoostButton) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelCancelVisible) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelDeleteVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelAgainBuyVisible) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelContactKefuVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Each boolean maps to View.VISIBLE or View.GONE; GONE also frees the button's
                // space in the action row.
                if(modelAgainProxyPayVisible) {
                        modelAgainProxyPayVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        modelAgainProxyPayVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                }
                    // read @string/order_goods_number
                    goodsNumTvResourcesStringOrderGoodsNumberModelNum = goodsNumTv.getResources().getString(R.string.order_goods_number, modelNum);
                if(modelReceiptVisible) {
                        modelReceiptVisibleViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        modelReceiptVisibleViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(modelPaymentVisible) {
                        modelPaymentVisibleViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        modelPaymentVisibleViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(modelProxyPayVisible) {
                        modelProxyPayVisibleViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        modelProxyPayVisibleViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(modelIsShowBoostButton) {
                        modelIsShowBoostButtonViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        modelIsShowBoostButtonViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(modelCancelVisible) {
                        modelCancelVisibleViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        modelCancelVisibleViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(modelDeleteVisible) {
                        modelDeleteVisibleViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        modelDeleteVisibleViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if(modelAgainBuyVisible) {
                        modelAgainBuyVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        modelAgainBuyVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if(modelContactKefuVisible) {
                        modelContactKefuVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        modelContactKefuVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // A model with no delivery object leaves modelDeliveryText null, and deliveryText
                // is then set to null.
                if (modelDelivery != null) {
                    // read model.getDelivery().getText()
                    modelDeliveryText = modelDelivery.getText();
                }
            }

            // This read sits outside the 0x9 block, so a queryType-only change still refreshes
            // isViewDelivery before the WAITRECEIVE check combines the two.
            if (model != null) {
                // read model.isViewDelivery()
                modelIsViewDelivery = model.isViewDelivery();
            }
            if((dirtyFlags & 0xbL) != 0) {
                // 0x8000000L is the only branch bit read afterwards: it gates the queryType
                // comparison below.
                if(modelIsViewDelivery) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        // queryType is compared only when isViewDelivery was true. Otherwise queryTypeWAITRECEIVE
        // stays false, which the conditional below ignores anyway.
        if ((0x8000000L & dirtyFlags) != 0) {

                    // read queryType == OrderQueryType.WAITRECEIVE
                    queryTypeWAITRECEIVE = (queryType) == (com.app.shanjiang.order.OrderQueryType.WAITRECEIVE);
        }
        // Trace: isViewDelivery true and queryType WAITRECEIVE give true and VISIBLE.
        // isViewDelivery false gives false and GONE whatever the query type is.
        if((dirtyFlags & 0xbL) != 0) {

                // read model.isViewDelivery() ? queryType == OrderQueryType.WAITRECEIVE : false
                modelIsViewDeliveryQueryTypeWAITRECEIVE = ((modelIsViewDelivery) ? (queryTypeWAITRECEIVE) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(modelIsViewDeliveryQueryTypeWAITRECEIVE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.isViewDelivery() ? queryType == OrderQueryType.WAITRECEIVE : false ? View.VISIBLE : View.GONE
                modelIsViewDeliveryQueryTypeWAITRECEIVEViewVISIBLEViewGONE = ((modelIsViewDeliveryQueryTypeWAITRECEIVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the model or a full rebind reaches here; queryType and listener changes never touch
        // these views.
        if ((dirtyFlags & 0x9L) != 0) {

            this.buyAgainBtn.setVisibility(modelAgainBuyVisibleViewVISIBLEViewGONE);
            // The third argument ties clickability to the same boolean as visibility, so a hidden
            // button cannot also be left clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.buyAgainBtn, mCallback13, modelAgainBuyVisible);
            this.cancelOrderBtn.setVisibility(modelCancelVisibleViewGONEViewVISIBLE);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.cancelOrderBtn, mCallback12, modelCancelVisible);
            // confirmationReceiptBtn, contactKefuBtn and deleteOrderBtn only change visibility
            // here. Their click listeners come from the 0x8 block and do not depend on the model.
            this.confirmationReceiptBtn.setVisibility(modelReceiptVisibleViewGONEViewVISIBLE);
            this.contactKefuBtn.setVisibility(modelContactKefuVisibleViewVISIBLEViewGONE);
            this.deleteOrderBtn.setVisibility(modelDeleteVisibleViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, modelDeliveryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumTv, goodsNumTvResourcesStringOrderGoodsNumberModelNum);
            this.mboundView14.setVisibility(modelIsShowBoostButtonViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelBoostButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, modelOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderState, modelOrderState);
            this.otherPayAgainBtn.setVisibility(modelAgainProxyPayVisibleViewVISIBLEViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.otherPayAgainBtn, mCallback16, modelAgainProxyPayVisible);
            this.otherPaySuccessBtn.setVisibility(modelProxyPayVisibleViewGONEViewVISIBLE);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.otherPaySuccessBtn, mCallback17, modelProxyPayVisible);
            this.payBtn.setVisibility(modelPaymentVisibleViewGONEViewVISIBLE);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.payBtn, mCallback15, modelPaymentVisible);
        }
        // These five listeners are fixed objects that do not depend on any variable, so they are
        // attached only on a full rebind, once after construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmationReceiptBtn.setOnClickListener(mCallback14);
            this.contactKefuBtn.setOnClickListener(mCallback10);
            this.deleteOrderBtn.setOnClickListener(mCallback11);
            this.deliveryLayout.setOnClickListener(mCallback9);
            this.helpLayout.setOnClickListener(mCallback18);
        }
        // Delivery-row visibility depends on both model and queryType, so it uses the wider 0xb
        // mask.
        if ((dirtyFlags & 0xbL) != 0) {

            // Set last, after the 0x8 block may already have attached mCallback9 to
            // deliveryLayout, so the layout keeps its listener whether it is shown or hidden.
            this.deliveryLayout.setVisibility(modelIsViewDeliveryQueryTypeWAITRECEIVEViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it forwards the clicked view and the current model. The
        // listener must tell the buttons apart from the view it receives, not from the source id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                // With no listener set, the click is ignored; the model may still be null and is
                // passed as it is.
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model
                com.app.shanjiang.order.model.OrderListDataModel model = mModel;
                // listener
                com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                if(listenerNotNull) {
                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            // Source ids outside 1 to 10 are never created by the constructor and fall through
            // with no action.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): queryType
        flag 2 (0x4L): listener
        flag 3 (0x8L): full rebind (invalidateAll)
        higher flags mark the true/false branches of the conditional bindings
    flag mapping end*/
}
