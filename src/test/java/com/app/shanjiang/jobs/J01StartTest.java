package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.frame.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: from the launcher through the privacy dialog to the home tab with the stand-in's home data. */
@RunWith(RobolectricTestRunner.class)
public class J01StartTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void launcherEndsOnHomeTabWithServerData() {
        Activity activity = AppRun.startApp();
        assertTrue(activity instanceof HomeActivity);
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("新用户注册即可领取优惠券"));
        assertTrue(screen, screen.contains("为你推荐"));
    }
}
