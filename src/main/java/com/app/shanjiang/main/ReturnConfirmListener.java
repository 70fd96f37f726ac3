/*
 * Confirm button of the return-deduction warning; it opens the return form for the activity and
 * goods JSON held by the ReturnApplyClickListener that built the dialog.
 */
package com.app.shanjiang.main;

import com.app.shanjiang.view.dialog.CommonPopDialog;

public class ReturnConfirmListener implements CommonPopDialog.OnButtonClickListener{
    public final ReturnApplyClickListener mListener;

    public ReturnConfirmListener(
        ReturnApplyClickListener applyClickListener) {
        mListener = applyClickListener;
    }

    @Override
    public void onClick() {
        mListener.activity.startAskForReturnActivity(mListener.object);
    }
}
