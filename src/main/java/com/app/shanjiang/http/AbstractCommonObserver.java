package com.app.shanjiang.http;

import com.app.shanjiang.main.MainApp;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's Rx observers: keeps the subscription and reports failed requests to the analytics agent.
 */
public abstract class AbstractCommonObserver<T> implements Observer<T> {

    protected Disposable mDisposable;

    /**
     * Counts a failed request: the stage that failed ("onNext" for a non-success reply, "onError" for a
     * transport error) and the request path.
     */
    public static void onEventValue(String stage, String url) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("stage", stage);
            data.put("url", url);
            MobclickAgent.onEventValue(MainApp.getAppInstance(), "api_error", data, 1);
        } catch (Exception e) {
            Logger.e("onEventValue error " + e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
