/*
 * A bottom-anchored dialog fragment with call, question and cancel buttons that reports the first
 * two to a PopBottomOnClick callback. create stores the FragmentManager that show later needs, and
 * setOnClickListener returns the dialog so it can be chained before show. bindView makes this
 * class the click handler for all three buttons. The getter overrides give the base dialog class
 * its dim level, gravity, layout, full screen width and cancel-on-touch-outside behaviour.
 */
package com.app.shanjiang.retail.view;

import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRetailPopDialogBinding;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

import java.util.Objects;

public class RetailPopBottomDialog extends BaseFragmentDialog<DialogRetailPopDialogBinding> implements View.OnClickListener{
    private PopBottomOnClick onClickListener;
    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;
    private FragmentManager mFragmentManage;
    public interface PopBottomOnClick{
        void call();
        void question();
    }
    public static RetailPopBottomDialog create(FragmentManager fragmentManage) {
        RetailPopBottomDialog dialog = new RetailPopBottomDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }
    @Override
    public void bindView() {
        mBinding.btnWithdrawQuestion.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnCallPhone.setOnClickListener(this);
        mBinding.executePendingBindings();
    }

    @Override
    public float getDimAmount() {
        return DIM;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_retail_pop_dialog;
    }

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getWidth() {
        // Returns the full display width in pixels, so the sheet spans edge to edge.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public RetailPopBottomDialog setOnClickListener(PopBottomOnClick onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_call_phone:
                // The callback is optional; with none set, call and question still dismiss the
                // dialog.
                if (onClickListener != null) {
                    onClickListener.call();
                }
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // showing.
                dismiss();
                break;
            case R.id.btn_withdraw_question:
                if (onClickListener != null) {
                    onClickListener.question();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        mFragmentManage = fragmentManage;
    }

    public RetailPopBottomDialog show() {
        // Throws NullPointerException when no FragmentManager was stored, as with a dialog built
        // with new rather than through create.
        Objects.requireNonNull(mFragmentManage, "mFragmentManage is not null");
        show(mFragmentManage);
        return this;
    }
}
