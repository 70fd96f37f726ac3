/*
 * Wires one click listener to the footprint and back-to-top image views of the floating index.
 * setListener stores the listener, raises bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock, wraps the listener in a reused OnClickListenerImpl and gives
 * that same wrapper to both views. A null listener reaches both views as null, which removes their
 * click handling.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Floating index of a goods list: footprint and back-to-top buttons with the position counter.
 */
public class IndexLayoutBindingImpl extends IndexLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bound attributes are mapped by id; slots 0 to 2 hold the tagged root,
        // footprint and back-to-top views.
        sViewsWithIds.put(R.id.gs_gridview_index_relay, 3);
        sViewsWithIds.put(R.id.gs_gridview_index_text, 4);
        sViewsWithIds.put(R.id.gs_gridview_total_text, 5);
    }
    // views
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IndexLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IndexLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in the order of the base constructor's parameters: footprint 1, root 0, relay 3,
        // index text 4, top 2, total text 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Only the three tagged views have their layout tag cleared; the id-mapped views have none
        // to clear.
        this.gsGridviewIndexAll.setTag(null);
        this.gsFootprint.setTag(null);
        this.gsGridviewIndexTop.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it drops a pending listener bit, and the
                // 0x3 mask in executeBindings still catches it.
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
        // 21 is the only variable id accepted; other ids return false without touching the
        // listener.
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
            // The new listener reaches the views only on the next executeBindings, not during this
            // call.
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
        android.view.View.OnClickListener listenerOnClick = null;

        // The mask 0x3 covers the listener bit and the full-refresh bit, so either one rewires
        // both views; after setListener the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // The wrapper is created once and reused; setValue swaps its target, so views already
            // holding it call the new listener.
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        // Both image views get the same wrapper, or null when there is no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.gsFootprint.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.gsGridviewIndexTop.setOnClickListener(listenerOnClick);
        }
    }
    /**
     * Adapts a ViewOnClickListener to View.OnClickListener by forwarding each click to the stored
     * target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever a view holds this wrapper, since executeBindings only
            // attaches it after setValue with a non-null listener.
            this.value.onClick(arg0);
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
