/*
 * Drives the retail-creation screen from a member type and a view model. Three click callbacks,
 * created once in the constructor, route through _internalCallbackOnClick by source id to the view
 * model's back, submit and buy actions. The view model is read at click time, and nothing happens
 * if it is null. A change of member type sets a dirty bit, and the next pass shows the create
 * button and agreement row while hiding the buy button, or the reverse, depending on whether the
 * type equals the SVIP value. Click handlers are attached only on a full pass.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCreateRetailBindingImpl extends ActivityCreateRetailBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included. These four views have ids but no expressions, so mapBindings
        // stores them in slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_key, 5);
        sViewsWithIds.put(com.app.shanjiang.R.id.et_code, 6);
        sViewsWithIds.put(com.app.shanjiang.R.id.cb_btn, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.btn_look_xieyi, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    /**
     * Each callback carries a source id (1, 2 or 3). That id selects the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback401;
    @Nullable
    private final android.view.View.OnClickListener mCallback402;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCreateRetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots; the casts below depend on the slot indexes from the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreateRetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnBack.setTag(null);
        this.btnCreate.setTag(null);
        this.btnSvip.setTag(null);
        this.llXieyi.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // The callbacks are built once and reused. Their targets are resolved at click time, so a
        // later setViewModel needs no new listener.
        mCallback401 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback402 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4). Both the 0x4 and 0x5 masks include it, so a full pass
                // attaches the handlers and computes visibility.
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
        // Each known id goes to its setter; for an unknown id the method returns false.
        if (23 == variableId) {
            setMemberType((java.lang.Integer) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.CreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberType(@Nullable java.lang.Integer MemberType) {
        this.mMemberType = MemberType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * This sets flag 1 (0x2), but no mask below reads it. A new view model changes no view; it is
     * picked up when a callback fires.
     */
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.CreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer memberType = mMemberType;
        com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;
        boolean memberTypeSvip = false;
        int memberTypeSvipViewVISIBLEViewGONE = 0;
        int memberTypeSvipViewGONEViewVISIBLE = 0;

        // 0x5 is memberType (0x1) or a full pass (0x4). safeUnbox turns a null Integer into 0
        // before the comparison.
        if ((dirtyFlags & 0x5L) != 0) {

                // read memberType == MemberTypeEnum.SVIP.value
                memberTypeSvip = android.databinding.ViewDataBinding.safeUnbox(memberType) == com.app.shanjiang.user.common.MemberTypeEnum.SVIP.getValue();
        }
        if ((dirtyFlags & 0x5L) != 0) {

                memberTypeSvipViewVISIBLEViewGONE = ((memberTypeSvip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                memberTypeSvipViewGONEViewVISIBLE = ((memberTypeSvip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Click handlers depend on no variable, so they are set only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btnBack.setOnClickListener(mCallback400);
            this.btnCreate.setOnClickListener(mCallback401);
            this.btnSvip.setOnClickListener(mCallback402);
        }
        // The visibilities are complementary. When the type equals the SVIP value, the create
        // button and agreement row are VISIBLE and the buy button is GONE; any other value gives
        // the opposite.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.btnCreate.setVisibility(memberTypeSvipViewVISIBLEViewGONE);
            this.llXieyi.setVisibility(memberTypeSvipViewVISIBLEViewGONE);
            this.btnSvip.setVisibility(memberTypeSvipViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The switch is driven by the callback's source id: 1 goes back, 2 submits, 3 opens the
        // SVIP purchase. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time. A click that arrives before setViewModel,
                // or after it was set to null, is silently dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.back();
                }
                break;
            }
            case 2: {
                com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkSubmit();
                }
                break;
            }
            case 3: {
                com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toBuySvip();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
