/*
 * Concrete binding for home_type_item2. The constructor maps nine slots, wraps the ViewStub at
 * slot 5 in a proxy linked to this binding, and marks itself dirty. The model is only stored,
 * since no expression reads it. executeBindings clears the flags, then forwards the pass to the
 * stub's binding once the stub has been inflated.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HomeTypeItem2BindingImpl extends HomeTypeItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs fill slots 1 to 8, and slot 0, the root, comes from its tag. type_img4 sits at slot
        // 7 and type_img3 at slot 8, and the constructor passes them in swapped order so each
        // field gets its own view.
        sViewsWithIds.put(R.id.type_img1_layout, 1);
        sViewsWithIds.put(R.id.type_img1, 2);
        sViewsWithIds.put(R.id.count_down_layout, 3);
        sViewsWithIds.put(R.id.seckill_tv, 4);
        sViewsWithIds.put(R.id.time_layout, 5);
        sViewsWithIds.put(R.id.type_img2, 6);
        sViewsWithIds.put(R.id.type_img4, 7);
        sViewsWithIds.put(R.id.type_img3, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTypeItem2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeTypeItem2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
         // The proxy needs this binding, as its container, for the binding it creates when the
         // stub inflates.
         this.timeLayout.setContainingBinding(this);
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
        // Only id 25 is accepted, and other ids return false.
        if (25 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel Model) {
        // Stores the model with no dirty bit and no rebind request.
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
        // The stub's binding is null until the stub is inflated. Afterwards its pending changes
        // run within this pass.
        if (timeLayout.getBinding() != null) {
            executeBindingsOn(timeLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
