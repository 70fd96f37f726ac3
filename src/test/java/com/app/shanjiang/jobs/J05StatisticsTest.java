package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.main.SettingActivity;
import com.galnovel.statistics.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: the app-start statistics event and a new session after a long pause reach the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class J05StatisticsTest {
    static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    private static boolean stat(String path, String text) {
        synchronized (server.state.stats) {
            for (Object o : server.state.stats) {
                JSONObject r = (JSONObject) o;
                if (r.getString("path").equals(path) && r.toJSONString().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startEventSessionAndLogReachTheServer() {
        Activity home = AppRun.startApp();
        J04PushTest.leave(home.getWindow().getDecorView());
        // the statistics watch the activities from the SDK set-up on: the next screen shown is the app's start
        AppRun.launch(SettingActivity.class, AppRun.intent(SettingActivity.class));
        assertTrue("app start event", AppRun.waitUntil(() -> stat("/stat/upload", "APP_START"), 5000));

        // a touch after more than the session delay (15 min) starts a new session
        SPUtils.put("last_click_time", System.currentTimeMillis() - 16 * 60 * 1000L, home);
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue("new session", AppRun.waitUntil(() -> stat("/stat/session", "new_session_id"), 5000));

    }
}
