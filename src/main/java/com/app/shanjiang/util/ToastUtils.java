/*
 * Shows short toasts from any thread through the application context stored by init; before init,
 * every call does nothing.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts from anywhere, shown on the main thread with the application context given to init. */
public class ToastUtils {

    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context when one exists, so the static field does not hold an
        // Activity.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void showToast(int resId) {
        if (appContext != null) showToast(appContext.getString(resId));
    }

    public static void showToast(final String msg) {
        if (appContext == null || msg == null) return;
        // Other threads post the toast to a Handler on the main looper, so it is always shown on
        // the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
