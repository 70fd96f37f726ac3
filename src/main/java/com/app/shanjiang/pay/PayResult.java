package com.app.shanjiang.pay;

import android.text.TextUtils;

/** The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", split into its parts. */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            }
        }
    }

    private static String value(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return part.substring(prefix.length(), end);
    }

    /** The status code: 9000 paid, 8000 pending, 6001 cancelled, others failed. */
    public String getResultStatus() {
        return resultStatus;
    }
}
