package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SettingActivity;
import com.app.shanjiang.main.StartupActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J3: the server names a newer version; the home screen and the settings' version row show the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class J3UpdateTest {
    static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    /** Starts the app from its launcher activity with the given intent data, agrees to the privacy dialog, returns the home screen. */
    static HomeActivity home(android.net.Uri data) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = AppRun.launch(StartupActivity.class, AppRun.intent(StartupActivity.class).setData(data));
        for (int i = 0; i < 10 && !(a instanceof HomeActivity); i++) {
            Activity next = AppRun.follow(a);
            if (next == null) {
                AppRun.settle(300);
            } else {
                a = next;
            }
        }
        HomeActivity home = (HomeActivity) a;
        AppRun.waitUntil(() -> privacy(home) != null, 3000);
        View root = privacy(home).getDialog().getWindow().getDecorView();
        ((CheckBox) root.findViewById(R.id.cb_privacy)).setChecked(true);
        root.findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        AppRun.settle(500);
        return home;
    }

    private static DialogFragment privacy(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(R.id.cb_privacy) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The shown dialog holding the update layout, or null. */
    static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.txtversion) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsUpdateDialogOnHomeAndInSettings() {
        JSONObject v = server.state.seed.getJSONObject("version");
        v.put("now", "9.1.0");
        v.put("type", 2);
        v.put("title", "发现新版本 9.1.0");
        v.put("remark", new String[]{"新增功能", "修复问题"});
        home(null);
        assertTrue("update dialog on home", AppRun.waitUntil(() -> updateDialog() != null, 5000));
        Dialog d = updateDialog();
        assertEquals("发现新版本 9.1.0", ((TextView) d.findViewById(R.id.txtversion)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.txt_content)).getText().toString().contains("新增功能"));
        assertNotNull(MainApp.getAppInstance().getVersionInfo());
        d.findViewById(R.id.btn_cancel).performClick();
        assertTrue(!d.isShowing());

        SettingActivity settings = AppRun.launch(SettingActivity.class, AppRun.intent(SettingActivity.class));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_version).getVisibility());
        settings.findViewById(R.id.cell_version).performClick();
        AppRun.settle(200);
        Dialog again = updateDialog();
        assertNotNull("update dialog from the version row", again);
        assertEquals("发现新版本 9.1.0", ((TextView) again.findViewById(R.id.txtversion)).getText().toString());
    }
}
