/*
 * Binds a FashionBrandItemModel to one brand row. The model's image URL is loaded into an image
 * view, its brand name, style and number go into three text views, and a delete image is shown or
 * hidden by isShowDeleteBt. Clicking the delete image passes the clicked view and the current
 * model to an OnViewItemClickListener. Setters and observed model changes OR bits into mDirtyFlags
 * and request a rebind, and executeBindings later takes and clears those bits and updates only the
 * views whose masks match. The bits are 0x1 for the model, 0x2 for the listener, 0x4 for the
 * delete-button property and 0x8 for a full rebind.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemBrandFavBindingImpl extends ItemBrandFavBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback3;

    public ItemBrandFavBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six views into an array by binding index. Indexes 1, 2
        // and 4 go to the superclass fields, and 0, 3 and 5 go to the local fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBrandFavBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setModel registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the layout tag that each mapped view carried while the views were being located.
        this.brandImageIv.setTag(null);
        this.brandName.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so a later bind lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass attaches the click callback
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 is part of the 0x9 and 0xd masks and the
                // plain 0x8 test in executeBindings, so this one bit refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones passed to notifyPropertyChanged in setModel (25) and
        // setListener (21). Any other id returns false, which tells the caller this layout has no
        // such variable.
        if (25 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model) {
        // Moves slot 0's observation to the new model so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. The click callback reads mListener at click
            // time, so a new listener works on the next click without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is ever registered; any other slot returns false so no rebind is
        // triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model, int fieldId) {
        // fieldId 0 marks the whole model dirty (0x1). fieldId 40 marks only 0x4, which lies
        // outside 0x9, so executeBindings then redoes just the delete visibility and skips the
        // image and text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.fashionshop.model.FashionBrandItemModel model = mModel;
        java.lang.String modelImgUrl = null;
        java.lang.String modelStyle = null;
        java.lang.String modelBrandName = null;
        java.lang.String modelNumber = null;
        boolean modelShowDeleteBt = false;
        int modelShowDeleteBtViewVISIBLEViewGONE = 0;

        // 0xd covers the model, the delete-button property and a full rebind. For example, after a
        // fieldId 40 change the flags are 0x4: 0x4 & 0xd is nonzero but 0x4 & 0x9 is zero, so only
        // isShowDeleteBt is read.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null model these stay null, and the image loader and the text views
                // receive null.
                if ((dirtyFlags & 0x9L) != 0 && model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model.brandName
                    modelBrandName = model.getBrandName();
                    // read model.number
                    modelNumber = model.getNumber();
                }


                // A null model leaves modelShowDeleteBt false, which makes the delete image GONE.
                if (model != null) {
                    // read model.isShowDeleteBt()
                    modelShowDeleteBt = model.isShowDeleteBt();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelShowDeleteBt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.isShowDeleteBt() ? View.VISIBLE : View.GONE
                modelShowDeleteBtViewVISIBLEViewGONE = ((modelShowDeleteBt) ? (View.VISIBLE) : (View.GONE));
        }
        // mCallback3 lives for the whole binding and looks up mListener when clicked, so it is
        // attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgDelete.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImageIv, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, modelBrandName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStyle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imgDelete.setVisibility(modelShowDeleteBtViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.app.shanjiang.fashionshop.model.FashionBrandItemModel model = mModel;
        // listener
        com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // model and listener were copied to locals first, so a setter running concurrently cannot
        // change them between this check and the call. The model passed on may still be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemViewClick(callbackArg_0, model);
        }
    }
}
