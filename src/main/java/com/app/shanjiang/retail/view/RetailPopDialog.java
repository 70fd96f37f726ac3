/*
 * A centred confirm dialog with a body text and optional sure and cancel buttons, configured
 * through chained setters and shown with show. The setters only record values in fields; bindView
 * later copies them onto the bound views, setting button visibility first and then filling the
 * body and both buttons. Zero, empty or null content values mean unset and leave the layout's own
 * text, colour or size in place. A tap on either button calls its optional listener and then
 * dismisses the dialog.
 */
package com.app.shanjiang.retail.view;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRetailPopBinding;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

import java.util.Objects;

public class RetailPopDialog extends BaseFragmentDialog<DialogRetailPopBinding> {
    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;

    private FragmentManager mFragmentManage;
    /**
     * Both default to true; getCancelable and getCancelOutside return them, and setCancelEnable
     * and setCancelOutsideEnable change them.
     */
    private boolean mCancelable = true;
    private boolean mCancelOutside = true;
    private boolean mShowSureButton = true;
    private boolean mShowCancelButton = true;

    /**
     * Each text has a CharSequence field and a string-resource twin; when both are set the
     * resource wins because the bind methods apply it second.
     */
    private CharSequence mBodyMessage;
    private int mBodyStrRes;
    private int mBodyColor;
    private float mBodySize;
    private CharSequence mSureMessage;
    private int mSureStrRes;
    private float mSureButtonSize;
    private int mSureButtonColor;
    private CharSequence mCancelMessage;
    private int mCancelStrRes;
    private int mCancelButtonColor;
    private float mCancelButtonSize;
    private OnButtonClickListener mSureButtonListener;
    private OnButtonClickListener mCancelButtonListener;
    /**
     * Set only by showHtmlText and never cleared, so text given later through
     * setBodyMessage(CharSequence) is still parsed as HTML.
     */
    private boolean mShowHtmlText;

    public interface OnButtonClickListener {
        void onClick();
    }

    private void bindBodyView() {
        if (!TextUtils.isEmpty(mBodyMessage)) {
            if (mShowHtmlText) {
                // Html.fromHtml turns markup in the string into styled text; for example <b>5</b>
                // becomes a bold 5.
                mBinding.commonPopDialogContent.setText(Html.fromHtml(mBodyMessage.toString()));
            } else {
                mBinding.commonPopDialogContent.setText(mBodyMessage);
            }
        }
        // Applied after the CharSequence, so a string resource overrides any plain or HTML body
        // text given too.
        if (mBodyStrRes != 0) {
            mBinding.commonPopDialogContent.setText(mBodyStrRes);
        }
        if (mBodyColor != 0) {
            mBinding.commonPopDialogContent.setTextColor(ContextCompat.getColor(mContext, mBodyColor));
        }
        // A size of 0 counts as unset, so text cannot be sized to zero through this dialog.
        if (0.0f != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }
    }

    private void bindCancelButton() {
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelMessage);
        }
        if (mCancelStrRes != 0) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelStrRes);
        }
        if (mCancelButtonColor != 0) {
            mBinding.commonPopDialogCancelBtn.setTextColor(ContextCompat.getColor(mContext, mCancelButtonColor));
        }
        if (0.0f != mCancelButtonSize) {
            mBinding.commonPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }
    }

    private void bindSureButton() {
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.commonPopDialogSureBtn.setText(mSureMessage);
        }
        if (mSureStrRes != 0) {
            mBinding.commonPopDialogSureBtn.setText(mSureStrRes);
        }
        if (0.0f != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if (mSureButtonColor != 0) {
            mBinding.commonPopDialogSureBtn.setTextColor(ContextCompat.getColor(mContext, mSureButtonColor));
        }
    }

    private void bindVisibility() {
        // The divider is shown only when both buttons are visible; hiding either one removes it.
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
    }

    public static RetailPopDialog create(FragmentManager fragmentManage) {
        RetailPopDialog dialog = new RetailPopDialog();
        dialog.setFragmentManage(fragmentManage);
        return dialog;
    }

    @Override
    public void bindView() {
        bindVisibility();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        // executePendingBindings applies the binding's pending updates now instead of waiting for
        // the next frame.
        mBinding.executePendingBindings();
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
    public int getLayoutRes() {
        return R.layout.dialog_retail_pop;
    }

    @Override
    public boolean getCancelable() {
        return mCancelable;
    }

    @Override
    public boolean getCancelOutside() {
        return mCancelOutside;
    }

    @Override
    public int getWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Leaves a margin of 50 dp converted by Util.dip2px; for example, if that gives 150 px on
        // a 1080 px wide screen, the dialog is 930 px wide.
        return metrics.widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
    }

    public RetailPopDialog hideCancelButton() {
        mShowCancelButton = false;
        return this;
    }

    public RetailPopDialog hideSureButton() {
        mShowSureButton = false;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons reach only super.onClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                if (null != mCancelButtonListener) {
                    mCancelButtonListener.onClick();
                }
                // Dismissal follows the listener, so the listener sees the dialog still open; it
                // happens even when no listener is set.
                dismiss();
                break;
            case R.id.common_pop_dialog_sure_btn:
                if (null != mSureButtonListener) {
                    mSureButtonListener.onClick();
                }
                dismiss();
                break;
        }
    }

    public RetailPopDialog setBodyMessage(@StringRes int strRes) {
        mBodyStrRes = strRes;
        return this;
    }

    public RetailPopDialog setBodyMessageSize(float size) {
        mBodySize = size;
        return this;
    }

    public RetailPopDialog setCancelButtonListener(OnButtonClickListener listener) {
        mCancelButtonListener = listener;
        return this;
    }

    public RetailPopDialog setCancelContent(@StringRes int strRes) {
        mCancelStrRes = strRes;
        return this;
    }

    public RetailPopDialog setCancelContentColor(@ColorRes int color) {
        mCancelButtonColor = color;
        return this;
    }

    public RetailPopDialog setCancelContentSize(float size) {
        mCancelButtonSize = size;
        return this;
    }

    public RetailPopDialog setCancelEnable(boolean enable) {
        mCancelable = enable;
        return this;
    }

    public RetailPopDialog setCancelOutsideEnable(boolean enable) {
        mCancelOutside = enable;
        return this;
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        mFragmentManage = fragmentManage;
    }

    public RetailPopDialog setSureButtonListener(OnButtonClickListener listener) {
        mSureButtonListener = listener;
        return this;
    }

    public RetailPopDialog setSureContent(@StringRes int strRes) {
        mSureStrRes = strRes;
        return this;
    }

    public RetailPopDialog setSureContentColor(@ColorRes int color) {
        mSureButtonColor = color;
        return this;
    }

    public RetailPopDialog setSureContentSize(float size) {
        mSureButtonSize = size;
        return this;
    }

    public RetailPopDialog show() {
        // Throws NullPointerException with that message when no FragmentManager is stored; create
        // sets it, but a dialog built with new alone does not have one.
        Objects.requireNonNull(mFragmentManage, "mFragmentManage is not null");
        show(mFragmentManage);
        return this;
    }

    public RetailPopDialog showHtmlText(CharSequence message) {
        // Stores the message in the same field as setBodyMessage, so whichever of the two runs
        // last supplies the text, while the HTML flag stays on.
        mShowHtmlText = true;
        mBodyMessage = message;
        return this;
    }

    public RetailPopDialog setBodyMessage(CharSequence message) {
        mBodyMessage = message;
        return this;
    }

    /**
     * An int argument, such as 14, is a size in sp like the float overload takes.
     */
    public RetailPopDialog setBodyMessageSize(int size) {
        mBodySize = size;
        return this;
    }

    public RetailPopDialog setCancelContent(CharSequence message) {
        mCancelMessage = message;
        return this;
    }

    public RetailPopDialog setSureContent(CharSequence message) {
        mSureMessage = message;
        return this;
    }
}
