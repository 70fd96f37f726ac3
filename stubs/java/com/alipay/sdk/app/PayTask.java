// Stand-in for Alipay's PayTask (billing; no Alipay client or server here): pay never completes a payment. It
// answers the result string of a payment the user did not complete (6001, cancelled), so the app's unpaid
// path runs and nothing is ever marked paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
