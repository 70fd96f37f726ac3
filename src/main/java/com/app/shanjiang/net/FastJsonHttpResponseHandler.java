/*
 * Turns the text reply into a model of the class given at construction. A parse failure is
 * rerouted to onFailure, so the typed onSuccess only ever gets a parsed model. On success the
 * optional loading view is finished through hideLoading. On failure it is stopped and made
 * tappable, and stays that way until onFailureClick restores it.
 */
package com.app.shanjiang.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allen.library.utils.ToastUtils;
import com.app.shanjiang.ui.CustomClipLoading;
import com.loopj.android.http.TextHttpResponseHandler;
import com.orhanobut.logger.Logger;

import org.apache.http.Header;

/**
 * Handler of the old request client that parses the JSON reply into a model with fastjson. The loading view is
 * hidden on a reply; on a failure it stays as a tap-to-retry view whose tap calls onFailureClick.
 */
public abstract class FastJsonHttpResponseHandler<T> extends TextHttpResponseHandler {

    protected Context mContext;
    /**
     * Class handed to fastjson, which fixes the model type T that the abstract onSuccess receives.
     */
    private final Class<T> mClazz;
    private View mLoadingView;

    public FastJsonHttpResponseHandler(Context context, Class<T> clazz) {
        this.mContext = context;
        this.mClazz = clazz;
    }

    public FastJsonHttpResponseHandler(Context context, Class<T> clazz, View loadingView) {
        this(context, clazz);
        this.mLoadingView = loadingView;
    }

    public abstract void onSuccess(int statusCode, Header[] headers, T response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        T model;
        try {
            model = JSON.parseObject(responseString, mClazz);
        } catch (Exception e) {
            Logger.e("FastJsonHttpResponseHandler parse error " + e);
            // hideLoading is skipped here, so a reply that cannot be parsed leaves the loading
            // view as a retry target, just like a network failure.
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        // Hidden before the subclass callback runs, so anything that callback does to the loading
        // view is not undone here.
        hideLoading();
        onSuccess(statusCode, headers, model);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Logger.e("request failed " + statusCode + " " + throwable);
        if (mLoadingView != null) {
            if (mLoadingView instanceof CustomClipLoading) {
                ((CustomClipLoading) mLoadingView).stop();
            }
            mLoadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFailureClick();
                }
            });
        }
        // The toast is skipped only when the context is an Activity that is finishing. A 502 shows
        // the server-error text with its code, while any code below 500, such as 404, shows the
        // network text.
        if (!(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            ToastUtils.showToast(statusCode >= 500 ? "服务器错误(" + statusCode + ")" : "网络不给力，请稍后重试");
        }
    }

    /** The failed loading view was tapped: it turns back into the loading state; subclasses repeat the request. */
    public void onFailureClick() {
        if (mLoadingView != null) {
            // Clearing the listener first means taps during the reload do not fire onFailureClick
            // again until the next failure sets it back.
            mLoadingView.setOnClickListener(null);
            if (mLoadingView instanceof CustomClipLoading) {
                ((CustomClipLoading) mLoadingView).beginLoading();
            } else {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLoading() {
        if (mLoadingView != null) {
            if (mLoadingView instanceof CustomClipLoading) {
                ((CustomClipLoading) mLoadingView).loadingCompleted();
            } else {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }
}
