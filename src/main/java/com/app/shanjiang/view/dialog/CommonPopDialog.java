/*
 * Shows a centred confirmation dialog with a title, a body and up to two buttons, set up through
 * chained setters before it is shown. The setters only store values in fields, and nothing touches
 * the views until bindView, which BaseFragmentDialog.onCreateView calls once after inflation, so
 * changes made after the view exists are not applied. Zero or empty values mean unset, and each
 * bind method applies a text first and then a string resource, so the resource wins when both are
 * set. The getCancelable, getCancelOutside, getWidth, getDimAmount and getGravity overrides feed
 * BaseFragmentDialog.onStart, and a button click runs its listener and then dismisses.
 */
package com.app.shanjiang.view.dialog;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogCommonPopBinding;
import com.app.shanjiang.tool.Util;

import java.util.Objects;

public class CommonPopDialog extends BaseFragmentDialog<DialogCommonPopBinding> {
    /**
     * Horizontal margin in dp, subtracted from the screen width in getWidth.
     */
    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;
    private boolean mIsBoldStyle;
    private CharSequence mTitleContent;
    private CharSequence mSureMessage, mCancelMessage;
    private CharSequence mBodyMessage;
    private @StringRes
    int mTitleStrRes, mSureStrRes, mCancelStrRes, mBodyStrRes;
    private @ColorRes
    int mTitleColor, mBodyColor, mSureButtonColor, mCancelButtonColor;
    private float mTitleSize, mBodySize, mSureButtonSize, mCancelButtonSize;
    private int mGravity;
    private OnButtonClickListener mSureButtonListener, mCancelButtonListener;
    private boolean mShowHtmlText, mCancelable = true, mCancelOutside = true;
    private boolean mShowSureButton = true, mShowCancelButton = true;
    /**
     * Separate from the base class manager: create stores it here, and show() passes it to
     * BaseFragmentDialog.show, which stores it again for showDialog and dismiss.
     */
    private FragmentManager mFragmentManage;

    public static CommonPopDialog create(FragmentManager fragmentManager) {
        CommonPopDialog commonPopDialog = new CommonPopDialog();
        commonPopDialog.setFragmentManage(fragmentManager);
        return commonPopDialog;
    }

    public CommonPopDialog titleIsBoldStyle(boolean boldStyle) {
        this.mIsBoldStyle = boldStyle;
        return this;
    }

    public CommonPopDialog setTitle(@StringRes int title) {
        this.mTitleStrRes = title;
        return this;
    }

    public CommonPopDialog setTitle(CharSequence content) {
        this.mTitleContent = content;
        return this;
    }

    public CommonPopDialog setTitleColor(@ColorRes int color) {
        this.mTitleColor = color;
        return this;
    }

    public CommonPopDialog setTitleTextSize(float size) {
        this.mTitleSize = size;
        return this;
    }

    public CommonPopDialog setBodyMessage(@StringRes int stringRes) {
        this.mBodyStrRes = stringRes;
        return this;
    }

    public CommonPopDialog setBodyMessage(CharSequence content) {
        this.mBodyMessage = content;
        return this;
    }

    public CommonPopDialog setBodyMessageSize(float size) {
        this.mBodySize = size;
        return this;
    }

    /**
     * The integer overload is stored as a float, so setBodyMessageSize(16) and
     * setBodyMessageSize(16f) have the same effect.
     */
    public CommonPopDialog setBodyMessageSize(int size) {
        this.mBodySize = size;
        return this;
    }

    public CommonPopDialog setBodyMessageGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    /**
     * Sets the flag and the body together; a later setBodyMessage(CharSequence) replaces the text
     * but leaves the flag on, so that text is also parsed as HTML.
     */
    public CommonPopDialog showHtmlText(CharSequence htmlContent) {
        this.mShowHtmlText = true;
        this.mBodyMessage = htmlContent;
        return this;
    }

    public CommonPopDialog setCancelContentSize(float size) {
        this.mCancelButtonSize = size;
        return this;
    }

    public CommonPopDialog setCancelContentColor(@ColorRes int color) {
        this.mCancelButtonColor = color;
        return this;
    }

    public CommonPopDialog setCancelContent(@StringRes int content) {
        this.mCancelStrRes = content;
        return this;
    }

    public CommonPopDialog setCancelContent(CharSequence content) {
        this.mCancelMessage = content;
        return this;
    }

    public CommonPopDialog setSureContentSize(float size) {
        this.mSureButtonSize = size;
        return this;
    }

    public CommonPopDialog setSureContentColor(@ColorRes int color) {
        this.mSureButtonColor = color;
        return this;
    }

    public CommonPopDialog setSureContent(@StringRes int content) {
        this.mSureStrRes = content;
        return this;
    }

    public CommonPopDialog setSureContent(CharSequence content) {
        this.mSureMessage = content;
        return this;
    }

    /**
     * Read by getCancelable in onStart, which passes it to Dialog.setCancelable.
     */
    public CommonPopDialog setCancelEnable(boolean isCancelEnable) {
        this.mCancelable = isCancelEnable;
        return this;
    }

    public CommonPopDialog setCancelOutsideEnable(boolean isCancelEnable) {
        this.mCancelOutside = isCancelEnable;
        return this;
    }

    public CommonPopDialog hideSureButton() {
        this.mShowSureButton = false;
        return this;
    }

    public CommonPopDialog hideCancelButton() {
        this.mShowCancelButton = false;
        return this;
    }

    public CommonPopDialog setSureButtonListener(OnButtonClickListener sureButtonListener) {
        this.mSureButtonListener = sureButtonListener;
        return this;
    }

    public CommonPopDialog setCancelButtonListener(OnButtonClickListener cancelButtonListener) {
        this.mCancelButtonListener = cancelButtonListener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_pop;
    }

    @Override
    public boolean getCancelable() {
        return this.mCancelable;
    }

    @Override
    public boolean getCancelOutside() {
        return this.mCancelOutside;
    }

    /**
     * Screen width in pixels minus the pixel value Util.dip2px returns for MARGIN_WIDTH; with a
     * 1080 px screen and a result of 150 px the width is 930, which is positive, so onStart uses
     * it as given. It reads mContext, which is set only in onAttach.
     */
    @Override
    public int getWidth() {
        return (getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH));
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
    public void bindView() {
        bindVisibility();
        bindTitleView();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        // Flushes binding expressions immediately so the views are current before onCreateView
        // returns the root.
        mBinding.executePendingBindings();
    }

    private void bindTitleView() {
        if (!TextUtils.isEmpty(mTitleContent)) {
            mBinding.commonPopDialogTitle.setText(mTitleContent);
        }
        // Applied after the CharSequence title, so a string resource overrides text set with
        // setTitle(CharSequence).
        if (mTitleStrRes != 0) {
            mBinding.commonPopDialogTitle.setText(mTitleStrRes);
        }
        if (0 != mTitleSize) {
            mBinding.commonPopDialogTitle.setTextSize(mTitleSize);
        }
        // Colour fields hold resource ids that are resolved here through getResources; 0 keeps the
        // layout's own colour.
        if (mTitleColor != 0) {
            mBinding.commonPopDialogTitle.setTextColor(getResources().getColor(mTitleColor));
        }
        // Fake bold thickens the strokes on the paint without needing a bold typeface.
        if (mIsBoldStyle) {
            mBinding.commonPopDialogTitle.getPaint().setFakeBoldText(true);
        }
    }

    private void bindVisibility() {
        // The divider only sits between two buttons: it is VISIBLE when both are shown, and hiding
        // either button hides it too.
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton?View.VISIBLE:View.GONE);
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton?View.VISIBLE:View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton?View.VISIBLE:View.GONE);
    }

    private void bindBodyView() {
        if (!TextUtils.isEmpty(mBodyMessage)) {
            // Html.fromHtml turns the markup into styled text; without the flag the text is shown
            // literally.
            if (mShowHtmlText)
                mBinding.commonPopDialogContent.setText(Html.fromHtml(mBodyMessage.toString()));
            else
                mBinding.commonPopDialogContent.setText(mBodyMessage);
        }
        // A body string resource replaces any plain or HTML text set just above.
        if (mBodyStrRes != 0) {
            mBinding.commonPopDialogContent.setText(mBodyStrRes);
        }
        if (mBodyColor != 0) {
            mBinding.commonPopDialogContent.setTextColor(getResources().getColor(mBodyColor));
        }
        if (0 != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }
        // Gravity 0 is treated as unset, so the layout's own gravity stays in place.
        if (mGravity != 0) {
            mBinding.commonPopDialogContent.setGravity(mGravity);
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
            mBinding.commonPopDialogCancelBtn.setTextColor(getResources().getColor(mCancelButtonColor));
        }
        if (0 != mCancelButtonSize) {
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
        if (0 != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if (mSureButtonColor != 0) {
            mBinding.commonPopDialogSureBtn.setTextColor(getResources().getColor(mSureButtonColor));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The listener runs before dismiss, so the dialog is still attached while it runs; dismiss
        // works because show() stored the manager in the base class.
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                if (mCancelButtonListener != null) {
                    mCancelButtonListener.onClick();
                }
                dismiss();
                break;
            case R.id.common_pop_dialog_sure_btn:
                if (mSureButtonListener != null) {
                    mSureButtonListener.onClick();
                }
                dismiss();
                break;
        }
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        this.mFragmentManage = fragmentManage;
    }

    public CommonPopDialog show() {
        // Throws NullPointerException when no manager was given to create, instead of quietly
        // showing nothing as showDialog would.
        Objects.requireNonNull(mFragmentManage, "mFragmentManage is not null");
        show(mFragmentManage);
        return this;
    }

    /**
     * Callback with no arguments for either button; it runs before the dialog dismisses.
     */
    public interface OnButtonClickListener {
        void onClick();
    }

}
