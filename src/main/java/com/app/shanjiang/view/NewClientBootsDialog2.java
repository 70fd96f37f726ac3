/*
 * Shows a centered dialog that the user cannot dismiss by back press or outside tap, filled from a
 * SystemBoostModel read from the fragment arguments. It passes that model's link to a callback set
 * by the caller when the save view is clicked. bindView binds the model and this dialog as
 * listener, the getter overrides supply layout, size, dim and cancel settings, and onClick handles
 * the close and save views.
 */
package com.app.shanjiang.view;

import android.view.Gravity;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogNewclientBootsBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

public class NewClientBootsDialog2 extends BaseFragmentDialog<DialogNewclientBootsBinding> {

    private INewClientBootsDialogCallback clientBootsDialogCallback;

    private SystemBoostModel mSystemBoostModel;

    @Override
    public void bindView() {
        // With no arguments nothing is bound, so mSystemBoostModel stays null and save clicks are
        // ignored.
        if (getArguments() != null) {
            mSystemBoostModel = (SystemBoostModel) getArguments().getSerializable("newclient_red_packet");
            mBinding.setListener(this);
            mBinding.setModel(mSystemBoostModel);
            mBinding.executePendingBindings();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getWidth() {
        // Screen width minus 50 dp, converted to pixels.
        return MainApp.getAppInstance().getScreenWidth() - UITool.dip2px(50);
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_newclient_boots;
    }

    @Override
    public boolean getCancelable() {
        return false;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @ClickTrace
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.save_my_account_tv:
                // The callback is optional, and the model is null when no arguments were given.
                if (clientBootsDialogCallback != null && mSystemBoostModel != null)
                    clientBootsDialogCallback.save(mSystemBoostModel.getLink());
                break;
        }
    }

    public void setClientBootsDialogCallback(INewClientBootsDialogCallback clientBootsDialogCallback) {
        this.clientBootsDialogCallback = clientBootsDialogCallback;
    }

    public interface INewClientBootsDialogCallback {
        void save(String link);
    }
}
