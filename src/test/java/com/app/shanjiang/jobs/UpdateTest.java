/*
 * Checks the app's reaction when the backend's seeded "version" entry names a newer release. The
 * seed's entry is copied once before the tests and put back afterwards, so the fields changed here
 * do not reach other test classes sharing the backend. The test starts the app and waits for the
 * update dialog on home, dismisses it, opens settings, checks the version row, reopens the dialog
 * from that row and presses update. It then follows the download id the app kept in shared
 * preferences to the request DownloadManager holds.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server names a newer version; the home screen and the settings' version row show the update dialog,
 * the row shows the app's version, and "立即更新" hands the server's address to the download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Shared by setup, the test and teardown.
     */
    static BackendServer server;
    static JSONObject seedVersion;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
        // A separate object, so restore can put back the entry as it was before the test.
        seedVersion = (JSONObject) server.state.seed.getJSONObject("version").clone();
    }

    @AfterClass
    public static void restore() {
        server.state.seed.put("version", seedVersion);
    }

    /** The shown dialog holding the update layout, or null. */
    static Dialog updateDialog() {
        // Scans the dialogs Robolectric recorded as shown and returns the first that is still
        // showing and contains txtversion, which marks the update layout; null if none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.txtversion) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsUpdateDialogOnHomeAndInSettings() {
        // A fresh copy goes into the seed first; the puts below still reach the seed because it
        // holds this same object.
        JSONObject v = (JSONObject) seedVersion.clone();
        server.state.seed.put("version", v);
        v.put("now", "9.1.0");
        v.put("type", 2);
        v.put("title", "发现新版本 9.1.0");
        v.put("remark", new String[]{"新增功能", "修复问题"});
        v.put("address", server.url() + "download/youpin-9.1.0.apk");
        AppRun.startApp();
        // Polled for up to 5000 ms, since the dialog may appear after startApp returns.
        assertTrue("update dialog on home", AppRun.waitUntil(() -> updateDialog() != null, 5000));
        Dialog d = updateDialog();
        assertEquals("发现新版本 9.1.0", ((TextView) d.findViewById(R.id.txtversion)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.txt_content)).getText().toString().contains("新增功能"));
        assertNotNull(MainApp.getAppInstance().getVersionInfo());
        d.findViewById(R.id.btn_cancel).performClick();
        // The home dialog must be closed, or the later updateDialog call could return it instead
        // of the one opened from settings.
        assertTrue(!d.isShowing());

        SettingActivity settings = AppRun.launch(SettingActivity.class, AppRun.intent(SettingActivity.class));
        // The row shows the app's own version, not the server's "now".
        assertEquals(MainApp.getVersion(), ((TextView) settings.findViewById(R.id.txt_cur_version)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_version).getVisibility());
        settings.findViewById(R.id.cell_version).performClick();
        AppRun.settle(200);
        Dialog again = updateDialog();
        assertNotNull("update dialog from the version row", again);
        assertEquals("发现新版本 9.1.0", ((TextView) again.findViewById(R.id.txtversion)).getText().toString());

        again.findViewById(R.id.btn_update).performClick();
        // The id of the enqueued download is kept under "downloadId"; the default -1 means nothing
        // was stored, and no request would then be found.
        long id = settings.getSharedPreferences("downloadmkf", Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager.Request request = shadowOf((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        // The download must use exactly the address the seed gave.
        assertEquals(v.getString("address"), shadowOf(request).getUri().toString());
    }
}
