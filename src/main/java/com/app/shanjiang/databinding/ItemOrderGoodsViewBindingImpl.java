/*
 * Binds one ordered-goods row from three inputs: an OrderGoodsModel, an order-state string and an
 * OnViewItemClickListener. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits, reads the model's getters, builds
 * the count and price text, and picks visibility for the state label, the show button and the
 * return layout. Model-only text is rewritten when the model bit or the full-invalidate bit is
 * set, while visibility that depends on baskVisible(orderState) is also recomputed when only
 * orderState changes. Clicks on the show button come back through _internalCallbackOnClick, which
 * reads the current listener and model at click time.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Implements the click-callback Listener so that the show button's click handler can call back
 * into this binding.
 */
public class ItemOrderGoodsViewBindingImpl extends ItemOrderGoodsViewBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 10 to 13 of the bindings array to views that carry no binding expressions.
        // Slots 0 to 9 are the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_layout, 10);
        sViewsWithIds.put(R.id.layout_cor, 11);
        sViewsWithIds.put(R.id.ll_textview, 12);
        sViewsWithIds.put(R.id.gs_line, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ItemOrderGoodsViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, one slot for each tracked view (indices 0 to 13),
        // before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOrderGoodsViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are registered, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags on the bound views now that mapBindings has found them.
        this.colorTv.setTag(null);
        this.goodsItemIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.numberTv.setTag(null);
        this.priceTv.setTag(null);
        this.showBtn.setTag(null);
        this.showReturnLayout.setTag(null);
        this.sizeTv.setTag(null);
        this.stateTv.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback30 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Invalidating here leaves mDirtyFlags at 0x8, which passes every mask in executeBindings
        // (0x9, 0xb and 0x8), so the first pass writes every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already satisfies every mask that the
                // model and orderState bits would.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set. This layout has no included
        // bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 25, 28 and 13 match the ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false, so the caller learns that this layout has no such variable.
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((com.app.shanjiang.order.model.OrderGoodsModel) variable);
        }
        else if (28 == variableId) {
            setOrderState((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setGoodsListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.order.model.OrderGoodsModel Model) {
        // Stores the model first and then sets bit 0x1 under the lock, so a concurrent
        // executeBindings never sees the bit without the new value. requestRebind schedules the
        // binding pass instead of running it here.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOrderState(@Nullable java.lang.String OrderState) {
        this.mOrderState = OrderState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setGoodsListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener GoodsListener) {
        // Bit 0x4 appears in none of executeBindings' masks, so changing the listener rewrites no
        // view. The click callback reads mGoodsListener at the moment a click happens.
        this.mGoodsListener = GoodsListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field was registered (local field count 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs after this point
        // leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.order.model.OrderGoodsModel Model = mModel;
        java.lang.String modelNum = null;
        java.lang.String modelPrice = null;
        java.lang.String orderState = mOrderState;
        int showBtnViewVISIBLEViewGONE = 0;
        java.lang.String modelReturnStatus = null;
        java.lang.String modelColor = null;
        java.lang.String nameTvMModelGoodsName = null;
        boolean modelBaskVisibleOrderState = false;
        java.lang.String numberTvModelNumOtimes = null;
        boolean stateTvMModelReturnStatusNameJavaLangStringEmpty = false;
        java.lang.String priceTvMModelPriceRMBModelPrice = null;
        int stateTvViewGONEViewVISIBLE = 0;
        boolean showReturnLayoutVisible = false;
        int showReturnLayoutViewVISIBLEViewGONE = 0;
        java.lang.String sizeTvMModelSkuSize = null;
        java.lang.String goodsItemIvMModelImgUrl = null;
        boolean nameTvMModelReturnStatusJavaLangStringEmpty = false;
        boolean modelReturnStatusNameNotEmpty = false;
        java.lang.String stateTvMModelReturnStatusName = null;

        // 0xb covers the model, orderState and full-invalidate bits. A listener-only change (0x4)
        // skips all the work below.
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs only for a model change or full invalidate. Example: num "2" and price "39.9"
            // give "× 2" and "¥39.9". With a null model every getter value stays null, and Java
            // concatenation gives "× null" and "¥null".
            if ((dirtyFlags & 0x9L) != 0) {

                if (Model != null) {
                    // read model.imgUrl
                    goodsItemIvMModelImgUrl = Model.getImgUrl();
                    // read model.num
                    modelNum = Model.getNum();
                    // read model.returnStatus
                    modelReturnStatus = Model.getReturnStatus();
                    // read model.color
                    modelColor = Model.getColor();
                    // read model.price
                    modelPrice = Model.getPrice();
                    // read model.goodsName
                    nameTvMModelGoodsName = Model.getGoodsName();
                    // read model.skuSize
                    sizeTvMModelSkuSize = Model.getSkuSize();
                }


                // read ('× ') + (model.num)
                numberTvModelNumOtimes = ("× ") + (modelNum);


                // read model.returnStatus.empty
                nameTvMModelReturnStatusJavaLangStringEmpty = android.text.TextUtils.isEmpty(modelReturnStatus);
                // read ('¥') + (model.price)
                priceTvMModelPriceRMBModelPrice = ("¥") + (modelPrice);
            if((dirtyFlags & 0x9L) != 0) {
                if(nameTvMModelReturnStatusJavaLangStringEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.returnStatus.empty ? View.GONE : View.VISIBLE
                stateTvViewGONEViewVISIBLE = nameTvMModelReturnStatusJavaLangStringEmpty ? View.GONE : View.VISIBLE;
            }
                // Also runs when only orderState changed, because baskVisible takes orderState.
                // With a null model, returnStatusName stays null and baskVisible stays false, so
                // the button and the return layout end up GONE.
                if (Model != null) {
                    // read model.returnStatusName
                    stateTvMModelReturnStatusName = Model.getReturnStatusName();
                    // read model.baskVisible(orderState)
                    modelBaskVisibleOrderState = Model.baskVisible(orderState);
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelBaskVisibleOrderState) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read model.returnStatusName.empty
                stateTvMModelReturnStatusNameJavaLangStringEmpty = android.text.TextUtils.isEmpty(stateTvMModelReturnStatusName);


                // read model.baskVisible(orderState) ? View.VISIBLE : View.GONE
                showBtnViewVISIBLEViewGONE = modelBaskVisibleOrderState ? View.VISIBLE : View.GONE;
                // read model.returnStatusName.empty ? false : true
                modelReturnStatusNameNotEmpty = stateTvMModelReturnStatusNameJavaLangStringEmpty ? false : true;
            if((dirtyFlags & 0xbL) != 0) {
                if(modelReturnStatusNameNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

        }

        // Example: returnStatusName "" with baskVisible true gives VISIBLE. returnStatusName
        // "Refunding" gives VISIBLE whatever baskVisible returns. Empty name with false gives
        // GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // the return layout shows when there is a return status name or the bask button is visible
                showReturnLayoutVisible = modelReturnStatusNameNotEmpty ? true : modelBaskVisibleOrderState;
            if((dirtyFlags & 0xbL) != 0) {
                if(showReturnLayoutVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                showReturnLayoutViewVISIBLEViewGONE = showReturnLayoutVisible ? View.VISIBLE : View.GONE;
        }

        // stateTv shows returnStatusName, but its visibility comes from returnStatus. With
        // returnStatus "" the label is GONE even if a name is set.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorTv, modelColor);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsItemIv, goodsItemIvMModelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, nameTvMModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, numberTvModelNumOtimes);
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.priceTv, priceTvMModelPriceRMBModelPrice, 9);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTv, sizeTvMModelSkuSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, stateTvMModelReturnStatusName);
            this.stateTv.setVisibility(stateTvViewGONEViewVISIBLE);
        }
        // Registers the click listener only on full invalidate. mCallback30 never changes, and it
        // reads the listener and model at click time, so later setter calls need no
        // re-registration.
        if ((dirtyFlags & 0x8L) != 0) {

            this.showBtn.setOnClickListener(mCallback30);
        }
        // Uses the wider 0xb mask, so an orderState change alone still updates the button and
        // layout visibility while leaving the text views untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            this.showBtn.setVisibility(showBtnViewVISIBLEViewGONE);
            this.showReturnLayout.setVisibility(showReturnLayoutViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.app.shanjiang.order.model.OrderGoodsModel model = mModel;
        // goodsListener
        com.app.shanjiang.listener.OnViewItemClickListener goodsListener = mGoodsListener;
        // goodsListener != null
        boolean goodsListenerNull = false;



        // With no listener set, the click is dropped. The model is passed on as read and may be
        // null.
        goodsListenerNull = (goodsListener) != (null);
        if (goodsListenerNull) {


            goodsListener.onItemViewClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): orderState
        flag 2 (0x4L): goodsListener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.baskVisible(orderState) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.baskVisible(orderState) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.returnStatus.empty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.returnStatus.empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): showReturnLayout visibility
        flag 9 (0x200L): showReturnLayout visibility
        flag 10 (0x400L): model.returnStatusName.empty ? false : true
        flag 11 (0x800L): model.returnStatusName.empty ? false : true
    flag mapping end*/
}
