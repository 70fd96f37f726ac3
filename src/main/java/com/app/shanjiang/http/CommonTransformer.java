package com.app.shanjiang.http;

import android.view.View;

import com.app.shanjiang.ui.CustomClipLoading;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler and delivers on the main thread; the loading view is shown on the main
 * thread as the request starts (the observer hides it when the reply arrives).
 */
public class CommonTransformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers(final View loadingView) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (loadingView instanceof CustomClipLoading) {
                        ((CustomClipLoading) loadingView).beginLoading();
                    } else if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
