package com.app.shanjiang.tool;

import com.app.shanjiang.main.MainApp;

import java.util.Timer;
import java.util.TimerTask;

/** Keeps the server time the app got at start ticking: adds one second to it each second. */
public class TimeServer {

    private static Timer timer;

    public static synchronized void sendTimeBroadCast(final MainApp app) {
        if (timer != null) return;
        timer = new Timer("server-time", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                app.runServiceTime();
            }
        }, 1000L, 1000L);
    }
}
