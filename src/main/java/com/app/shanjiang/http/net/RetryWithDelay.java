/*
 * Supplies a retryWhen handler that resubscribes a failed source up to three times with a growing
 * wait, then passes the last error on. Each error from the source moves one counter held in the
 * instance, and its value picks the delay or ends the retries.
 */
package com.app.shanjiang.http.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 重置网络连接策略
 * 出现异常：等待时间递增，重连几次
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    // 将发生的总次数
    private int retryCount = -1;

    // 总共进行3次 retryCount为当前请求数
    private final int maxRetries = 3;


    public static RetryWithDelay retry() {
        return new RetryWithDelay();
    }

    /**
     * 用于Optionally的源接收到通知时，确定源是否应该尝试重新调阅。
     * 如果返回的ObservableSource发出一个onError，原Observable就会传递被抛出异常的那个onError
     * 否则，将触发重试
     */
    @Override
    public ObservableSource<?> apply(@NonNull Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
            return retryAfterDelay(throwable);
        });
    }

    private ObservableSource retryAfterDelay(Throwable throwable) throws Exception {
        // The counter starts at -1, so errors one to three give waits of 0, 1 and 2 seconds, and
        // the fourth error reaches the error branch.
        retryCount++;
        if (retryCount < maxRetries) {
            //延迟retryCount秒后发出通知，触发重试
            return Observable.timer(retryCount, TimeUnit.SECONDS);
        }
        return Observable.error(throwable);
    }
}
