/*
 * Detects service numbers that carry an extension after a separator, extracts that extension, and
 * asks the server to bind the user's mobile to it. separator looks for the first ASCII comma, then
 * a full-width comma, then 转; isExtPhone and getExtPhoneCode both build on it.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.text.TextUtils;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;

import java.util.HashMap;
import java.util.Map;

/**
 * Service numbers with an extension ("4001234567,123" or "4001234567转123"): before the call the
 * user's phone is bound to the extension (api/bindPhone) so the call reaches the right desk.
 */
public class PhoneBindUtils {

    /**
     * The separators are tried in order, so if a number holds both a comma and 转, the comma wins;
     * -1 means none was found or the input was empty.
     */
    private static int separator(String phone) {
        if (TextUtils.isEmpty(phone)) return -1;
        int i = phone.indexOf(',');
        if (i < 0) i = phone.indexOf('，');
        if (i < 0) i = phone.indexOf('转');
        return i;
    }

    public static boolean isExtPhone(String phone) {
        int i = separator(phone);
        // The separator needs characters on both sides. In "4001234567,123" the comma sits at
        // index 10 of length 14, which gives true; ",123" (index 0) and "4001234567," (last index)
        // give false.
        return i > 0 && i < phone.length() - 1;
    }

    /** The extension part of the number. */
    public static String getExtPhoneCode(String phone) {
        int i = separator(phone);
        // Unlike isExtPhone, this does not check the position: "4001234567," and a number with no
        // separator both yield "".
        return i < 0 ? "" : phone.substring(i + 1).trim();
    }

    public static void requestBindPhone(Context context, String userPhone, String extCode, String phone) {
        Map<String, String> params = new HashMap<>();
        // A null user mobile is sent as an empty string; the extension and phone are sent as
        // given.
        params.put("mobile", userPhone == null ? "" : userPhone);
        params.put("ext_code", extCode);
        params.put("phone", phone);
        RxHttpUtils.createApi(ApiService.class).bindPhone(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(context) {
                    @Override
                    public void onSuccess(BaseResponce response) {
                        // Only an explicit failure shows the server's message; a success and a
                        // null reply stay silent.
                        if (response != null && !response.success()) {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
    }
}
