/*
 * Shows a payment-result dialog near the top of the screen, bound to a PayResultData passed
 * through the fragment arguments. create stores the data and the manager, show adds the dialog,
 * and bindView hands the data to the binding as its model. Back press and outside touches do not
 * close it; only the two handled clicks act, through callbacks set with the chained setters.
 */
package com.app.shanjiang.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogPaySuccessLayoutBinding;
import com.app.shanjiang.model.PayResultResponce;

import java.util.Objects;

public class PaySuccessDialog extends BaseFragmentDialog<DialogPaySuccessLayoutBinding> {
    private static final float VERTICAL_MARGIN = 0.1f;
    private static final float DIM_AMOUNT = 0.6f;
    private DismissCallBack mDismissCallBack;
    private SaveMoneyMineAccountCallBack mCallBack;
    private FragmentManager mFragmentManage;

    /**
     * The data goes into the argument Bundle under pay_success rather than into a field, so the
     * fragment framework keeps it when the fragment is recreated.
     */
    public static PaySuccessDialog create(PayResultResponce.PayResultData data , FragmentManager fragmentManager) {
        PaySuccessDialog printDialog = new PaySuccessDialog();
        printDialog.setFragmentManage(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_success",data);
        printDialog.setArguments(bundle);
        return printDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_success_layout;
    }

    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public float getDimAmount() {
        return DIM_AMOUNT;
    }

    /**
     * With TOP gravity this fraction of the container height pushes the dialog down; on a 2000 px
     * tall window 0.1 places it about 200 px from the top.
     */
    @Override
    public float getVerticalMargin() {
        return VERTICAL_MARGIN;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    /**
     * The dialog takes the minimum width of its background drawable; a value of 0 or less makes
     * onStart fall back to MATCH_PARENT.
     */
    @Override
    public int getWidth() {
        return  ContextCompat.getDrawable(mContext,R.drawable.pay_success_dialog_bg).getMinimumWidth();
    }

    @Override
    public void bindView() {
        // Without arguments the binding gets no model and the layout keeps its default content.
        if(getArguments()!=null) {
            mBinding.setModel((PayResultResponce.PayResultData) getArguments().getSerializable("pay_success"));
            mBinding.executePendingBindings();
        }
    }

    @ClickTrace
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pay_success_mine_account_btn:
                if (mCallBack != null) {
                    mCallBack.callBack();
                }
                dismiss();
                break;
            // Closing is left to DismissCallBack, which receives this dialog; with no callback
            // set, this click does nothing.
            case R.id.close_dialog_view:
                if (mDismissCallBack != null) {
                    mDismissCallBack.callBack(this);
                }
                break;
        }
    }

    public interface SaveMoneyMineAccountCallBack {
        void callBack();
    }

    public PaySuccessDialog setWithDepositCallBack(SaveMoneyMineAccountCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public PaySuccessDialog setDismissClickCallBack(DismissCallBack dismiss) {
        mDismissCallBack = dismiss;
        return this;
    }

    public interface DismissCallBack {
        void callBack(PaySuccessDialog dialog);
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    public PaySuccessDialog show() {
        Objects.requireNonNull(mFragmentManage, "mFragmentManage is not null");
        show(mFragmentManage);
        return this;
    }

}
