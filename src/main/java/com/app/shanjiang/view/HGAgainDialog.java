/*
 * Asks the user a second time to agree, as a centred, dimmed fragment dialog whose layout is bound
 * through DialogHgAgainBinding. create stores the FragmentManager that show later needs. The sure
 * button calls the registered HGAgainCallback, and both buttons dismiss the dialog.
 */
package com.app.shanjiang.view;

import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogHgAgainBinding;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

import java.util.Objects;

/*********************************************************
 * Desc: 再次同意弹框
 ******************************************************************************/
public class HGAgainDialog extends BaseFragmentDialog<DialogHgAgainBinding> implements View.OnClickListener {

    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;
    private FragmentManager mFragmentManage;
    private HGAgainCallback againCallback;

    public HGAgainDialog() {
    }

    /**
     * show throws if the manager passed here is null, because it checks the stored manager with
     * requireNonNull.
     */
    public static HGAgainDialog create(FragmentManager fragmentManager) {
        HGAgainDialog getMobileDialog = new HGAgainDialog();
        getMobileDialog.setFragmentManage(fragmentManager);
        return getMobileDialog;
    }

    @Override
    public float getDimAmount() {
        return DIM;
    }

    @Override
    public boolean getCancelOutside() {
        // Returns false for touches outside, while getCancelable below returns true.
        return false;
    }

    @Override
    public int getWidth() {
        // Screen width minus MARGIN_WIDTH converted by Util.dip2px, which leaves a side margin
        // around the dialog.
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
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
    public int getLayoutRes() {
        return R.layout.dialog_hg_again;
    }

    @Override
    public void bindView() {
        mBinding.commonPopDialogCancelBtn.setOnClickListener(this);
        mBinding.commonPopDialogSureBtn.setOnClickListener(this);
        mBinding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                dismiss();
                break;
            case R.id.common_pop_dialog_sure_btn:
                // The callback is optional; when none is set, the sure button only dismisses the
                // dialog.
                if (null != againCallback) {
                    againCallback.sure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public HGAgainDialog setAgainCallback(HGAgainCallback againCallback) {
        this.againCallback = againCallback;
        return this;
    }

    public void setFragmentManage(FragmentManager fragmentManage) {
        mFragmentManage = fragmentManage;
    }

    public HGAgainDialog show() {
        // Fails with a NullPointerException when neither create nor setFragmentManage has supplied
        // a manager.
        Objects.requireNonNull(mFragmentManage, "mFragmentManage is not null");
        show(mFragmentManage);
        return this;
    }

    /**
     * HGDialog implements this so that agreeing here records the same consent as agreeing in
     * HGDialog itself.
     */
    public interface HGAgainCallback {
        void sure();
    }
}
