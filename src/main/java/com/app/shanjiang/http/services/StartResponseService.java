package com.app.shanjiang.http.services;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Holds the app start data (version/other/start) once it has been fetched.
 */
public interface StartResponseService {

    @Nullable
    IStartResponse getStartData();

    void init(Context context);

    void smartFetchStartData(@Nullable CallBack<IStartResponse> callBack);
}
