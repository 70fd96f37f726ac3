/*
 * Fetches the app start configuration once and keeps it in memory, so later calls answer from that
 * cache without a request. init must run first, because a successful response saves the sex and
 * special width/height settings through the stored context. The request runs on switched
 * schedulers and is retried by RetryWithDelay, and onError reports a failure only once those
 * retries run out.
 */
package com.app.shanjiang.http.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.SPUtils;
import com.app.shanjiang.http.AbstractCommonObserver;
import com.app.shanjiang.http.HttpEventListener;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.http.net.RetryWithDelay;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SystemUtils;

import io.reactivex.observers.ResourceObserver;

public class StartResponseServiceImpl implements StartResponseService {

    private Context mContext;
    private  StartResponce startData;

    @Nullable
    @Override
    public IStartResponse getStartData() {
        return startData;
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void smartFetchStartData(@Nullable final CallBack<IStartResponse> callBack) {
        // With a cached result the callback, if any, gets it at once and no request is made; while
        // it is null every call starts a new request.
        if (startData != null){
            if (callBack != null){
                callBack.onResponse(startData);
            }
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .getAppStartData(SystemUtils.getSystemModel())
                .compose(Transformer.<StartResponce>switchSchedulers())
                .retryWhen(RetryWithDelay.retry())// retryWhen重连机制
                .subscribe(new ResourceObserver<StartResponce>() {
                    @Override
                    public void onNext(StartResponce response) {
                        // The callback is told before the result is cached and the settings are
                        // saved, so a callback that calls getStartData inside onResponse still
                        // gets null on the first fetch.
                        if (response.success()) {
                            if (callBack != null){
                                callBack.onResponse(response);
                            }
                            startData = response;
                            //性别默认
                            SharedSetting.setSexCode(mContext, response.getSex());
                            SharedSetting.setSpecialWH(mContext, response.getSpecialWH());
                            SPUtils.put("home_style_type",response.getHomeStyleType());
                        } else {
                            if (callBack != null){
                                // A response that is not a success carries no exception, so the
                                // callback gets an empty Throwable and the result code and message
                                // are only logged. Nothing is cached, so the next call fetches
                                // again.
                                callBack.onFailure(new Throwable());
                            }
                            HttpEventListener.saveApiRequestLog("version/other/start", response.getResult() + response.getMessage());
                            AbstractCommonObserver.onEventValue("onNext","version/other/start");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null){
                            callBack.onFailure(e);
                        }
                        HttpEventListener.saveApiRequestLog("version/other/start", e.getMessage());
                        AbstractCommonObserver.onEventValue("onError","version/other/start");
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
