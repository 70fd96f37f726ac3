/*
 * A centred single-field input dialog. Callers build it with create, set the title, hint, preset
 * text, maximum length and confirm listener through chained setters, then call show. bindView
 * copies those stored values into the data-bound layout. On confirm, onClick hands any non-empty
 * entered text to the listener and dismisses; an empty field shows a toast and keeps the dialog
 * open. The fragment manager must be set before show, and create does that.
 */
package com.app.shanjiang.retail.view;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRetailPopInputBinding;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

import java.util.Objects;

public class RetailPopInputDialog extends BaseFragmentDialog<DialogRetailPopInputBinding> {
    private static final String TAG = "RetailPopInputDialog";
    /**
     * Dim level for the backdrop behind the dialog, on the usual 0 to 1 scale.
     */
    private static final float DIM = 0.4F;
    /**
     * Total horizontal margin in dp, not per side, that getWidth subtracts from the screen width.
     */
    private static final int MARGIN_WIDTH = 50;

    private CharSequence mTitle;
    /**
     * Stays 0 unless setInputMaxLength is called; bindView passes it to the binding unchanged.
     */
    private int mInputMaxLength;
    private CharSequence mHint;
    private CharSequence mContent;
    private FragmentManager mFragmentManage;
    private OnButtonClickListener mSureButtonListener;

    public static RetailPopInputDialog create(FragmentManager fragmentManager) {
        RetailPopInputDialog noticeDialog = new RetailPopInputDialog();
        noticeDialog.setFragmentManage(fragmentManager);
        return noticeDialog;
    }

    @Override
    public float getDimAmount() {
        return DIM;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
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
    public int getLayoutRes() {
        return R.layout.dialog_retail_pop_input;
    }

    @Override
    public int getWidth() {
        // The dp margin is converted to pixels before subtracting; at density 3 on a 1080 px wide
        // screen this gives 1080 - 150 = 930 px.
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
    }

    @Override
    public void bindView() {
        mBinding.tvTitle.setText(mTitle);
        mBinding.commonPopDialogContent.setHint(mHint);
        mBinding.commonPopDialogContent.setText(mContent);
        mBinding.setMaxLength(mInputMaxLength);
        // Applies the maxLength binding variable now instead of waiting for the next frame.
        mBinding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                dismiss();
                break;
            case R.id.common_pop_dialog_sure_btn:
                // Reads the field at click time, so an unedited preset content still counts as
                // input.
                String message = getBinding().commonPopDialogContent.getText().toString();
                if (!TextUtils.isEmpty(message)) {
                    // The listener is optional; the dialog still dismisses when none was set.
                    if (mSureButtonListener != null) {
                        mSureButtonListener.onClick(message);
                    }
                    dismiss();
                } else {
                    ToastUtils.showToast("请输入内容");
                }
                break;
            default:
                break;
        }
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        mFragmentManage = fragmentManage;
    }

    /**
     * Setters only store values, which take effect when bindView runs, so they must be called
     * before show.
     */
    public RetailPopInputDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public RetailPopInputDialog setHint(CharSequence hint) {
        mHint = hint;
        return this;
    }

    public RetailPopInputDialog setInputMaxLength(int inputMaxLength) {
        mInputMaxLength = inputMaxLength;
        return this;
    }

    public RetailPopInputDialog setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public RetailPopInputDialog setmSureButtonListener(OnButtonClickListener sureButtonListener) {
        mSureButtonListener = sureButtonListener;
        return this;
    }


    public RetailPopInputDialog show() {
        // Throws NullPointerException with this message when no fragment manager was supplied.
        Objects.requireNonNull(mFragmentManage, "mFragmentManage is not null");
        super.show(mFragmentManage);
        return this;
    }

    public interface OnButtonClickListener {
        void onClick(String message);
    }
}
