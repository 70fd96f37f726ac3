/*
 * Binds one MallClassifyTransBean to a row of four category cells, each shown through a container,
 * an image view and a text view. setModel and invalidateAll record a bit in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits and
 * reads the model's first, second, three and four category beans. It pushes each bean's image URL
 * and name into its cell, and hides that cell's container with View.GONE when the bean is null.
 * The model is the only variable and no fields are observed, so only those two entry points start
 * a new pass.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

public class ItemCatTypeBindingImpl extends ItemCatTypeBinding  {

    /**
     * Both lookups are null because the layout has no included layouts and no views mapped by id
     * alone; mapBindings finds all 13 views from the layout itself.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the row, held in slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Name text views of the four cells: mboundView3 for the first bean, mboundView6 for the
     * second, mboundView9 for the three bean and mboundView12 for the four bean.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view and fills an array of 13 slots, which the private
     * constructor then unpacks.
     */
    public ItemCatTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots come in groups of three per cell (container, image, text): 1 to 3 for firstCatType, 4
     * to 6 for secondCatType, 7 to 9 for threeCatType and 10 to 12 for fourCatType. A local field
     * count of 0 means nothing is observed.
     */
    private ItemCatTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Each mapped view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.lcCatType.setTag(null);
        this.lcImage.setTag(null);
        this.leftCatType.setTag(null);
        this.leftImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rcCatType.setTag(null);
        this.rcImage.setTag(null);
        this.rightCatType.setTag(null);
        this.rightImage.setTag(null);
        // Ties the root view to this binding, so that a later lookup of the binding from the root
        // finds this object.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules a first pass.
        // With no model set yet, every bean reads as null, so that pass hides all four containers
        // and clears all four names.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in: bit 1 alone already makes executeBindings rewrite
        // every view, so any other pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from a setModel or invalidateAll call until the next executeBindings clears
        // the flags.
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
        // Only variable id 25 is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false and changes nothing.
        if (25 == variableId) {
            setModel((MallClassifyTransBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MallClassifyTransBean Model) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the bits in one locked step. A setModel that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSecondCatTypeVisibility = 0;
        java.lang.String modelFourCatTypeImgUrl = null;
        com.app.shanjiang.mall.model.MallCatTypeBean modelSecondCatType = null;
        int modelThreeCatTypeVisibility = 0;
        com.app.shanjiang.mall.model.MallCatTypeBean modelFourCatType = null;
        boolean modelSecondCatTypeIsNull = false;
        java.lang.String modelSecondCatTypeCatName = null;
        java.lang.String modelFirstCatTypeCatName = null;
        com.app.shanjiang.mall.model.MallCatTypeBean modelFirstCatType = null;
        boolean modelThreeCatTypeIsNull = false;
        java.lang.String modelThreeCatTypeCatName = null;
        MallClassifyTransBean model = mModel;
        java.lang.String modelSecondCatTypeImgUrl = null;
        int modelFourCatTypeVisibility = 0;
        java.lang.String modelFirstCatTypeImgUrl = null;
        boolean modelFourCatTypeIsNull = false;
        boolean modelFirstCatTypeIsNull = false;
        com.app.shanjiang.mall.model.MallCatTypeBean modelThreeCatType = null;
        java.lang.String modelThreeCatTypeImgUrl = null;
        java.lang.String modelFourCatTypeCatName = null;
        int modelFirstCatTypeVisibility = 0;

        // Bit 0 (model set) or bit 1 (invalidateAll) triggers a full recompute. For example, after
        // only setModel, 0x1 & 0x3 = 1, so all four beans are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four beans stay null. Every IsNull flag then becomes true
                // and every container gets View.GONE.
                if (model != null) {
                    // read model.firstCatType
                    modelFirstCatType = model.getFirstCatType();
                    // read model.threeCatType
                    modelThreeCatType = model.getThreeCatType();
                    // read model.fourCatType
                    modelFourCatType = model.getFourCatType();
                    // read model.secondCatType
                    modelSecondCatType = model.getSecondCatType();
                }

                // read model.firstCatType == null
                modelFirstCatTypeIsNull = (modelFirstCatType) == (null);
                // read model.threeCatType == null
                modelThreeCatTypeIsNull = (modelThreeCatType) == (null);
                // read model.fourCatType == null
                modelFourCatTypeIsNull = (modelFourCatType) == (null);
                // read model.secondCatType == null
                modelSecondCatTypeIsNull = (modelSecondCatType) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelFirstCatTypeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelThreeCatTypeIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelFourCatTypeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSecondCatTypeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read model.firstCatType.imgUrl
                modelFirstCatTypeImgUrl = ((modelFirstCatType != null) ? (modelFirstCatType.getImgUrl()) : (null));
                // read model.firstCatType.catName
                modelFirstCatTypeCatName = ((modelFirstCatType != null) ? (modelFirstCatType.getCatName()) : (null));
                // read model.threeCatType.catName
                modelThreeCatTypeCatName = ((modelThreeCatType != null) ? (modelThreeCatType.getCatName()) : (null));
                // read model.threeCatType.imgUrl
                modelThreeCatTypeImgUrl = ((modelThreeCatType != null) ? (modelThreeCatType.getImgUrl()) : (null));
                // read model.fourCatType.imgUrl
                modelFourCatTypeImgUrl = ((modelFourCatType != null) ? (modelFourCatType.getImgUrl()) : (null));
                // read model.fourCatType.catName
                modelFourCatTypeCatName = ((modelFourCatType != null) ? (modelFourCatType.getCatName()) : (null));
                // read model.secondCatType.catName
                modelSecondCatTypeCatName = ((modelSecondCatType != null) ? (modelSecondCatType.getCatName()) : (null));
                // read model.secondCatType.imgUrl
                modelSecondCatTypeImgUrl = ((modelSecondCatType != null) ? (modelSecondCatType.getImgUrl()) : (null));

                // read model.firstCatType == null ? View.GONE : View.VISIBLE
                modelFirstCatTypeVisibility = ((modelFirstCatTypeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.threeCatType == null ? View.GONE : View.VISIBLE
                modelThreeCatTypeVisibility = ((modelThreeCatTypeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.fourCatType == null ? View.GONE : View.VISIBLE
                modelFourCatTypeVisibility = ((modelFourCatTypeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.secondCatType == null ? View.GONE : View.VISIBLE
                modelSecondCatTypeVisibility = ((modelSecondCatTypeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same mask guards the view writes, so a pass with no bits set touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Cell order in the row: lc shows secondCatType, left shows firstCatType, rc shows
            // threeCatType and right shows fourCatType. For a model with only first and three set,
            // leftCatType and rcCatType become VISIBLE, while lcCatType and rightCatType become
            // GONE and their names get null.
            this.lcCatType.setVisibility(modelSecondCatTypeVisibility);
            // The image URL is null whenever the bean is null, and it is passed on to loadImage
            // unchanged.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.lcImage, modelSecondCatTypeImgUrl);
            this.leftCatType.setVisibility(modelFirstCatTypeVisibility);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.leftImage, modelFirstCatTypeImgUrl);
            // A null bean or model gives a null name here, and it is passed to setText as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelFourCatTypeCatName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFirstCatTypeCatName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelSecondCatTypeCatName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelThreeCatTypeCatName);
            this.rcCatType.setVisibility(modelThreeCatTypeVisibility);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.rcImage, modelThreeCatTypeImgUrl);
            this.rightCatType.setVisibility(modelFourCatTypeVisibility);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.rightImage, modelFourCatTypeImgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.firstCatType == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.firstCatType == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.fourCatType == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.fourCatType == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.secondCatType == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.secondCatType == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.threeCatType == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.threeCatType == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
