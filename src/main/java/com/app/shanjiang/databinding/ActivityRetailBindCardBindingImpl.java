/*
 * Binds the bind-card form. The bean fills the payee name, id, account and mobile inputs, and the
 * view model supplies one shared text watcher for the five inputs plus the handlers for the code
 * and bind buttons. titleBar goes to the included title bar. Each setter sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then tests the bits against masks that all
 * contain the full-refresh bit 0x10 and rebinds the included bar last.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Bind-card screen: payee name, id, Alipay account, phone and code inputs, filled from the card info bean.
 */
public class ActivityRetailBindCardBindingImpl extends ActivityRetailBindCardBinding  {

    /**
     * Slot 1 under the root is a title_bar include; 10 is the size of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Only the loading view is found by id, in slot 9; the other views come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    @Nullable
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRetailBindCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 root, 1 title bar, 2 etName, 3 etIdcard, 4 etZfb, 5 etPhone, 6
        // etVerCode, 7 btnGetVerCode, 8 btnBind, 9 loading. The super call below reorders them to
        // match the constructor parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRetailBindCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the included title bar, which is matched in
        // onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title bar binding as contained in this one.
        setContainedBinding(this.titleLayout);
        // The binding tags are cleared now that the views are held in fields; loading is left
        // alone because it was found by id.
        this.etName.setTag(null);
        this.etIdcard.setTag(null);
        this.etZfb.setTag(null);
        this.etPhone.setTag(null);
        this.etVerCode.setTag(null);
        this.btnGetVerCode.setTag(null);
        this.btnBind.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks (0x12, 0x14 and 0x18), so this one value rebinds
                // every view; plain assignment replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this binding or the included bar still has work queued.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id to the typed setter and returns false for an unknown id; a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.BindCardViewModel) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Mask 0x12 tests 0x2 and refreshes the four payee inputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.BindCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Mask 0x14 tests 0x4: the next pass rebuilds both click wrappers and attaches the
            // watcher to each input.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Only mask 0x18 tests 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings share one lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // A whole-object change of the bar sets 0x1. No mask tests that bit; the bar is refreshed
        // through executeBindingsOn.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setter that runs mid-pass from losing its
        // bit; it will be seen on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean bean = mBean;
        com.app.shanjiang.retail.viewmodel.BindCardViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.view.View.OnClickListener viewModelGetVerCodeOnClick = null;
        android.view.View.OnClickListener viewModelBindCardOnClick = null;

        // Example: after setViewModel alone, dirtyFlags is 0x4. 0x4 & 0x14 = 0x4, so every 0x14
        // block runs, while 0x4 & 0x12 and 0x4 & 0x18 are both zero, so the bean text and the
        // title bar are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            // Each wrapper is created once and then re-pointed. With a null view model neither
            // wrapper is touched and both locals stay null, which clears the two buttons' handlers
            // further down.
            if (viewModel != null) {
                // viewModel::getVerCode
                viewModelGetVerCodeOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            if (viewModel != null) {
                // viewModel::bindCard
                viewModelBindCardOnClick = ((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }

        // Example: after setBean alone, dirtyFlags is 0x2 and 0x2 & 0x12 = 0x2, so the four text
        // blocks run and nothing else does. With a null bean the getter is skipped and null is
        // written into the input.
        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String beanPayeeName = null;
            if (bean != null) {
                beanPayeeName = bean.getPayeeName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, beanPayeeName);
        }

        // Each input receives the same editChangedListener read from the view model, so one
        // watcher sees edits in the name, id, account, phone and code fields. A null view model
        // passes null.
        if ((dirtyFlags & 0x14L) != 0) {
            android.text.TextWatcher viewModelEditChangedListener = null;
            if (viewModel != null) {
                viewModelEditChangedListener = viewModel.editChangedListener;
            }
            this.etName.addTextChangedListener(viewModelEditChangedListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String beanPayeeId = null;
            if (bean != null) {
                beanPayeeId = bean.getPayeeId();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, beanPayeeId);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            android.text.TextWatcher viewModelEditChangedListener = null;
            if (viewModel != null) {
                viewModelEditChangedListener = viewModel.editChangedListener;
            }
            this.etIdcard.addTextChangedListener(viewModelEditChangedListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String beanPayeeAccount = null;
            if (bean != null) {
                beanPayeeAccount = bean.getPayeeAccount();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etZfb, beanPayeeAccount);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            android.text.TextWatcher viewModelEditChangedListener = null;
            if (viewModel != null) {
                viewModelEditChangedListener = viewModel.editChangedListener;
            }
            this.etZfb.addTextChangedListener(viewModelEditChangedListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.String beanPayeeMobile = null;
            if (bean != null) {
                beanPayeeMobile = bean.getPayeeMobile();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, beanPayeeMobile);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            android.text.TextWatcher viewModelEditChangedListener = null;
            if (viewModel != null) {
                viewModelEditChangedListener = viewModel.editChangedListener;
            }
            this.etPhone.addTextChangedListener(viewModelEditChangedListener);
        }

        // etVerCode only gets the watcher; no bean value is written into it.
        if ((dirtyFlags & 0x14L) != 0) {
            android.text.TextWatcher viewModelEditChangedListener = null;
            if (viewModel != null) {
                viewModelEditChangedListener = viewModel.editChangedListener;
            }
            this.etVerCode.addTextChangedListener(viewModelEditChangedListener);
        }

        // The handlers come from the wrappers built above; a null handler removes the current one.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnGetVerCode.setOnClickListener(viewModelGetVerCodeOnClick);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.btnBind.setOnClickListener(viewModelBindCardOnClick);
        }
        // The included bar runs its pending bindings last, after titleBar has been set on it.
        executeBindingsOn(titleLayout);
    }
    /**
     * Ignores the clicked view and calls getVerCode on the view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.BindCardViewModel value;
        public OnClickListenerImpl setValue(com.app.shanjiang.retail.viewmodel.BindCardViewModel value) {
            this.value = value;
            // A null value returns null, so a missing view model yields no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getVerCode();
        }
    }
    /**
     * Same shape as OnClickListenerImpl but calls bindCard; a separate instance lets each button
     * keep its own handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.BindCardViewModel value;
        public OnClickListenerImpl1 setValue(com.app.shanjiang.retail.viewmodel.BindCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): bean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
