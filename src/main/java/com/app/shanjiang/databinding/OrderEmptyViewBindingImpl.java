/*
 * Connects the order_empty_view views to a ViewOnClickListener. The constructor finds the views,
 * setListener or setVariable records a change in mDirtyFlags and requests a rebind, and
 * executeBindings later wraps the listener and sets it on shoppingBtn. mDirtyFlags is only read
 * and written under the object's lock, so a setter on one thread and the rebind on another do not
 * lose bits. Bit 0x1 marks a changed listener and bit 0x2 a full invalidation; either one makes
 * the button be reassigned.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public class OrderEmptyViewBindingImpl extends OrderEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the TextView's id to slot 2 of the bindings array; the root and the button are
        // located without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_empty_tv, 2);
    }
    /**
     * One wrapper is reused across rebinds; it is created on the first rebind that sees a non-null
     * listener.
     */
    private OrderEmptyViewBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public OrderEmptyViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slot 0 holds the root LinearLayout, slot 1 the
        // Button and slot 2 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderEmptyViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags these two views carried for lookup, so the tags do not stay on them
        // after binding.
        this.orderEmptyLayout.setTag(null);
        this.shoppingBtn.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings assigns the click listener, which is
        // null while no listener has been set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 21 is ignored and returns false; a value that is not a
        // ViewOnClickListener throws ClassCastException on the cast.
        if (21 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the change first; requestRebind then schedules
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // update sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the button is
        // reassigned even when the listener has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // When listener is null the local stays null, and the button's click listener
                    // is cleared below instead of being given a wrapper.
                    androidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.shoppingBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    // Forwards clicks to the bound ViewOnClickListener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
