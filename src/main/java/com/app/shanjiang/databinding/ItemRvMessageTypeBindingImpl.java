/*
 * Fills a message-type row and keeps it in step with an observable MessageTypeResponce. setModel
 * registers the model in observed slot 0, so later change events reach onFieldChange, which sets
 * dirty bits and returns true to request a rebind. executeBindings copies the name, writes the
 * number as text and shows tvNumber only when the number is above 0. Dirty bits are only read or
 * changed inside synchronized(this).
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.BR;
import com.app.shanjiang.user.model.MessageTypeResponce;

public class ItemRvMessageTypeBindingImpl extends ItemRvMessageTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemRvMessageTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, tvName at 1 and tvNumber at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvMessageTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching slot 0, the only slot updateRegistration uses for the
        // model.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and executeBindings' 0x7 mask includes it.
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
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((MessageTypeResponce) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageTypeResponce Model) {
        // Moves observation from the previous model to this one, so events from an old model no
        // longer mark this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MessageTypeResponce) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MessageTypeResponce Model, int fieldId) {
        // _all means anything in the model may have changed, so the whole-model bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and zeroed together under the lock, so a change during this pass marks
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageTypeResponce model = mModel;
        String modelName = null;
        String modelNumber = null;
        int modelNumberInt0ViewVISIBLEViewGONE = 0;

        // 0x7 matches the model, its number or a full refresh, and any of them rewrites all three
        // view properties.
        if ((dirtyFlags & 0x7L) != 0) {

                // A number of 3 gives the text "3" and VISIBLE. A number of 0 still sets the text
                // "0" but hides the view with GONE.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read String.valueOf(model.number)
                    modelNumber = String.valueOf(model.getNumber());
                    // read model.number > 0 ? View.VISIBLE : View.GONE
                    modelNumberInt0ViewVISIBLEViewGONE = ((model.getNumber() > 0) ? (View.VISIBLE) : (View.GONE));
                }
                else {
                    // With no model the count is hidden and both texts are set to null.
                    modelNumberInt0ViewVISIBLEViewGONE = View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, modelName);
            TextViewBindingAdapter.setText(this.tvNumber, modelNumber);
            this.tvNumber.setVisibility(modelNumberInt0ViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.number
        flag 2 (0x4L): null
    flag mapping end*/
}
