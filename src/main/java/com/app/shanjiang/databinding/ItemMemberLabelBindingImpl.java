/*
 * Shows a member label. executeBindings reads memberType from the MemberTypeBean, compares it with
 * MemberTypeEnum.SVIP.getValue(), and writes one of two fixed label strings into the TextView at
 * binding slot 1. setModel and invalidateAll raise bits in mDirtyFlags under the lock and request
 * a rebind, and executeBindings consumes those bits. yearTypeLayout is only located by its id and
 * receives no values here.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMemberLabelBindingImpl extends ItemMemberLabelBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are registered here so that mapBindings
        // can place them. year_type_layout goes to slot 2 of the 3-slot array and is then handed
        // to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.year_type_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMemberLabelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMemberLabelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags are cleared only on the root (slot 0) and the label (slot 1), the two views that
        // carry expressions.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x2, which the 0x3 mask in executeBindings
                // treats as a full rebind.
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
        // Only id 25 is accepted, and it is cast to MemberTypeBean. Any other id returns false and
        // leaves the binding unchanged.
        if (25 == variableId) {
            setModel((com.app.shanjiang.user.model.MemberTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.user.model.MemberTypeBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 25 is reported to property-change listeners, and then a rebind is requested.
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
            // The flags are snapshotted and cleared under the lock. Changes made during the pass
            // set new bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.model.MemberTypeBean model = mModel;
        java.lang.String modelMemberTypeSVIPJavaLangStringSVIPJavaLangStringVIP = null;
        int modelMemberType = 0;

        // The mask selects the model bit and the invalidate-all bit. For example, after setModel
        // alone the flags are 0x1, and 0x1 & 0x3 = 1, so the label is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves memberType at 0, and that 0 is compared with the SVIP value
                // like any other number.
                if (model != null) {
                    // read model.memberType
                    modelMemberType = model.getMemberType();
                }
                // read model.memberType == MemberTypeEnum.SVIP.value ? "SVIP会员" : "VIP会员"
                modelMemberTypeSVIPJavaLangStringSVIPJavaLangStringVIP = ((modelMemberType == com.app.shanjiang.user.common.MemberTypeEnum.SVIP.getValue()) ? ("SVIP会员") : ("VIP会员"));
        }
        // Both branches of the comparison yield non-null text, so this write only switches between
        // the two labels and never clears the view.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMemberTypeSVIPJavaLangStringSVIPJavaLangStringVIP);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
