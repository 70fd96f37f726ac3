/*
 * Sizes the item's root LinearLayout from brandWith in the model's wrapped FashionBrandItemModel.
 * That inner object is watched as observable slot 0. Three events set a dirty bit: a change notice
 * from the data sets 0x1, setModel sets 0x2 and invalidateAll sets 0x4. executeBindings then
 * re-reads the value and re-registers the watcher on whichever data object the model currently
 * holds.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMoreBrandBindingImpl extends ItemMoreBrandBinding  {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = null;
}
@NonNull
private final android.widget.LinearLayout mboundView0;

// dirty flag
private long mDirtyFlags = -1L;
public ItemMoreBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
private ItemMoreBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used to observe Model.data.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x4 alone satisfies the 0x7 mask, so the first pass reads the model even before one
            // has been set.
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
        setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot ever registered; change notices for any other slot return false.
    switch (localFieldId) {
        case 0 :
            return onChangeModelData((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) object, fieldId);
        }
    return false;
}
private boolean onChangeModelData(com.app.shanjiang.fashionshop.model.FashionBrandItemModel ModelData, int fieldId) {
    // Only the catch-all id 0 marks the data dirty. A notice for a single property id returns
    // false and leaves the height unchanged.
    switch (fieldId) {
        // any property of the model changed
        case 0 : {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.app.shanjiang.fashionshop.model.FashionBrandItemModel modelData = null;
    int modelDataBrandWith = 0;
    com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> Model = mModel;

    // Any of the three bits triggers the whole read, since the binding has a single bound value.
    if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.data
                    modelData = Model.getData();
                }
                // Registers before reading, moving the listener from the previous data object to
                // the current one. With null data the slot is cleared, so changes to the old
                // object no longer reach this binding.
                updateRegistration(0, modelData);


                // A null model or null data leaves brandWith at 0, and that 0 is what gets passed
                // to setHeight.
                if (modelData != null) {
                    // read Model.data.brandWith
                    modelDataBrandWith = modelData.getBrandWith();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.mboundView0, modelDataBrandWith);
    }
}
}
