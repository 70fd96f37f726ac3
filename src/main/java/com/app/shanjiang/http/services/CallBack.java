/*
 * Receives an asynchronous result: the value on success, or the throwable on failure.
 */
package com.app.shanjiang.http.services;

public interface CallBack<T> {

    void onResponse(T t);

    void onFailure(Throwable e);
}
