package com.app.shanjiang.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.shanjiang.ui.CustomClipLoading;
import com.allen.library.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one ApiService call. It shows the loading view while the request runs, and on the reply it
 * dismisses the dialog, hides the loading view and calls onSuccess. On a failure it dismisses the dialog,
 * leaves the loading view as a tap-to-retry view (a tap calls onFailureClick), and calls doOnError(message),
 * which shows the message and then calls onError(message). onComplete calls doOnCompleted.
 */
public abstract class CommonObserver<T> extends AbstractCommonObserver<T> {

    public Context mContext;
    private Dialog mDialog;
    private View mLoadingView;

    public CommonObserver(Context context) {
        this.mContext = context;
    }

    public CommonObserver(Context context, Dialog dialog) {
        this.mContext = context;
        this.mDialog = dialog;
    }

    public CommonObserver(Context context, View loadingView) {
        this.mContext = context;
        this.mLoadingView = loadingView;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (mLoadingView != null) {
            mLoadingView.setOnClickListener(null);
            if (mLoadingView instanceof CustomClipLoading) {
                ((CustomClipLoading) mLoadingView).beginLoading();
            } else {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNext(T t) {
        dismissDialog();
        hideLoading();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("CommonObserver onError " + e);
        dismissDialog();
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
        doOnError(errorMessage(e));
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    /**
     * Shows the error message, then hands it to onError(String).
     */
    public void doOnError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg) && !isFinishing()) {
            ToastUtils.showToast(errorMsg);
        }
        onError(errorMsg);
    }

    public void onError(String errorMsg) {
        Logger.e("request failed: " + errorMsg);
    }

    /**
     * The failed loading view was tapped: it turns back into the loading state. Subclasses then repeat the request.
     */
    public void onFailureClick() {
        if (mLoadingView != null) {
            mLoadingView.setOnClickListener(null);
            if (mLoadingView instanceof CustomClipLoading) {
                ((CustomClipLoading) mLoadingView).beginLoading();
            } else {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void doOnCompleted() {
        dismissDialog();
    }

    private boolean isFinishing() {
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                Logger.e("dismiss dialog " + e);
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

    static String errorMessage(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof com.alibaba.fastjson.JSONException) {
            return "数据解析错误";
        }
        return "网络不给力，请稍后重试";
    }
}
