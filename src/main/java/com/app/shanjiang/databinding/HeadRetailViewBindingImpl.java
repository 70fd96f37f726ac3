/*
 * Binds a retail shop header layout to a RetailShopInfoBean. The public constructor maps the nine
 * views, clears their tags and marks everything dirty. setInfo or setVariable stores a bean and
 * sets a dirty bit. The library later calls executeBindings, which reads the bean's nested data
 * and writes avatar, reward, name and description to the views. mDirtyFlags is shared by these
 * methods under a lock on this.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HeadRetailViewBindingImpl extends HeadRetailViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with these IDs take slots 5 to 8, while slots 0 to 4 are found by their binding
        // tags, nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_shop_name, 5);
        sViewsWithIds.put(R.id.btn_write_shop_name, 6);
        sViewsWithIds.put(R.id.ll_shop_desp, 7);
        sViewsWithIds.put(R.id.btn_write_shop_des, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public HeadRetailViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 passed to mapBindings must exceed the highest slot used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeadRetailViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivShopHead.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.top.setTag(null);
        this.tvShopDesp.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, so the views are filled even if setInfo is never
        // called.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15, the id that setInfo announces, is accepted. Any other id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException.
        if (15 == variableId) {
            setInfo((com.app.shanjiang.retail.model.RetailShopInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. The views change only when the scheduled
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setInfo during this pass sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDataAvatar = null;
        java.lang.String infoDataReward = null;
        java.lang.String infoDataShopName = null;
        java.lang.String infoDataShopDescription = null;
        com.app.shanjiang.retail.model.RetailShopInfoBean Info = mInfo;
        com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean infoData = null;

        // Mask 0x3 accepts either bit: 0x2 after construction, or 0x1 after setInfo alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean or null data leaves all four strings null, and these nulls are still
                // passed to the views below rather than skipped.
                if (Info != null) {
                    // read Info.data
                    infoData = Info.getData();
                }


                if (infoData != null) {
                    // read Info.data.avatar
                    infoDataAvatar = infoData.getAvatar();
                    // read Info.data.reward
                    infoDataReward = infoData.getReward();
                    // read Info.data.shopName
                    infoDataShopName = infoData.getShopName();
                    // read Info.data.shopDescription
                    infoDataShopDescription = infoData.getShopDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.ivShopHead, infoDataAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoDataReward);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopDesp, infoDataShopDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, infoDataShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
