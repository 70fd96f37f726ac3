package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.app.logreport.http.LogReportService;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.main.SettingActivity;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.galnovel.statistics.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-start statistics event, a new session after a long pause and a log the app writes reach the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    static BackendServer server;
    static int seedMinLevel;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
        // the operator asks for logs from level 2 (INFO) on; the app reads this at its start
        seedMinLevel = server.state.seed.getJSONObject("reportConfig").getIntValue("logMinLevel");
        server.state.seed.getJSONObject("reportConfig").put("logMinLevel", 2);
    }

    @AfterClass
    public static void restore() {
        server.state.seed.getJSONObject("reportConfig").put("logMinLevel", seedMinLevel);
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
        PushTest.leave(home.getWindow().getDecorView());
        // the statistics watch the activities from the SDK set-up on: the next screen shown is the app's start
        AppRun.launch(SettingActivity.class, AppRun.intent(SettingActivity.class));
        assertTrue("app start event", AppRun.waitUntil(() -> stat("/stat/upload", "APP_START"), 5000));

        // a touch after more than the session delay (15 min) starts a new session
        SPUtils.put("last_click_time", System.currentTimeMillis() - 16 * 60 * 1000L, home);
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue("new session", AppRun.waitUntil(() -> stat("/stat/session", "new_session_id"), 5000));

        // offline, the login screen's agreement page cannot load: the web view's error log (level 2) is stored
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhoneLoginActivity login = LoginTest.openLogin();
        login.findViewById(R.id.protocol_name_tv).performClick();
        AppRun.follow(login);
        // the uploader sends the stored logs each minute; its round now
        LogReportService.getInstance().reportStored();
        assertTrue("web view error log", AppRun.waitUntil(() -> server.state.logs.toJSONString().contains("wv_error"), 5000));
    }
}
