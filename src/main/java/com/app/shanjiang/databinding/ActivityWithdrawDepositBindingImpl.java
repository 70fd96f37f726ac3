/*
 * Connects the withdraw deposit layout to a WithdrawDepositViewModel, a click listener and a title
 * bar listener, and passes them on to three included layouts: the title bar, the payment success
 * block and the withdraw detail block. Two ObservableBoolean values from the view model drive the
 * screen: paySuccess goes to both included blocks, and friendHelp swaps which of two views is
 * visible. Setters and change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots the bits, rereads only what they touch, pushes the results and then
 * runs each included binding.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityWithdrawDepositBindingImpl extends ActivityWithdrawDepositBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an eight-slot array: the root in slot 0 includes the title bar at 4,
        // the inner layout in slot 1 includes the two blocks at 5 and 6, the refresh layout found
        // by id is slot 7, and slots 2 and 3 hold the two plain views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"pay_success_withdraw_deposit_layout", "withdraw_deposit_detail_layout"},
            new int[] {5, 6},
            new int[] {com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout, com.app.shanjiang.R.layout.withdraw_deposit_detail_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.refresh_withdraw_deposit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWithdrawDepositBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawDepositBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observed slots 0 to 2 for the three included bindings and slots 3 and 4
        // for the paySuccess and friendHelp observables.
        super(bindingComponent, root, 5
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[4]
            , (com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBinding) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[7]
            , (com.app.shanjiang.view.LinearListView) bindings[3]
            , (com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBinding) bindings[6]
            , (com.app.shanjiang.view.marquee.LoopView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.withdrawDepositLoopView.setTag(null);
        this.withdrawDepositDetail.setTag(null);
        // Each included binding is registered as contained, so it is tracked and rebound together
        // with this one.
        setContainedBinding(this.orderTitle);
        setContainedBinding(this.paySuccessWithdrawDeposit);
        setContainedBinding(this.withdrawDepositDetailLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit; every mask in executeBindings contains it, so the
                // next pass redoes every read and call.
                mDirtyFlags = 0x100L;
        }
        orderTitle.invalidateAll();
        paySuccessWithdrawDeposit.invalidateAll();
        withdrawDepositDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or any of the three included bindings has dirty
        // bits, checking them in order and stopping at the first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderTitle.hasPendingBindings()) {
            return true;
        }
        if (paySuccessWithdrawDeposit.hasPendingBindings()) {
            return true;
        }
        if (withdrawDepositDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 44 and 47 match what setListener, setTitleBar and setViewModel announce; any
        // other id returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 reaches only the payment success block; of the masks in executeBindings
            // only 0x120 contains it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in both view model masks, so replacing the view model rereads paySuccess
            // and friendHelp and moves both registrations, but does not resend the listener or the
            // title bar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding receives the same lifecycle owner as this one.
        orderTitle.setLifecycleOwner(lifecycleOwner);
        paySuccessWithdrawDeposit.setLifecycleOwner(lifecycleOwner);
        withdrawDepositDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the included bindings and slots 3 and 4 the observable booleans;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderTitle((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangePaySuccessWithdrawDeposit((com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBinding) object, fieldId);
            case 2 :
                return onChangeWithdrawDepositDetailLayout((com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPaySuccess((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFriendHelp((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderTitle(com.app.shanjiang.databinding.TitleBarBinding OrderTitle, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaySuccessWithdrawDeposit(com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBinding PaySuccessWithdrawDeposit, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawDepositDetailLayout(com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBinding WithdrawDepositDetailLayout, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaySuccess(android.databinding.ObservableBoolean ViewModelPaySuccess, int fieldId) {
        // A paySuccess change reported with BR._all sets 0x8; other field ids return false without
        // touching the flags.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendHelp(android.databinding.ObservableBoolean ViewModelFriendHelp, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a change that arrives mid-pass
            // set a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelPaySuccess = null;
        android.databinding.ObservableBoolean viewModelFriendHelp = null;
        boolean viewModelPaySuccessGet = false;
        boolean viewModelFriendHelpGet = false;
        int viewModelFriendHelpGetViewVISIBLEViewGONE = 0;
        int viewModelFriendHelpGetViewGONEViewVISIBLE = 0;

        // 0x188 is paySuccess 0x8, view model 0x80 and refresh 0x100; updateRegistration moves the
        // slot 3 observer to the current observable, or drops it when the view model is null.
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPaySuccess()
                    viewModelPaySuccess = viewModel.isPaySuccess();
                }
                updateRegistration(3, viewModelPaySuccess);
        }
        // 0x190 works the same way for friendHelp with its bit 0x10 and slot 4; a paySuccess
        // change alone, flags 0x8, does not enter this branch.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFriendHelp()
                    viewModelFriendHelp = viewModel.isFriendHelp();
                }
                updateRegistration(4, viewModelFriendHelp);
        }
        // A null view model or observable leaves the value false, so both included blocks are then
        // told payment did not succeed.
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModelPaySuccess != null) {
                    // read viewModel.paySuccess.get()
                    viewModelPaySuccessGet = viewModelPaySuccess.get();
                }
        }
        // The two visibilities are always opposites. Example: friendHelp true gives VISIBLE (0)
        // for withdrawDepositDetail and GONE (8) for the loop view; false, including a missing
        // view model, gives the reverse.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModelFriendHelp != null) {
                    // read viewModel.friendHelp.get()
                    viewModelFriendHelpGet = viewModelFriendHelp.get();
                }
                // read viewModel.friendHelp.get() ? View.VISIBLE : View.GONE
                viewModelFriendHelpGetViewVISIBLEViewGONE = ((viewModelFriendHelpGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelFriendHelpGetViewGONEViewVISIBLE = ((viewModelFriendHelpGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x120 is the listener bit 0x20 with the refresh bit; the listener goes only to the
        // payment success block.
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            this.paySuccessWithdrawDeposit.setListener(listener);
        }
        // 0x140 forwards the title bar listener only when it was set or everything is refreshed.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            this.orderTitle.setTitleBar(titleBar);
        }
        // The same paySuccess value is sent to both blocks, so the success block and the detail
        // switch change together.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            this.paySuccessWithdrawDeposit.setPaySuccess(viewModelPaySuccessGet);
            this.withdrawDepositDetailLayout.setShowWithdrawDetail(viewModelPaySuccessGet);
        }
        // Both views are set in the same step, so exactly one of them is shown after each pass.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.withdrawDepositDetail.setVisibility(viewModelFriendHelpGetViewVISIBLEViewGONE);
            this.withdrawDepositLoopView.setVisibility(viewModelFriendHelpGetViewGONEViewVISIBLE);
        }
        // The included bindings run their own pending work last, after receiving the values pushed
        // above in this pass.
        executeBindingsOn(orderTitle);
        executeBindingsOn(paySuccessWithdrawDeposit);
        executeBindingsOn(withdrawDepositDetailLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderTitle
        flag 1 (0x2L): paySuccessWithdrawDeposit
        flag 2 (0x4L): withdrawDepositDetailLayout
        flag 3 (0x8L): viewModelPaySuccess
        flag 4 (0x10L): viewModelFriendHelp
        flag 5 (0x20L): listener
        flag 6 (0x40L): titleBar
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
