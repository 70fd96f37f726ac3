// Replacement of the unserved com.allen.library ToastUtils: a short toast on the main thread.
package com.allen.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;

public class ToastUtils {
    public static void showToast(final String msg) {
        Runnable r = () -> Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
