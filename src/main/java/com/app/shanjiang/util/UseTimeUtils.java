/*
 * Reports one usage session to the server and then starts the next one. submitUserTime goes ahead
 * only when the app has a scope set and the stored end time is later than the start time. In that
 * case loadUseTime reads both times from SharedSetting, converts them to seconds and sends them
 * through ApiService.useTime. submitUserTime then stores the current time as the new start and
 * clears the scope. The context lives in a static field that every constructor call replaces.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class UseTimeUtils {

    /**
     * Static, so every instance shares whichever context was passed last.
     */
    public static Context mContext;

    public static UseTimeUtils newInstance(Context mContext) {
        return new UseTimeUtils(mContext);
    }

    public UseTimeUtils(Context mContext) {
        UseTimeUtils.mContext = mContext;
    }

    public void loadUseTime() {
        try {

            // Falls back to the application context when no context has been set.
            if (mContext == null) {
                mContext = MainApp.getAppInstance().getApplicationContext();

            }

            long startTime = SharedSetting.getStartTime(mContext);
            long endTime = SharedSetting.getEndTime(mContext);

            Map<String, String> maps = new HashMap<>();

            // Milliseconds are converted to whole seconds by integer division, for example
            // 1500000000999 becomes "1500000000".
            maps.put("start_time", startTime / 1000 + "");
            maps.put("end_time", endTime / 1000 + "");


            RxHttpUtils.createApi(ApiService.class)
                    .useTime(maps)
                    .compose(Transformer.<BaseBean>switchSchedulers())
                    .subscribe(new CommonObserver<BaseBean>(mContext) {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // The success result is called for a null-checked bean, and its return
                            // value is not used.
                            if (bean != null) {
                                bean.success();
                            }
                        }

                    });

        } catch (Exception e) {
            // Any exception thrown while building or starting the request is logged, and no
            // request is sent.
            Logger.e(e.getMessage(), e);
        }
    }

    public void submitUserTime() {
        // Runs only while a scope is set; the scope is cleared at the end, so repeated calls do
        // nothing until it is set again.
        if (!Util.isEmpty(MainApp.getAppInstance().getScope())) {
            long startTime = SharedSetting.getStartTime(mContext);
            long endTime = SharedSetting.getEndTime(mContext);

            // Equal or earlier end times skip both the upload and the reset.
            if (endTime > startTime) {
                // 用户使用时长统计
                loadUseTime();
                // loadUseTime has already read the old start and end synchronously, so resetting
                // the start here does not change the values it uploads.
                long currentTime = System.currentTimeMillis();
                MainApp.getAppInstance().setScopeCode(currentTime);
                SharedSetting.setStartTime(mContext, currentTime);
                MainApp.getAppInstance().setScope(null);
            }
        }
    }

}
