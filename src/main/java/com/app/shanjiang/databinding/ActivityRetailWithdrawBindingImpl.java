/*
 * Binds the retail withdraw screen to a card-info bean, a withdraw view model and a title-bar
 * listener, pushes their values into the views, and sends two button clicks back to the view
 * model. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * The included title bar is a child binding: it is invalidated, checked for pending work, given
 * the lifecycle owner and executed along with this one. Clicks arrive through two listener objects
 * that call _internalCallbackOnClick with source id 1 or 2.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRetailWithdrawBindingImpl extends ActivityRetailWithdrawBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes: 0x1 is a title layout change, 0x2 the title bar listener, 0x4
     * the bean, 0x8 the view model and 0x10 a full rebind; the constructor's invalidateAll
     * replaces the starting -1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    @NonNull
    private final android.widget.TextView mboundView3;

    @NonNull
    private final android.widget.TextView mboundView5;

    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    static {
        // Thirteen slots: 0 to 7 come from tagged views in the layout, 8 is the included title
        // bar, and 9 to 12 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The root at slot 0 includes the title_bar layout, and its binding is placed in slot 8.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{8}, new int[]{com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_key1, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_key2, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_key3, 12);
    }

    public ActivityRetailWithdrawBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 13-slot array, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityRetailWithdrawBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (com.app.shanjiang.ui.CustomClipLoading) bindings[9]
                , (TitleBarBinding) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag the layout used to locate this view once its slot has been filled.
        this.btnRequest.setTag(null);
        this.btnUpdate.setTag(null);
        this.etMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the title bar binding as a child, so its rebinds are tied to this binding.
        setContainedBinding(this.titleLayout);
        this.tvKey4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback34) is attached to btnUpdate and ends in viewModel.update(); id 2
        // (this listener) goes to btnRequest and ends in viewModel.request().
        mCallback35 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        // Starts with a full rebind, so the first executeBindings sets every text view and both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops older bits, since 0x10 alone matches every mask tested
        // in executeBindings.
        synchronized (this) {
            // 0x10 marks a full rebind
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own views are rebuilt in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is either a bit set here or anything still waiting in the title bar
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps a variable id to its typed setter; an unhandled id leaves the binding untouched and
        // returns false, and a value of the wrong type throws ClassCastException in the cast.
        if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        } else if (4 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean) variable);
        } else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.WithdrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized (this) {
            // Bit 0x2 is tested only by the 0x12 mask, so this change reaches just the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x4 falls under the 0x14 mask, which refreshes the four bean text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.WithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls under the 0x18 mask, which re-reads the view model's text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title bar, so both bindings follow one lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title layout; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title layout sets bit 0x1 and returns true to ask for a rebind;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs while views are
        // updating sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so this whole pass sees the same objects even if a
        // setter replaces one meanwhile.
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        java.lang.String beanPayeeAccount = null;
        java.lang.String beanAmountMinDesp = null;
        com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean bean = mBean;
        android.text.TextWatcher viewModelEditChangedListener = null;
        java.lang.String beanPayeeName = null;
        com.app.shanjiang.retail.viewmodel.WithdrawViewModel viewModel = mViewModel;
        java.lang.String beanBalance = null;

        // Example: after setBean alone the flags are 0x4, so 0x14 matches here and at the text
        // updates, while the 0x18, 0x10 and 0x12 checks all fail.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null bean the four strings stay null, and the text views are set from null.
            if (bean != null) {
                // read bean.payeeAccount
                beanPayeeAccount = bean.getPayeeAccount();
                // read bean.amountMinDesp
                beanAmountMinDesp = bean.getAmountMinDesp();
                // read bean.payeeName
                beanPayeeName = bean.getPayeeName();
                // read bean.balanceDesp
                beanBalance = bean.getBalanceDesp();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.editChangedListener
                viewModelEditChangedListener = viewModel.editChangedListener;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Click listeners are attached only on a full rebind, because the two callback objects
            // never change after construction.
            this.btnRequest.setOnClickListener(mCallback35);
            this.btnUpdate.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes the view model's watcher to the amount field whenever bit 0x8 or 0x10 is set;
            // with a null view model the value passed is null.
            this.etMoney.addTextChangedListener(viewModelEditChangedListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // mboundView1 shows the payee account, mboundView3 the payee name, mboundView5 the
            // balance description and tvKey4 the minimum-amount description.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPayeeAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPayeeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey4, beanAmountMinDesp);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }
        // The title bar runs its own pending bindings after its listener has been set above.
        executeBindingsOn(titleLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once and skips the call when it is null, so a
        // click before a view model is set does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.shanjiang.retail.viewmodel.WithdrawViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 comes from btnUpdate.
                    viewModel.update();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.app.shanjiang.retail.viewmodel.WithdrawViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 comes from btnRequest.
                    viewModel.request();
                }
                break;
            }
        }
    }
}
