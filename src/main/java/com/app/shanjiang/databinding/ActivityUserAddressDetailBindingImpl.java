/*
 * Binds the user address detail layout to a UserAddressDetailBean model, a click listener and a
 * title-bar listener, and keeps the name, mobile, delivery time, region and address views in step
 * with the model in both directions. Setters and field-change callbacks OR bits into mDirtyFlags
 * under the object's lock and request a rebind. executeBindings then takes and clears those bits
 * and writes only the values they cover. Inverse listeners, attached on the first pass, copy user
 * edits back into the model, and the included title bar binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package com.app.shanjiang.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityUserAddressDetailBindingImpl extends ActivityUserAddressDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 is the number of binding slots: 0 to 5 for views with expressions, 6 for the
        // included title bar, and 7 to 11 for views found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root LinearLayout, includes title_bar; its binding lands at index 6 and is
        // passed to the base class as the title layout.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {6},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // Views that have ids but no expressions get slots 7 to 11, so the base class can still
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.name_tv, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.mobile_tv, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.delivery_time_tv, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.region_tv, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerClickListenerImpl;
    /**
     * Bit mask of pending work, laid out in the flag mapping at the end of the class; it starts
     * with all bits set until the constructor's invalidateAll assigns 0x400.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserAddressDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the 12-slot array from the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserAddressDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the model and 1 for the title layout,
        // matching the cases in onFieldChange; each bindings index must stay aligned with the view
        // type the base constructor expects.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[6]
            );
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.addressEditText.setTag(null);
        this.deliveryTimeViewTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.regionChooseTv.setTag(null);
        // Registers the included title bar binding as held by this one, so it is rebound from
        // here.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first full pass; without it the views stay empty until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, the initial-binding bit, and it is assigned rather than ORed;
                // every mask in executeBindings includes 0x400, so the first pass writes every
                // view and attaches the text watchers.
                mDirtyFlags = 1024L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial-binding bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also makes this binding pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25, 21, 44 and 47 are the variable ids for model, listener, titleBar and viewModel; the
        // first three are also the ids passed to notifyPropertyChanged in the setters.
        if (25 == variableId) {
            setModel((com.app.shanjiang.user.model.UserAddressDetailBean) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.UserAddressDetailBean Model) {
        // Slot 0 stops observing the previous model and observes this one, so its property changes
        // come back through onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model mask in executeBindings, so a new model refreshes all five
            // text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 makes executeBindings rewrap the listener and reassign the click handlers of
            // the delivery time and region views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x8 makes executeBindings pass the listener on to the title layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel ViewModel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot, 0 for the model and 1 for the title layout; a true
        // result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.user.model.UserAddressDetailBean) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model; the others map property ids to bits, e.g. fieldId 9 sets
     * 0x20, which only the consignee mask 0x421 tests, so only the name field is rewritten.
     */
    private boolean onChangeModel(com.app.shanjiang.user.model.UserAddressDetailBean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unmapped property id sets no bit and returns false, so no rebind follows.
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) of the title layout is recorded, as bit 0x2.
     */
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullAreaNameModel = null;
        java.lang.String bestTimeModel = null;
        java.lang.String addressModel = null;
        com.app.shanjiang.user.model.UserAddressDetailBean Model = mModel;
        java.lang.String mobileModel = null;
        java.lang.String consigneeModel = null;
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        OnClickListenerImpl listenerOnClickImpl = null;
        com.app.shanjiang.listener.TitleBarListener TitleBar = mTitleBar;

        // 0x7e1 is the model bit 0x1, the five property bits 0x20 to 0x200 and the initial bit
        // 0x400 together; the model getters run only when one of them is set.
        if ((dirtyFlags & 0x7e1L) != 0) {


            // Each mask pairs one property bit with 0x1 and 0x400, e.g. 0x501 = 0x400 | 0x100 |
            // 0x1 for fullAreaName; with a null model the value stays null and null is written to
            // the view.
            if (((dirtyFlags & 0x501L) != 0)) {

                    if (Model != null) {
                        fullAreaNameModel = Model.getFullAreaName();
                    }
            }
            if (((dirtyFlags & 0x481L) != 0)) {

                    if (Model != null) {
                        bestTimeModel = Model.getBestTime();
                    }
            }
            if (((dirtyFlags & 0x601L) != 0)) {

                    if (Model != null) {
                        addressModel = Model.getAddress();
                    }
            }
            if (((dirtyFlags & 0x441L) != 0)) {

                    if (Model != null) {
                        mobileModel = Model.getMobile();
                    }
            }
            if (((dirtyFlags & 0x421L) != 0)) {

                    if (Model != null) {
                        consigneeModel = Model.getConsignee();
                    }
            }
        }
        // 0x404 is the listener bit or the initial bit; the wrapper is built once and reused, and
        // setValue returns null for a null listener.
        if ((dirtyFlags & 0x404L) != 0) {

                if (Listener != null) {
                    if (mListenerClickListenerImpl == null) {
                        mListenerClickListenerImpl = new OnClickListenerImpl();
                    }
                    listenerOnClickImpl = mListenerClickListenerImpl.setValue(Listener);
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEditText, addressModel);
        }
        // Text watchers are attached only on the initial pass; after that, edits reach the model
        // through the inverse listeners below.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliveryTimeViewTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deliveryTimeViewTvandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regionChooseTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regionChooseTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // A null listenerOnClickImpl clears the click handlers of both views.
            this.deliveryTimeViewTv.setOnClickListener(listenerOnClickImpl);
            this.regionChooseTv.setOnClickListener(listenerOnClickImpl);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeViewTv, bestTimeModel);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEditText, mobileModel);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, consigneeModel);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionChooseTv, fullAreaNameModel);
        }
        // 0x408 is the titleBar bit or the initial bit.
        if ((dirtyFlags & 0x408L) != 0) {

            this.titleLayout.setTitleBar(TitleBar);
        }
        // Runs the included title bar's pending work after this binding's views are written.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns this only when a listener is given, so a null listener turns into a null click
         * handler.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click and the clicked view on to the wrapped listener.
            value.onClick(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener addressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the address field's current text and passes it to setAddress; when no model is
        // set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of model.address
            //         is model.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressEditText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.app.shanjiang.user.model.UserAddressDetailBean Model = mModel;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                Model.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener deliveryTimeViewTvandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the delivery time view's text into setBestTime if a model is set.
        @Override
        public void onChange() {
            // Inverse of model.bestTime
            //         is model.setBestTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(deliveryTimeViewTv);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.app.shanjiang.user.model.UserAddressDetailBean Model = mModel;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                Model.setBestTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mobileEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the mobile field's text into setMobile if a model is set.
        @Override
        public void onChange() {
            // Inverse of model.mobile
            //         is model.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEditText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.app.shanjiang.user.model.UserAddressDetailBean Model = mModel;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                Model.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the name field's text into setConsignee if a model is set.
        @Override
        public void onChange() {
            // Inverse of model.consignee
            //         is model.setConsignee((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.app.shanjiang.user.model.UserAddressDetailBean Model = mModel;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                Model.setConsignee(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener regionChooseTvandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the region view's text into setFullAreaName if a model is set.
        @Override
        public void onChange() {
            // Inverse of model.fullAreaName
            //         is model.setFullAreaName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(regionChooseTv);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.app.shanjiang.user.model.UserAddressDetailBean Model = mModel;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                Model.setFullAreaName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): listener
        flag 3 (0x8L): titleBar
        flag 5 (0x20L): model.consignee
        flag 6 (0x40L): model.mobile
        flag 7 (0x80L): model.bestTime
        flag 8 (0x100L): model.fullAreaName
        flag 9 (0x200L): model.address
        flag 10 (0x400L): initial binding
    flag mapping end*/
}
