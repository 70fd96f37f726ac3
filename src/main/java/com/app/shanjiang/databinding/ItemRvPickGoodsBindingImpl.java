/*
 * Connects one goods row of the pick list to a GoodsData model and a click listener. The root
 * LinearLayout, the goodsPic image and two text views are taken from the array that mapBindings
 * fills, and each setter records which input changed in mDirtyFlags before asking for a rebind.
 * executeBindings later takes and clears those flags under the object lock and updates only the
 * views that the changed inputs feed. No observable fields are watched, so edits made inside a
 * GoodsData show up only after another setModel or invalidateAll.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRvPickGoodsBindingImpl extends ItemRvPickGoodsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRvPickGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 the root layout, 1 the image, 2 the name text, 3 the price text.
        // There are no included layouts and no views found only by id, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRvPickGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goodsPic.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // full-refresh bit 0x4, which both masks in executeBindings include.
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
        // Ids other than 21 and 25 are refused with false. A value of the wrong type for a known
        // id fails with ClassCastException at the cast.
        if (21 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setModel((com.app.shanjiang.model.GoodsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone re-runs only the click-listener step, because 0x1 & 0x5 is nonzero
            // while 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setModel(@Nullable com.app.shanjiang.model.GoodsData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 re-runs the image, name, price and tag step (0x2 & 0x6 = 0x2) but leaves the
            // click listener alone (0x2 & 0x5 = 0).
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
        // Flags are read and cleared together under the lock. A setter that runs during binding
        // therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.app.shanjiang.model.GoodsData model = mModel;
        java.lang.String modelImg640url = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelPrice = null;
        java.lang.String mboundView3AndroidStringMoneyModelPrice = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all three strings stay null, and the money string is still
                // formatted with a null price.
                if (model != null) {
                    // read model.img640url
                    modelImg640url = model.getImg640url();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.price
                    modelPrice = model.getPrice();
                }
                // read @string/money
                mboundView3AndroidStringMoneyModelPrice = mboundView3.getResources().getString(com.app.shanjiang.R.string.money, modelPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setTag(model);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsPic, modelImg640url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringMoneyModelPrice);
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
