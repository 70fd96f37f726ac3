/*
 * Reports this installation to the spread endpoint with the device facts from DANUtils, and marks
 * the report as done in SharedSetting only when the server confirms it. The request goes through
 * RxHttpUtils with switched schedulers, and the reply comes back to a CommonObserver bound to the
 * given context.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;

import java.util.Map;

/** Reports this installation once (api/spread) for the promotion channels; remembered as SharedSetting.spered. */
public class BannerSpreadUtils {

    public static void spered(final Context context) {
        Map<String, String> params = DANUtils.getDeviceParams();
        // DANUtils hands out an empty copy until its init has run, so it is filled here first;
        // without this step the report would go out with no device facts.
        if (params.isEmpty()) {
            DANUtils.init(context);
            params = DANUtils.getDeviceParams();
        }
        RxHttpUtils.createApi(ApiService.class).spread(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(context) {
                    @Override
                    public void onSuccess(BaseResponce response) {
                        // A null or unsuccessful reply leaves the flag unset.
                        if (response != null && response.success()) {
                            SharedSetting.setSpered(context, 1);
                        }
                    }
                });
    }
}
