/*
 * Drives push handling end to end under Robolectric: JPush-style broadcasts are sent to the app's
 * own package, and notification, vendor-click and deep-link routes are launched, each required to
 * end on the goods detail of goods 1. push builds each broadcast and assertOpensGoodsOne reads the
 * next started screen. Before the next screen starts, leave stops the banner timers of the screen
 * left behind and lets time pass. The last test resets the app's server time to 0 and waits for
 * the time-alarm receiver to write it.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OpenClickActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.ui.MyAdGallery;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JPush stand-in broadcasts, the notification-open routes, youpin:// deep links and the server-time receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Shared push payload; every route here must carry its goods_id "1" through to the
     * GoodsDetailActivity_gsId extra of the screen it opens.
     */
    private static final String GOODS_1 = "{\"result\":1,\"type\":4,\"goods_id\":\"1\"}";

    /**
     * Runs once, before any test of this class.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /**
     * setPackage keeps the broadcast inside the app's own package, and EXTRA_EXTRA carries the
     * JSON payload the receivers act on.
     */
    private static Intent push(String action, String extra) {
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    /**
     * The home banner turns on a real-time timer while the host's clock only moves in AppRun's waits: the banner
     * of a screen left behind is stopped (and its scroll let end) before the next screen is set up.
     */
    static void leave(View view) {
        stopBanners(view);
        AppRun.settle(1500);
    }

    /**
     * Depth-first walk of the view tree that stops at a MyAdGallery without looking inside it;
     * views that are neither a gallery nor a group are skipped.
     */
    private static void stopBanners(View view) {
        if (view instanceof MyAdGallery) {
            ((MyAdGallery) view).stopTimer();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopBanners(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void startApp() {
        // The first screen is left at once so its banner timer does not keep running through the
        // rest of the test.
        leave(AppRun.startApp().getWindow().getDecorView());
    }

    /** The screen the given one opens next: the goods detail of goods 1. */
    private static void assertOpensGoodsOne(Activity from) {
        // Gives the screen time to finish setting up and start its next one;
        // getNextStartedActivity also removes that intent from the queue, so a second call would
        // not see it again.
        AppRun.settle(1000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opened from " + from.getClass().getSimpleName(), next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("GoodsDetailActivity_gsId"));
        leave(from.getWindow().getDecorView());
    }

    @Test
    public void notificationTapOpensGoods() {
        Application app = RuntimeEnvironment.getApplication();
        // Notification id 7 set here is the key used below to fetch the posted notification from
        // the shadow NotificationManager.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, GOODS_1)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "上新")
                .putExtra(JPushInterface.EXTRA_ALERT, "好货上新[微笑]快来看"));
        AppRun.settle(200);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertNotNull("notification shown", n);
        // The PendingIntent's saved intent shows where a tap would go without actually sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(GoodsDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("GoodsDetailActivity_gsId"));

        // opened: the home screen comes with the push data and, set up, opens the goods
        startApp();
        // Empties the queue of started screens so the next one read is the one caused by the
        // opened broadcast, not one left from startApp.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, GOODS_1));
        AppRun.settle(200);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The opened broadcast starts the home screen with the payload rather than the goods page;
        // launching home with that same intent checks that home forwards to goods 1.
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertOpensGoodsOne(AppRun.launch(HomeActivity.class, opened));
    }

    @Test
    public void vendorChannelClickOpensGoods() {
        startApp();
        // The vendor-channel click arrives as the data URI of OpenClickActivity, with GOODS_1
        // nested under n_extras.
        String payload = "{\"msg_id\":\"9\",\"rom_type\":1,\"n_title\":\"t\",\"n_content\":\"c\",\"n_extras\":" + GOODS_1 + "}";
        Activity click = AppRun.launch(OpenClickActivity.class, AppRun.intent(OpenClickActivity.class).setData(Uri.parse(payload)));
        Activity home = AppRun.follow(click);
        assertEquals(HomeActivity.class, home.getClass());
        assertOpensGoodsOne(home);
    }

    @Test
    public void deepLinkThroughLauncherOpensGoods() {
        startApp();
        Activity start = AppRun.launch(StartupActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("youpin://goods?id=1"))
                .setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
        Activity home = null;
        // Polls up to 10 times, 300 ms apart (about 3 s in all), until the launcher screen has
        // started the next one; if none ever starts, home stays null and the test fails at the
        // next assertion.
        for (int i = 0; i < 10 && home == null; i++) {
            AppRun.settle(300);
            home = AppRun.follow(start);
        }
        assertEquals(HomeActivity.class, home.getClass());
        assertOpensGoodsOne(home);
    }

    @Test
    public void timeAlarmTakesServerTime() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing to 0 first means a non-zero value can only come from the receiver handling this
        // broadcast.
        MainApp.getAppInstance().setSTime(0);
        // In seconds; the value written must not be earlier than this, so an old time would fail
        // the last check.
        long before = System.currentTimeMillis() / 1000;
        app.sendBroadcast(new Intent("Action.TimeAlarm").setPackage(app.getPackageName()));
        assertTrue(AppRun.waitUntil(() -> MainApp.getAppInstance().getSTime() != 0, 5000));
        assertTrue(MainApp.getAppInstance().getSTime() >= before);
    }
}
