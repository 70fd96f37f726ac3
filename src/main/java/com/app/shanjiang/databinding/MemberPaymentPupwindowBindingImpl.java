/*
 * Binds a membership price model and a click listener to the payment popup: the model supplies the
 * price text and its visibility, and the buy button's click goes to the listener. Three dirty bits
 * track the inputs: 0x1 for setModel, 0x2 for setListener and 0x4 for invalidateAll.
 * executeBindings tests mask 0x5 for the price views and 0x6 for the click handler, so changing
 * one variable rebinds only the views that depend on it. The flags, guarded by the object lock,
 * are the only state the setters and the binding pass share.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class MemberPaymentPupwindowBindingImpl extends MemberPaymentPupwindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 come from these ids. The constructor reads slots 0 to 2 as the root
        // RelativeLayout, the buy button and the price text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_renew_tv, 3);
        sViewsWithIds.put(R.id.payment_close_btn, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.payment_layout, 6);
    }
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public MemberPaymentPupwindowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberPaymentPupwindowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the three views this binding updates have their tags cleared. The close button,
        // renew text, line and payment layout are exposed as fields but bound to nothing here.
        this.buyBtn.setTag(null);
        this.buyPriceTv.setTag(null);
        this.paymentPupWindow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation rebinds the
                // price and the click handler.
                mDirtyFlags = 0x4L;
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
        // Id 25 routes to setModel and id 21 to setListener. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((com.app.shanjiang.user.model.MemberPayDetailBean) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.MemberPayDetailBean Model) {
        // Null is accepted, and the price view is then hidden on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            // The flags are copied and cleared under the lock. A setter that runs mid-pass
            // re-marks its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.model.MemberPayDetailBean model = mModel;
        java.lang.String modelPrice = null;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        boolean modelPriceIsEmpty = false;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        int BuyPriceTvAndroidVisibilityModelPriceIsEmptyVisibleGone = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the price null. TextUtils.isEmpty is true for both null and
                // an empty string, so either case hides the price view.
                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                }


                // read TextUtils.isEmpty(model.price)
                modelPriceIsEmpty = android.text.TextUtils.isEmpty(modelPrice);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelPriceIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(model.price) ? View.GONE : View.VISIBLE
                BuyPriceTvAndroidVisibilityModelPriceIsEmptyVisibleGone = ((modelPriceIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: after setModel alone the flags are 0x1. 0x1 & 0x6 is zero, so the click handler
        // stays as it was, while 0x1 & 0x5 is nonzero, so the price is rebound.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null listener leaves the local null, and the buy button then gets
                // setOnClickListener(null), dropping any earlier handler. Otherwise one
                // OnClickListenerImpl is created on first use and reused.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.buyBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is set even when the visibility below hides the view.
            TextViewBindingAdapter.setText(this.buyPriceTv, modelPrice);
            this.buyPriceTv.setVisibility(BuyPriceTvAndroidVisibilityModelPriceIsEmptyVisibleGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so no listener is installed. Otherwise it returns itself
         * for use inline.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the listener last passed to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): model.price
        flag 4 (0x10L): model.price
    flag mapping end*/
}
