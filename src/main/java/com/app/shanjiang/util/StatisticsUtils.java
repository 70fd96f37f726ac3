/*
 * Sends two click-tracking requests to the server, one for a banner click carrying the banner id
 * and one for an entrance click with no parameters. Each builds an ApiService call through
 * RxHttpUtils, applies the library's scheduler transformer and subscribes with a CommonObserver
 * whose success handler does nothing. A lazily created shared instance keeps the application
 * context in a static field, and the observers are built with that context.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计工具类
 */

public class StatisticsUtils {
    /**
     * Created on the first getInstance call and reused after that; newInstance never stores into
     * this field.
     */
    public static StatisticsUtils mUtilsInstance;
    /**
     * Static and overwritten by every constructor call, so the most recently constructed instance
     * decides the context that all instances pass to their observers.
     */
    public static Context mContext;

    public StatisticsUtils(Context context) {
        mContext = context;
    }

    public static StatisticsUtils getInstance() {
        if (mUtilsInstance == null) {
            // Uses the application object as the context, so the shared instance does not hold on
            // to any activity.
            mUtilsInstance = newInstance(MainApp.getAppInstance());
        }
        return mUtilsInstance;
    }

    public static StatisticsUtils newInstance(Context context) {
        return new StatisticsUtils(context);
    }

    /**
     * 社交电商banner点击埋点
     * bannerId banner点击id
     */
    public void mallBrannerLog(String bannerId) {
        Map<String, String> map = new HashMap<>();
        // The map sent to mallBannerClick holds exactly one entry, the banner id under this key as
        // spelled.
        map.put("brannrId", bannerId);
        RxHttpUtils.createApi(ApiService.class)
                .mallBannerClick(map)
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                               // The response is discarded, so anything beyond success is left to
                               // CommonObserver's own handling.
                               @Override
                               public void onSuccess(BaseBean message) {
                               }
                           }

                );
    }
    /**
     * 社交电商入口点击埋点
     */
    public void mallEntranceLog() {
        RxHttpUtils.createApi(ApiService.class)
                .mallClick()
                  .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                               // The response is ignored in the same way as for the banner click.
                               @Override
                               public void onSuccess(BaseBean message) {
                               }
                           }

                );
    }


}
