/*
 * Binds a LogisticsBean to a list row: the order number is written into orderNoTv, and readDot is
 * made INVISIBLE once the bean reports it has been read and VISIBLE otherwise. setModel and
 * invalidateAll raise bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits in one locked step and pushes the bean's
 * values into the views. The constructor maps the views before it calls invalidateAll, so the
 * first pass always has targets to write to.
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

import com.app.shanjiang.user.model.LogisticsBean;

public class ItemLogisticsBindingImpl extends ItemLogisticsBinding  {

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

    public ItemLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 bound views under root into an array. There are no included
        // layouts or id-only views, so every slot is a view with a binding expression. Slot 0
        // becomes the root LinearLayout, and slots 1 and 2 are handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the views that carry expressions are reset to null after they are mapped. The
        // views then hold no leftover layout tag values.
        this.mboundView0.setTag(null);
        this.orderNoTv.setTag(null);
        this.readDot.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction makes the first executeBindings write
        // both views, even before any model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x2 alone means everything must be
                // rebound, and it covers any 0x1 that was already pending, because the 0x3 mask in
                // executeBindings tests both bits.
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
        // Only variable id 25 is handled, and its value is cast to LogisticsBean. A value of
        // another type throws ClassCastException at that cast. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (25 == variableId) {
            setModel((LogisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LogisticsBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 25 is reported to property-change listeners before the rebind is requested.
        notifyPropertyChanged(25);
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
            // The flags are copied and zeroed inside one locked block. A setModel that arrives
            // during this pass therefore sets fresh bits and schedules another pass, instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogisticsBean model = mModel;
        boolean modelRead = false;
        String modelOrderNo = null;
        int modelReadViewINVISIBLEViewVISIBLE = 0;

        // The 0x3 mask covers both the model bit and the invalidate-all bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which is not zero, so the model is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: the order text is null and
                // modelRead is false, so the dot ends up VISIBLE.
                if (model != null) {
                    // read model.read
                    modelRead = model.isRead();
                    // read model.orderNo
                    modelOrderNo = model.getOrderNo();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.read ? View.INVISIBLE : View.VISIBLE
                modelReadViewINVISIBLEViewVISIBLE = ((modelRead) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written under the same mask test as the reads, so they are never
            // updated from values that were not computed in this pass.
            TextViewBindingAdapter.setText(this.orderNoTv, modelOrderNo);
            this.readDot.setVisibility(modelReadViewINVISIBLEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.read ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): model.read ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
