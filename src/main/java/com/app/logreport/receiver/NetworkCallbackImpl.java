package com.app.logreport.receiver;

import android.net.ConnectivityManager;
import android.net.Network;

import com.app.logreport.http.LogReportService;

/**
 * When a network becomes available the stored log records are uploaded.
 */
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        LogReportService.getInstance().reportStored();
    }
}
