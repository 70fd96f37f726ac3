/*
 * Routes clicks on relWx, relZfb and buyBtn to a ViewOnClickListener. The constructor maps eight
 * views, hands seven to the parent, and creates three OnClickListener callbacks numbered 1 to 3;
 * each calls back into _internalCallbackOnClick with its number. executeBindings attaches those
 * callbacks only on the full-refresh bit, because each callback reads mListener when the click
 * happens rather than when binding runs. A later setListener therefore takes effect on the next
 * click without the views being rebound.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemTempMemberPaymentBindingImpl extends ItemTempMemberPaymentBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry no expressions and are found only by id. They sit in slots 4 to
        // 7, after the root and the three clickable views.
        sViewsWithIds.put(com.app.shanjiang.R.id.member_renew_tv, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.pay_check_btn1, 5);
        sViewsWithIds.put(com.app.shanjiang.R.id.pay_check_btn2, 6);
        sViewsWithIds.put(com.app.shanjiang.R.id.buy_price_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    @Nullable
    private final android.view.View.OnClickListener mCallback401;
    @Nullable
    private final android.view.View.OnClickListener mCallback402;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTempMemberPaymentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 relWx, 2 relZfb, 3 buyBtn, 4 memberRenewTv, 5 payCheckBtn1, 6
        // payCheckBtn2, 7 buyPriceTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTempMemberPaymentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relWx.setTag(null);
        this.relZfb.setTag(null);
        this.buyBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mCallback401 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback402 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        // Called after the three callbacks are assigned, so the first binding pass has them to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which is the bit executeBindings tests before attaching the click
                // callbacks.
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
        // Only id 21 is accepted and others return false. A value that is not a
        // ViewOnClickListener throws ClassCastException.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so setting the listener reattaches nothing. The
            // callbacks pick up the new listener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;

        // Example: after setListener alone the flags are 0x1, 0x1 & 0x2 is zero, and nothing is
        // reattached. After invalidateAll they are 0x2, and all three callbacks are set.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.relWx.setOnClickListener(mCallback400);
            this.relZfb.setOnClickListener(mCallback401);
            this.buyBtn.setOnClickListener(mCallback402);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with. Any other value matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // mListener is read at click time, and a null listener makes the click a no-op.
                // The clicked view is passed through to onClick unchanged.
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
