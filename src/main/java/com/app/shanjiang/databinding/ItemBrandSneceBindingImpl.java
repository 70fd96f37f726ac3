/*
 * Binds a SceneModel to a single TextView root: the scene name becomes its text, isLastOne picks
 * the right margin, and isSelect picks the background drawable. Setters and change callbacks only
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and writes only the attributes whose bits are set. setModel
 * registers the model in observable slot 0, so the model's own property changes come back through
 * onFieldChange and onChangeModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.fashionshop.model.SceneModel;

public class ItemBrandSneceBindingImpl extends ItemBrandSneceBinding {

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
    private final android.widget.TextView mboundView0;

    public ItemBrandSneceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the hierarchy into one view slot with no includes and no id lookups; slot 0 is the
        // root TextView read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBrandSneceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending, so the first executeBindings fills text, margin and
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value. 0x4 matches both
                // the 0x7 and 0x5 masks in executeBindings, so all three attributes are written on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including a lone 0x2 left by a property-37 change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 25 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 25: model variable id
        if (25 == variableId) {
            setModel((SceneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SceneModel Model) {
        // Ties listener slot 0 to the new model, so its later property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside both masks, so a new model refreshes every attribute.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SceneModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and refreshes everything. Id 37 sets only 0x2, which lies in mask 0x7
     * but not in 0x5, so only the background is recomputed. Any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeModel(SceneModel Model, int fieldId) {
        // 0: any property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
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
        // Copying and zeroing under the lock keeps bits set by a change that arrives mid-pass for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SceneModel model = mModel;
        java.lang.String modelSceneName = null;
        boolean modelIsLastOne = false;
        boolean modelIsSelect = false;
        int modelIsLastOneSpace13Space10 = 0;
        Drawable modelIsSelectShapeBgSceneSelectOrderDetailReturnSelector = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the name stays null and isLastOne stays false, so the text is
                // cleared and space_10 is chosen.
                if (model != null) {
                    // read model.sceneName
                    modelSceneName = model.getSceneName();
                    // read model.isLastOne
                    modelIsLastOne = model.isLastOne();
                }
                // These ORed bits only record which branch was taken; the later checks use masks
                // 0x5 and 0x7, which exclude them. getDimension then gives a float pixel size that
                // the int cast truncates.
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelIsLastOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read model.isLastOne ? @dimen/space_13 : @dimen/space_10
                modelIsLastOneSpace13Space10 = ((int) mboundView0.getResources().getDimension(modelIsLastOne ? R.dimen.space_13 : R.dimen.space_10));
            }

                // This read sits outside the 0x5 check, so a 0x2-only change still re-reads
                // isSelect. A null model leaves it false and selects order_detail_return_selector.
                if (model != null) {
                    // read model.isSelect
                    modelIsSelect = model.isSelect();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.isSelect ? @drawable/shape_bg_scene_select : @drawable/order_detail_return_selector
                modelIsSelectShapeBgSceneSelectOrderDetailReturnSelector = AppCompatResources.getDrawable(mboundView0.getContext(), modelIsSelect ? R.drawable.shape_bg_scene_select : R.drawable.order_detail_return_selector);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when any of bits 0x1, 0x2 or 0x4 is set.
            ViewBindingAdapter.setBackground(this.mboundView0, modelIsSelectShapeBgSceneSelectOrderDetailReturnSelector);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text and margin need 0x1 or 0x4; a property-37 change alone skips them.
            TextViewBindingAdapter.setText(this.mboundView0, modelSceneName);
            BindingConfig.setRightMargin(this.mboundView0, modelIsLastOneSpace13Space10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model property 37
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isSelect ? @drawable/shape_bg_scene_select : @drawable/order_detail_return_selector
        flag 4 (0x10L): model.isSelect ? @drawable/shape_bg_scene_select : @drawable/order_detail_return_selector
        flag 5 (0x20L): model.isLastOne ? @dimen/space_13 : @dimen/space_10
        flag 6 (0x40L): model.isLastOne ? @dimen/space_13 : @dimen/space_10
    flag mapping end*/
}
