/*
 * Concrete binding for home_type_item4 that finds the four GIF views through an id table and keeps
 * a dirty-flag word, but binds no expressions: executeBindings only clears the flags. Construction
 * runs mapBindings over the root, hands the found views to the parent constructor, and calls
 * invalidateAll so a first pass is scheduled.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

import pl.droidsonroids.gif.GifImageView;

public class HomeTypeItem4BindingImpl extends HomeTypeItem4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the root always takes slot 0, so
        // the array size passed to mapBindings is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_img1, 1);
        sViewsWithIds.put(R.id.type_img4, 2);
        sViewsWithIds.put(R.id.type_img3, 3);
        sViewsWithIds.put(R.id.type_img2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTypeItem4BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeTypeItem4BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match field order: type_img2 sits in slot 4 and type_img4 in slot
        // 2, so bindings[4] becomes typeImg2 and bindings[2] becomes typeImg4. Zero local fields
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (GifImageView) bindings[1]
            , (GifImageView) bindings[4]
            , (GifImageView) bindings[3]
            , (GifImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 25 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (25 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel Model) {
        // Only stores the model; no flag is set and no rebind is requested, since no view reads
        // it.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
