package com.app.shanjiang.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.main.MainApp;

/**
 * Watches the system dialogs closing (ACTION_CLOSE_SYSTEM_DIALOGS): when the reason is the home
 * key or the recent-apps key the user leaves the app, so the usage time of this session is
 * submitted.
 */
public class MonitoHomeReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            MainApp app = MainApp.getAppInstance();
            if (app != null) {
                app.submitUseTime();
            }
        }
    }
}
