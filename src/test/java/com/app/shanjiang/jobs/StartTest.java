/*
 * Starts the app and checks where it lands, then how the privacy-terms dialogs behave when
 * declined. shown scans the activity's fragment manager for a DialogFragment of the given class
 * whose dialog is showing, and returns that dialog's decor view for clicking, or null. The second
 * test launches HomeActivity directly, declines the first dialog and then the follow-up dialog,
 * and checks that the POPINFO preference stays false and the first dialog is showing again.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.view.HGAgainDialog;
import com.app.shanjiang.view.HGDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the launcher through the privacy dialog to the home tab with the stand-in's home data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void launcherEndsOnHomeTabWithServerData() {
        Activity activity = AppRun.startApp();
        assertTrue(activity instanceof HomeActivity);
        // The home tab's fragment must be the one selected after start-up.
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);
        String screen = AppRun.screenText(activity);
        // Both texts come from the backend's home data; the full screen text is the failure
        // message.
        assertTrue(screen, screen.contains("新用户注册即可领取优惠券"));
        assertTrue(screen, screen.contains("为你推荐"));
    }

    /** Declining the privacy terms, and again when asked twice, records no agreement and keeps the terms open. */
    @Test
    public void decliningThePrivacyTermsRecordsNoAgreement() {
        FragmentActivity home = (FragmentActivity) AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        // The privacy dialog appears after launch, so the test polls for up to 5000 ms until it is
        // showing.
        assertTrue(AppRun.waitUntil(() -> shown(home, HGDialog.class) != null, 5000));
        shown(home, HGDialog.class).findViewById(R.id.common_pop_dialog_cancel_btn).performClick();
        // Lets the decline bring up the follow-up dialog before it is looked up.
        AppRun.settle(300);
        shown(home, HGAgainDialog.class).findViewById(R.id.common_pop_dialog_cancel_btn).performClick();
        AppRun.settle(300);
        // The default is false, so the check fails only if a true agreement was stored.
        assertFalse(SPUtils.get("POPINFO", false));
        assertNotNull(shown(home, HGDialog.class));
    }

    private static View shown(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The cast relies on type being a DialogFragment class, as both callers pass; a
            // fragment whose dialog exists but is hidden is skipped.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }
}
