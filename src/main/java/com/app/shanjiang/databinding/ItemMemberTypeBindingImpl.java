/*
 * Binds a MemberYearTypeBean to a row of text views and passes taps on the row to an
 * OnViewItemClickListener. The setters record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then pushes the
 * model's text and colors onto the views. Bit 0x1 marks the model, 0x2 the listener and 0x4 a full
 * refresh. Taps go through mCallback4 to _internalCallbackOnClick, which reads the current
 * listener and model at tap time, so setting a new listener needs no view update.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

public class ItemMemberTypeBindingImpl extends ItemMemberTypeBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = null;
}
@NonNull
private final android.widget.RelativeLayout mboundView0;
@NonNull
private final android.widget.TextView mboundView6;
@Nullable
private final android.view.View.OnClickListener mCallback4;

// dirty flag
private long mDirtyFlags = -1L;
public ItemMemberTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers seven views from the layout into an array. The private constructor reads
    // them by index, so the count must be one more than the highest index used (6).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private ItemMemberTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable objects are tracked and onFieldChange always
    // returns false. Changes made inside the model reach the views only when setModel or
    // invalidateAll is called again.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.discountExplainTv.setTag(null);
    this.itemYearLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.originalPriceTv.setTag(null);
    this.priceTv.setTag(null);
    this.yearNameTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
    // Sets the full-refresh bit, so the first executeBindings fills every view and attaches the
    // click listener.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone makes executeBindings take both the model
            // branch (mask 0x5) and the click-listener branch, so any earlier bits add nothing.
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
    // Any id other than these two returns false, telling the caller the variable does not belong
    // to this layout.
    if (25 == variableId) {
        setModel((com.app.shanjiang.user.model.MemberYearTypeBean) variable);
    }
    else if (21 == variableId) {
        setListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

/**
 * Marks only bit 0x1. The views pick up the new values on the next executeBindings, not during
 * this call.
 */
public void setModel(@Nullable com.app.shanjiang.user.model.MemberYearTypeBean Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
}
/**
 * No branch in executeBindings tests bit 0x2; the click callback reads mListener fresh on each
 * tap.
 */
public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that runs after this point leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String explainModelJavaLangStringYearName = null;
    java.lang.String modelGetExplain = null;
    java.lang.String modelGetDiscountExplain = null;
    int modelMemberTypeInt2 = 0;
    boolean textUtilsIsEmptyModelExplain = false;
    java.lang.String modelGetOriginalPrice = null;
    int modelMemberTypeInt1RedMainTextColor = 0;
    com.app.shanjiang.user.model.MemberYearTypeBean Model = mModel;
    boolean modelMemberTypeInt1 = false;
    int textUtilsIsEmptyModelExplainViewINVISIBLEViewVISIBLE = 0;
    int modelMemberTypeInt1BlackRed = 0;

    // Mask 0x5 means the model was set or a full refresh was requested. With a null model every
    // string stays null and memberType stays 0. The texts are then cleared, the explain view
    // hides, and both colors fall to red.
    if ((dirtyFlags & 0x5L) != 0) {



                if (Model != null) {
                    // read Model.explain
                    modelGetExplain = Model.getExplain();
                    // read Model.yearName
                    explainModelJavaLangStringYearName = Model.getYearName();
                    // read Model.originalPrice
                    modelGetOriginalPrice = Model.getOriginalPrice();
                    // read Model.discountExplain
                    modelGetDiscountExplain = Model.getDiscountExplain();
                    // read Model.memberType
                    modelMemberTypeInt2 = Model.getMemberType();
                }


                // read TextUtils.isEmpty(Model.explain)
                textUtilsIsEmptyModelExplain = TextUtils.isEmpty(modelGetExplain);
                // read Model.memberType == 2
                modelMemberTypeInt1 = (modelMemberTypeInt2) == (2);
        if((dirtyFlags & 0x5L) != 0) {
            if(textUtilsIsEmptyModelExplain) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(modelMemberTypeInt1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
            // TextUtils.isEmpty is true for null as well as "". A missing explanation therefore
            // makes mboundView6 INVISIBLE, which keeps its space in the layout, unlike GONE.
            if(textUtilsIsEmptyModelExplain) {
                textUtilsIsEmptyModelExplainViewINVISIBLEViewVISIBLE = View.INVISIBLE;
            }
            else {
                textUtilsIsEmptyModelExplainViewINVISIBLEViewVISIBLE = View.VISIBLE;
            }
            // memberType 2 gives discountExplainTv main_text_color and priceTv black. Any other
            // value, for example 1 or 0, turns both red.
            if(modelMemberTypeInt1) {
                // read @color/main_text_color
                modelMemberTypeInt1RedMainTextColor = ViewDataBinding.getColorFromResource(discountExplainTv, com.app.shanjiang.R.color.main_text_color);
            }
            else {
                // read @color/red
                modelMemberTypeInt1RedMainTextColor = ViewDataBinding.getColorFromResource(discountExplainTv, com.app.shanjiang.R.color.red);
            }
            if(modelMemberTypeInt1) {


                    // read @color/black
                    modelMemberTypeInt1BlackRed = ViewDataBinding.getColorFromResource(priceTv, com.app.shanjiang.R.color.black);
            }
            else {

                    // read @color/red
                    modelMemberTypeInt1BlackRed = ViewDataBinding.getColorFromResource(priceTv, com.app.shanjiang.R.color.red);
            }
    }

    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.discountExplainTv, modelGetDiscountExplain);

            this.discountExplainTv.setTextColor(modelMemberTypeInt1RedMainTextColor);
        TextViewBindingAdapter.setText(this.mboundView6, modelGetExplain);
        this.mboundView6.setVisibility(textUtilsIsEmptyModelExplainViewINVISIBLEViewVISIBLE);
        TextViewBindingAdapter.setText(this.originalPriceTv, modelGetOriginalPrice);

            this.priceTv.setTextColor(modelMemberTypeInt1BlackRed);
        TextViewBindingAdapter.setText(this.yearNameTv, explainModelJavaLangStringYearName);
    }
    // Only a full refresh attaches the click listener. Because mCallback4 never changes, later
    // model or listener updates need not touch it.
    if ((dirtyFlags & 0x4L) != 0) {


        this.itemYearLayout.setOnClickListener(mCallback4);
    }
}
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.app.shanjiang.user.model.MemberYearTypeBean Model = mModel;
    com.app.shanjiang.listener.OnViewItemClickListener Listener = mListener;
    boolean ListenerJavaLangObjectNull = false;



    // With a null listener the tap does nothing. When a listener is present, the model it receives
    // may still be null.
    ListenerJavaLangObjectNull = (Listener) != (null);
    if (ListenerJavaLangObjectNull) {






        Listener.onItemViewClick(callbackArg_0, Model);
    }
}
}
