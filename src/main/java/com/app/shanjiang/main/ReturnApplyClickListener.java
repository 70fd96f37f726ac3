/*
 * Handles a tap on a goods row's return button by copying the row's apply, cause and type values
 * onto the activity and then choosing one of three paths. If a return is allowed and the row
 * carries a non-zero boost amount, a dialog warns that the bonus will be deducted, and its confirm
 * button (ReturnConfirmListener) opens the return form. With a zero amount the form opens at once.
 * If a return is not allowed, type "2" opens the after-sale chat and any other type shows the
 * cause text in a dialog.
 */
package com.app.shanjiang.main;

import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.view.dialog.CommonPopDialog;

import org.json.JSONObject;

public class ReturnApplyClickListener implements View.OnClickListener {
    /**
     * Both fields are read by ReturnConfirmListener, which opens the return form from them after
     * the warning dialog is confirmed.
     */
    public final UserOrderDetailActivity activity;
    public final JSONObject object;

    public ReturnApplyClickListener(UserOrderDetailActivity activity, JSONObject object) {
        this.activity = activity;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        // Any JSON or dialog exception ends the tap with nothing shown.
        try {
            if (!object.isNull("apply")) {
                // Values are only written when present, so a missing key leaves the activity's
                // value from an earlier tap on another row. A numeric 1 also matches, because
                // toString gives "1".
                activity.isReturnApply = object.get("apply").toString().equals("1");
            }
            if (!object.isNull("cause")) {
                activity.returnCause = object.getString("cause");
            }
            if (!object.isNull("type")) {
                activity.type =object.getString("type");
            }
            // "0" is the default, so a row without boostAmount skips the warning and goes straight
            // to the form.
            String tip = "0";
            if (!object.isNull("boostAmount")) {
                tip = object.getString("boostAmount");
            }
            if (activity.isReturnApply) {

                // Only the exact strings "0" and "0.00" count as no deduction. For example, "0.0"
                // or "5.00" shows the warning with that amount inserted into the hint text.
                if (!"0".equals(tip) && !"0.00".equals(tip)) {
                    CommonPopDialog
                        .create(activity.getSupportFragmentManager())
                        .setTitle("退货将导致您的红包/返现被扣除")
                        .titleIsBoldStyle(true)
                        .setTitleTextSize(18)
                        .showHtmlText(String.format(activity.getString(R
                            .string.order_return_money_hint), tip))
                        .setBodyMessageSize(14)
                        .setSureContent("确认退货")
                        .setCancelContent("取消退货")
                        .setCancelContentSize(16)
                        .setSureContentSize(16)
                        .setSureButtonListener(new ReturnConfirmListener(this))
                        .show();
                } else {
                    activity.startAskForReturnActivity(object);
                }
            } else {
                // Type can still hold a value from an earlier row when this row has no "type" key.
                if("2".equals(activity.type)){// type为2时直接联系售后客服
                    activity.toChatActivity("1");
                }else{
                    activity.showUploadDialog(activity.returnCause);
                }
            }

        } catch (Exception e) {
        }
    }
}
