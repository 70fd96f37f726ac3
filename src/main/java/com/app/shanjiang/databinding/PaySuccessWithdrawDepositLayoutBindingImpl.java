/*
 * Binds two variables onto the pay-success withdraw-deposit layout: a Boolean flag that shows or
 * hides the root LinearLayout, and a click listener set on both the round share button and the
 * "know more" view. Each setter ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and touches only the
 * views whose bits are set. Bit 0x1 is the listener, 0x2 the flag and 0x4 the full refresh from
 * invalidateAll, so mask 0x5 selects the listener work and 0x6 the visibility work.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class PaySuccessWithdrawDepositLayoutBindingImpl extends PaySuccessWithdrawDepositLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.withdraw_deposit_title_tv, 3);
        sViewsWithIds.put(R.id.withdraw_deposit_count_down_tv, 4);
        sViewsWithIds.put(R.id.withdraw_deposit_money_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public PaySuccessWithdrawDepositLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one slot for each indexed view 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaySuccessWithdrawDepositLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. None are tracked, which is why
        // onFieldChange always returns false. The casts hand the array slots to the superclass in
        // its constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that the layout put on these views, so the binding is no longer tied to
        // them and their tag is free for other use.
        this.mboundView0.setTag(null);
        this.shareFriendWithdrawDepositBtn.setTag(null);
        this.withdrawDepositKnowMore.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both variables even if
        // neither setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 falls inside both the 0x5 and 0x6 masks,
                // so any bits set earlier would change nothing.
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

    /**
     * 21 and 29 are the property ids that setListener and setPaySuccess announce. Any other id
     * returns false, which tells the caller this layout has no such variable. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (29 == variableId) {
            setPaySuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that the value changed. requestRebind only schedules
        // executeBindings; it does not run it now.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPaySuccess(@Nullable java.lang.Boolean PaySuccess) {
        this.mPaySuccess = PaySuccess;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // pass then marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        java.lang.Boolean paySuccess = mPaySuccess;
        boolean paySuccessBoolean = false;
        android.view.View.OnClickListener ListenerOnClickAndroidViewViewOnClickListener = null;
        int paySuccessViewVISIBLEPaySuccessViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener, the local listener stays null, so both views have their
                // click listeners removed at the end of the method.
                if (Listener != null) {
                    // read listener::onClick
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One wrapper is created lazily and reused. setValue swaps the target and
                    // returns the same wrapper.
                    ListenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read paySuccess
                paySuccessBoolean = android.databinding.ViewDataBinding.safeUnbox(paySuccess);
            if((dirtyFlags & 0x6L) != 0) {
                if(paySuccessBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read paySuccess ? View.VISIBLE : View.GONE
                paySuccessViewVISIBLEPaySuccessViewGONE = ((paySuccessBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(paySuccessViewVISIBLEPaySuccessViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.shareFriendWithdrawDepositBtn.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
            this.withdrawDepositKnowMore.setOnClickListener(ListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Adapts the app's ViewOnClickListener to Android's View.OnClickListener by forwarding each
     * click to it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.app.shanjiang.listener.ViewOnClickListener value;
        @Override
        public void onClick(View arg0) {
            // value is non-null here because setValue returns null for a null value, so this
            // wrapper is never installed without a target.
            value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
