/*
 * Moves the model, the show flag and the click listener into the withdraw detail views. Each
 * setter stores its value, ORs its own bit into mDirtyFlags under a lock, announces the change and
 * requests a rebind. executeBindings then snapshots and clears the flags and runs only the blocks
 * whose mask matches: 0x9 for model-driven texts, image and visibilities, 0xa for the root panel's
 * visibility, and 0xc for click handlers. Bit 0x8, set by invalidateAll, is in every mask, so a
 * full invalidation reruns all three. Clicks reach the ViewOnClickListener through one reused
 * OnClickListenerImpl.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;

public class WithdrawDepositDetailLayoutBindingImpl extends WithdrawDepositDetailLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id; nothing in executeBindings writes to them.
        sViewsWithIds.put(R.id.withdraw_deposit_detail_money, 9);
        sViewsWithIds.put(R.id.withdraw_deposit_detail_seek, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 7 text view, held only here; it shows the model's amount description.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public WithdrawDepositDetailLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, one more than the highest index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WithdrawDepositDetailLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.app.shanjiang.view.drawable.RoundButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.app.shanjiang.view.ProgressNumberBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.app.shanjiang.view.roundimage.RadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.freezeMoney.setTag(null);
        // The root LinearLayout and the slot 7 text view have no public field, so they are kept
        // here for executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.shareFriendWithdrawDepositDetailBtn.setTag(null);
        this.withdrawDepositDetailCountDownTv.setTag(null);
        this.withdrawDepositMessageTv.setTag(null);
        this.withdrawDepositProgressHeadIv.setTag(null);
        this.withdrawDepositSuccessOrExpireIv.setTag(null);
        this.withdrawDepositSuccessOrExpireTv.setTag(null);
        setRootTag(root);
        // Starts with a full pass so every bound view is written once, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 belongs to every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 25, 42 and 21 match the ids each setter passes to notifyPropertyChanged; an unknown
        // id returns false and changes nothing.
        if (25 == variableId) {
            setModel((com.app.shanjiang.order.model.WithdrawDepositDetailModel) variable);
        }
        else if (42 == variableId) {
            setShowWithdrawDetail((Boolean) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.order.model.WithdrawDepositDetailModel Model) {
        this.mModel = Model;
        // The field is assigned before bit 0x1 is set, so the pass that sees the bit also reads
        // the new model.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setShowWithdrawDetail(@Nullable Boolean ShowWithdrawDetail) {
        this.mShowWithdrawDetail = ShowWithdrawDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass marks the next one rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all views in this pass use the same values.
        com.app.shanjiang.order.model.WithdrawDepositDetailModel model = mModel;
        java.lang.Boolean showWithdrawDetail = mShowWithdrawDetail;
        java.lang.String modelAvatar = null;
        java.lang.String modelAmountFreeze = null;
        java.lang.String modelAmountDescription = null;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        java.lang.String modelButText = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        int modelStatus = 0;
        boolean modelStatusInt0 = false;
        boolean modelAmountFreezeIsEmpty = false;
        boolean safeUnboxShowWithdrawDetail = false;
        int modelAmountFreezeIsEmptyViewGONEViewVISIBLE = 0;
        int modelStatusInt0ViewGONEViewVISIBLE = 0;
        int modelStatusInt0ViewVISIBLEViewGONE = 0;
        int safeUnboxShowWithdrawDetailViewGONEViewVISIBLE = 0;

        // Runs when the model changed or everything was invalidated; with a null model every text
        // stays null and modelStatus stays 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.amountFreeze
                    modelAmountFreeze = model.getAmountFreeze();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.butText
                    modelButText = model.getButText();
                    // read model.amountDescription
                    modelAmountDescription = model.getAmountDescription();
                }


                // read StringUtils.isEmpty(model.amountFreeze)
                modelAmountFreezeIsEmpty = com.app.shanjiang.util.StringUtils.isEmpty(modelAmountFreeze);
                // read model.status == 0
                modelStatusInt0 = (modelStatus) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelAmountFreezeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelStatusInt0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read StringUtils.isEmpty(model.amountFreeze) ? View.GONE : View.VISIBLE
                modelAmountFreezeIsEmptyViewGONEViewVISIBLE = ((modelAmountFreezeIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read model.status == 0 ? View.GONE : View.VISIBLE
                modelStatusInt0ViewGONEViewVISIBLE = ((modelStatusInt0) ? (View.GONE) : (View.VISIBLE));
                // read model.status == 0 ? View.VISIBLE : View.GONE
                modelStatusInt0ViewVISIBLEViewGONE = ((modelStatusInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // safeUnbox turns null into false, so null or false makes the panel VISIBLE and true makes
        // it GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(showWithdrawDetail)
                safeUnboxShowWithdrawDetail = android.databinding.ViewDataBinding.safeUnbox(showWithdrawDetail);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxShowWithdrawDetail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(showWithdrawDetail) ? View.GONE : View.VISIBLE
                safeUnboxShowWithdrawDetailViewGONEViewVISIBLE = ((safeUnboxShowWithdrawDetail) ? (View.GONE) : (View.VISIBLE));
        }
        // The wrapper is used only for a non-null listener; otherwise the local stays null and the
        // handlers below are cleared.
        if ((dirtyFlags & 0xcL) != 0) {



                // One OnClickListenerImpl is created on first need and then reused, with setValue
                // pointing it at the current listener.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
                }
        }
        // Example: status 0 shows the countdown text and avatar and hides the success-or-expire
        // icon and text, and any other status, such as 2, does the opposite. An amountFreeze that
        // StringUtils.isEmpty reports as empty hides freezeMoney.
        if ((dirtyFlags & 0x9L) != 0) {

            this.freezeMoney.setVisibility(modelAmountFreezeIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelAmountDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareFriendWithdrawDepositDetailBtn, modelButText);
            this.withdrawDepositDetailCountDownTv.setVisibility(modelStatusInt0ViewVISIBLEViewGONE);
            // Called with a null URL when the model or its avatar is null.
            BindingConfig.loadImage(this.withdrawDepositProgressHeadIv, modelAvatar);
            this.withdrawDepositProgressHeadIv.setVisibility(modelStatusInt0ViewVISIBLEViewGONE);
            this.withdrawDepositSuccessOrExpireIv.setVisibility(modelStatusInt0ViewGONEViewVISIBLE);
            this.withdrawDepositSuccessOrExpireTv.setVisibility(modelStatusInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Sets the visibility of the whole root LinearLayout, not just part of it.
            this.mboundView0.setVisibility(safeUnboxShowWithdrawDetailViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views share one handler, which passes the clicked view on to the listener.
            this.shareFriendWithdrawDepositDetailBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.withdrawDepositMessageTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener this wrapper forwards to, replaced on each pass that runs the click block.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so a view given the result has its handler cleared.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null value; this class attaches the wrapper only after setValue got a
            // non-null listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): showWithdrawDetail
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): StringUtils.isEmpty(model.amountFreeze) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): StringUtils.isEmpty(model.amountFreeze) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): safeUnbox(showWithdrawDetail) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): safeUnbox(showWithdrawDetail) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): model.status == 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.status == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): model.status == 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.status == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
