/*
 * Keeps the pay-success dialog views in step with a listener and a model by using a bitmask of
 * dirty flags. Setters and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the mask, then updates only the views whose inputs changed. The model's
 * flash-stock and wealth strings go to the two text views, and one shared click adapter goes to
 * the my-account button and the close icon. The constructor resolves six view slots, clears their
 * binding tags and marks everything dirty, so the first pass fills every view.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Pay success dialog: the amount saved by the order, the wealth note and the save-to-my-account and close buttons.
 */
public class DialogPaySuccessLayoutBindingImpl extends DialogPaySuccessLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by id rather than by binding tag: the content layout takes no bound
        // values but still gets a field.
        sViewsWithIds.put(R.id.pay_success_content_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogPaySuccessLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a six-entry view array. Index 0 is the root RelativeLayout, 1 the money text, 2
        // the wealth text, 3 the my-account button, 4 the close icon and 5 the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPaySuccessLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags served only to locate these views during mapBindings, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.paySuccessMoneyTv.setTag(null);
        this.paySuccessWealthTv.setTag(null);
        this.paySuccessMineAccountBtn.setTag(null);
        this.closeDialogView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 intersects both 0x5 and 0x6 in executeBindings,
                // so the next pass rebinds both texts and both click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (25 == variableId) {
            setModel((com.app.shanjiang.model.PayResultResponce.PayResultData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 checks. A new listener rebinds the two click targets
            // but leaves the texts alone, since 0x1 & 0x6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setModel(@Nullable com.app.shanjiang.model.PayResultResponce.PayResultData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 matches only 0x6. A new model refreshes both texts, and 0x2 & 0x5 = 0 leaves
            // the click listeners untouched.
            mDirtyFlags |= 0x2L;
        }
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
            // The mask is taken and cleared under the lock, so a setter running during the pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.model.PayResultResponce.PayResultData model = mModel;
        android.view.View.OnClickListener listenerOnClick = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null listener, listenerOnClick stays null, so the two views below get null
            // and lose click handling.
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String modelFlashStock = null;
            // A null model yields null strings, so both text views are emptied rather than keeping
            // stale values.
            if (model != null) {
                modelFlashStock = model.getFlashStock();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paySuccessMoneyTv, modelFlashStock);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String modelMyWealth = null;
            if (model != null) {
                modelMyWealth = model.getMyWealth();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paySuccessWealthTv, modelMyWealth);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Both views share one adapter, so the ViewOnClickListener must tell them apart by the
            // view passed to onClick.
            this.paySuccessMineAccountBtn.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.closeDialogView.setOnClickListener(listenerOnClick);
        }
    }
    /**
     * A single reusable adapter. setValue swaps the target and returns this, or null for a null
     * listener, so its result can be assigned straight to views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue hands out this adapter only for a non-null listener, and every listener
            // change resets both views, so value is set whenever a click arrives here.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
