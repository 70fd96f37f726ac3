/*
 * Implements the pop-input dialog binding. setListener and setMaxLength store their value, set one
 * bit in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under
 * the instance lock to decide which views to update. The listener is wrapped in one reused
 * OnClickListenerImpl and attached to both RoundButtons, while the length limit goes to the
 * EditText. Bit 0x1 marks the listener, 0x2 the length and 0x4 a full invalidation, so the pass
 * after construction updates everything.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class DialogRetailPopInputBindingImpl extends DialogRetailPopInputBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and divider need id slots; the buttons and the EditText fill slots 1 to 3
        // through their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }
    @NonNull
    private final com.app.shanjiang.view.drawable.RoundLinearLayout mboundView0;
    /**
     * Reused across rebinds so that a new listener only swaps the wrapped value instead of
     * allocating another wrapper.
     */
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogRetailPopInputBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRetailPopInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.commonPopDialogCancelBtn.setTag(null);
        this.commonPopDialogContent.setTag(null);
        this.commonPopDialogSureBtn.setTag(null);
        this.mboundView0 = (com.app.shanjiang.view.drawable.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and both update branches in executeBindings test
                // for it.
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

    // 21 is the id of the listener variable, 22 that of maxLength
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (22 == variableId) {
            // A null value fails when the Integer is unboxed, and a value of another type fails
            // the cast.
            setMaxLength((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            // Copying and zeroing the flags inside the lock means that setter calls made during
            // the pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        int maxLength = mMaxLength;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x5L) != 0) {



                if (listener != null) {
                    // When listener is null the wrapper is left untouched and both buttons get a
                    // null click listener, which removes any earlier one.
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.commonPopDialogCancelBtn.setOnClickListener(androidViewViewOnClickListener);
            this.commonPopDialogSureBtn.setOnClickListener(androidViewViewOnClickListener);
        }
        // Example: after only setMaxLength(30) the flags are 0x2. Then 0x2 & 0x5 is 0, so the
        // buttons are skipped, and 0x2 & 0x6 is 0x2, so the EditText gets limit 30. mMaxLength
        // starts at 0, so a pass before any setMaxLength applies 0.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.commonPopDialogContent, maxLength);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Both buttons share this wrapper, so the forwarded view is what tells the listener
            // which button was clicked.
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
