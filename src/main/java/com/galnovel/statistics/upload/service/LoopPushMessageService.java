package com.galnovel.statistics.upload.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galnovel.statistics.AnalysisManager;
import com.orhanobut.logger.Logger;

/**
 * Sends the statistics heartbeat every five minutes while it runs (started with the statistics, stopped when
 * the user leaves the app).
 */
public class LoopPushMessageService extends Service {

    private static final long INTERVAL = 5 * 60 * 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mBeat = new Runnable() {
        @Override
        public void run() {
            AnalysisManager.sendHealthBeat();
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public static void startService(Context context) {
        try {
            context.startService(new Intent(context, LoopPushMessageService.class));
        } catch (IllegalStateException e) {
            // the app is in the background (Android 8+): the loop starts with the next start of the app
            Logger.e("LoopPushMessageService not started: " + e.getMessage());
        }
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, LoopPushMessageService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler.post(mBeat);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mBeat);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
