/*
 * Fills a bask row from a BaskModel and routes its two clicks. Each setter stores its value, sets
 * one dirty bit under synchronized(this), notifies observers and asks for a rebind.
 * executeBindings then takes and clears the bits and rewrites only the views whose masks match.
 * The delete button and like area get fixed click callbacks once, and those callbacks read
 * mListener and mModel at click time, so later setListener or setModel calls need no reattachment.
 * The model is not observed, so changes inside it show only after another setModel or
 * invalidateAll.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRvBaskSingleBindingImpl extends ItemRvBaskSingleBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get the indexes after the tagged ones (0 to
        // 8): the flow layout gets 9, the grid 10 and the like icon 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.impress_flowlayout, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.grid_view1, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.iv_like, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    @Nullable
    private final android.view.View.OnClickListener mCallback401;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRvBaskSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, from both the tagged views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRvBaskSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields take btnDel from index 4, gridView1 from 10, impressFlowlayout from 9,
        // ivLike from 11 and layoutLike from 7. A wrong index would fail the cast or bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.GridView) bindings[10]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once each view is captured, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.btnDel.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.layoutLike.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mCallback401 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, the full-refresh bit that every mask in
                // executeBindings includes, so every view is rewritten.
                mDirtyFlags = 0x20L;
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
        // An unknown id leaves the state untouched and returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setBaskSingleType((com.app.shanjiang.order.enums.BaskSingleTypeEnum) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel>) variable);
        }
        else if (25 == variableId) {
            setModel((com.app.shanjiang.order.model.BaskModel) variable);
        }
        else if (30 == variableId) {
            // safeUnbox turns a null Integer into 0 and a null Boolean into false instead of
            // throwing.
            setPosition(android.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else if (40 == variableId) {
            setShowDeleteBt(android.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaskSingleType(@Nullable com.app.shanjiang.order.enums.BaskSingleTypeEnum BaskSingleType) {
        this.mBaskSingleType = BaskSingleType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setModel(@Nullable com.app.shanjiang.order.model.BaskModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setShowDeleteBt(boolean ShowDeleteBt) {
        this.mShowDeleteBt = ShowDeleteBt;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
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
            // Copy and zero the bits under the lock, so a setter called during this pass marks the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // values.
        com.app.shanjiang.order.enums.BaskSingleTypeEnum baskSingleType = mBaskSingleType;
        com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> listener = mListener;
        com.app.shanjiang.order.model.BaskModel model = mModel;
        int position = mPosition;
        boolean showDeleteBt = mShowDeleteBt;
        java.lang.String modelHeadIcon = null;
        java.lang.String modelUserName = null;
        java.lang.String modelBaskTime = null;
        java.lang.String modelComment = null;
        java.lang.String modelColor = null;
        java.lang.String modelSkusize = null;
        int modelLike = 0;
        java.lang.String modelColorJavaLangStringModelSkusize = null;
        java.lang.String stringValueOfModelLike = null;
        int showDeleteBtViewVISIBLEViewGONE = 0;

        // 0x24 matches a new model (0x4) or a full refresh (0x20), and only then are the model's
        // texts recomputed.
        if ((dirtyFlags & 0x24L) != 0) {

                // With a null model every string stays null and the like count stays 0. Color and
                // size are then joined with a space, so "Red" and "XL" give "Red XL" and a null
                // part is written as "null". A like count of 12 becomes "12".
                if (model != null) {
                    // read model.headIcon
                    modelHeadIcon = model.getHeadIcon();
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.baskTime
                    modelBaskTime = model.getBaskTime();
                    // read model.comment
                    modelComment = model.getComment();
                    // read model.color
                    modelColor = model.getColor();
                    // read model.skusize
                    modelSkusize = model.getSkusize();
                    // read model.like
                    modelLike = model.getLike();
                }
                // read (model.color + " ") + model.skusize
                modelColorJavaLangStringModelSkusize = ((modelColor) + (" ")) + (modelSkusize);
                // read String.valueOf(model.like)
                stringValueOfModelLike = java.lang.String.valueOf(modelLike);
        }
        // 0x30 matches showDeleteBt (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                // read showDeleteBt ? View.VISIBLE : View.GONE
                showDeleteBtViewVISIBLEViewGONE = ((showDeleteBt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh, because the callback objects never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.btnDel.setOnClickListener(mCallback400);
            this.layoutLike.setOnClickListener(mCallback401);
        }
        // Same 0x24 mask: the model texts are written, and the head icon string goes to the app's
        // BindingConfig.loadImage for mboundView1.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView1, modelHeadIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelBaskTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelColorJavaLangStringModelSkusize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfModelLike);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.btnDel.setVisibility(showDeleteBtViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs when a view holding one of the two callbacks is clicked. Both cases read the
        // current fields rather than values captured at bind time.
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.order.model.BaskModel model = mModel;
                com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // A null listener means the click is dropped. The model is passed as it is, so it
                // can be null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // Same lookup as case 1, for the like area.
                com.app.shanjiang.order.model.BaskModel model = mModel;
                com.app.shanjiang.listener.OnViewItemClickListener<com.app.shanjiang.order.model.BaskModel> listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baskSingleType
        flag 1 (0x2L): listener
        flag 2 (0x4L): model
        flag 3 (0x8L): position
        flag 4 (0x10L): showDeleteBt
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
