package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.AboutusActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SettingActivity;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.tool.Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28: settings with the start data MeFragment hands over: version, cache, about, delete account, log out. */
@RunWith(RobolectricTestRunner.class)
public class J28SettingsTest {

    @BeforeClass
    public static void backend() {
        J26FavorTest.server = AppRun.backend();
    }

    private static Activity open() throws Exception {
        StartResponce start = JSON.parseObject(J26FavorTest.post("api/getStartData", ""), StartResponce.class);
        Intent intent = AppRun.intent(SettingActivity.class).putExtra("startData", start);
        return AppRun.launch(SettingActivity.class, intent);
    }

    @Test
    public void settingsRowsWorkAndDeleteAccountThenLogOut() throws Exception {
        String phone = "13800002801";
        J26FavorTest.login(phone);
        Activity setting = open();
        String text = AppRun.screenText(setting);
        assertTrue(text, text.contains(Util.getVersionName(setting)));

        setting.findViewById(R.id.cell_cache).performClick();
        assertEquals(setting.getString(R.string.cache_clean), ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.cell_version).performClick();
        AppRun.settle(100);
        assertTrue(AppRun.screenText(setting).contains(setting.getString(R.string.now_version)));
        ShadowDialog.getLatestDialog().dismiss();

        setting.findViewById(R.id.cell_aboutus).performClick();
        Activity about = AppRun.follow(setting);
        assertTrue(AppRun.screenText(about).contains(setting.getString(R.string.us_about)));

        setting.findViewById(R.id.cell_userOff).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(J26FavorTest.server.state.userByPhone(phone));

        setting.findViewById(R.id.layout_logout).performClick();
        assertFalse(Util.getLoginStatus(setting));
        assertTrue(setting.isFinishing());
        assertEquals("", MainApp.getAppInstance().getToken());
    }
}
