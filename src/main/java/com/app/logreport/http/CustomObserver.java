package com.app.logreport.http;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a background request whose failure the user does not see: the error is only logged.
 */
public abstract class CustomObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        Logger.d("CustomObserver subscribed");
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Logger.e("CustomObserver onError " + e);
    }

    @Override
    public void onComplete() {
        Logger.d("CustomObserver complete");
    }
}
