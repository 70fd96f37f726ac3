/*
 * Copies a FashionBrandItemModel's image URL, icon, brand name and number into the cell's views.
 * setModel stores the model, sets flag 0 and requests a rebind. The framework later runs
 * executeBindings, which snapshots and clears the flags under the lock, reads the four getters
 * once and pushes the values through BindingConfig.loadImage and TextViewBindingAdapter.setText.
 * The constructor ends with invalidateAll, so a first pass runs even before any model arrives.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

/**
 * Reads only plain getters of the model, so no observable slot is registered; a tap on the cell
 * reaches the view model through the list's item-click listener.
 */
public class ItemFashionBrandListBindingImpl extends ItemFashionBrandListBinding  {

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

    public ItemFashionBrandListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0 and the four children, cast in the private constructor as 2 icon,
        // 1 picture, 3 name, 4 number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFashionBrandListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.brandIcon.setTag(null);
        this.brandImg.setTag(null);
        this.brandName.setTag(null);
        this.brandNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-refresh bit; the 0x3 mask in executeBindings accepts it like
                // the model bit, so the pass runs even with a null model.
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
        if (25 == variableId) {
            setModel((FashionBrandItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FashionBrandItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending refresh bit; the lock matters because executeBindings reads and
            // clears the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // requestRebind schedules the pass rather than running it, so several setModel calls
        // before the next frame yield one pass.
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
            mDirtyFlags = 0;
        }
        FashionBrandItemModel model = mModel;
        String modelImgUrl = null;
        String modelBrandIcon = null;
        String modelBrandName = null;
        String modelNumber = null;

        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters are read; with both bits clear nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null, and those nulls are still written to
                // the views.
                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.brandIcon
                    modelBrandIcon = model.getBrandIcon();
                    // read model.brandName
                    modelBrandName = model.getBrandName();
                    // read model.number
                    modelNumber = model.getNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandIcon, modelBrandIcon);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImg, modelImgUrl);
            // The adapter skips setText when the new text matches what the view already shows,
            // avoiding a needless relayout.
            TextViewBindingAdapter.setText(this.brandName, modelBrandName);
            TextViewBindingAdapter.setText(this.brandNumber, modelNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
