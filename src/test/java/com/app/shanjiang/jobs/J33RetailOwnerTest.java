package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.UserHolder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * J33: the stand-in lets only SVIP members open a shop and no membership is ever paid, so a plain
 * member sees no create button, only the way to the member centre; the owner screens stay out of reach.
 */
@RunWith(RobolectricTestRunner.class)
public class J33RetailOwnerTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() throws ReflectiveOperationException {
        server = AppRun.backend();
    }

    /** Logs a new user in with the password log-in the app sends, and stores the reply as the app does. */
    @Before
    public void login() throws Exception {
        String phone = "139" + (10000000 + (int) (Math.random() * 8999999));
        server.state.register(phone, "secret1");
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_name=" + phone + "&password=secret1").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            LoginResponce resp = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), LoginResponce.class);
            UserHolder.lginUser(RuntimeEnvironment.getApplication(), 1, phone, resp);
        }
    }

    @Test
    public void plainMemberIsOfferedSvipInsteadOfAShop() {
        RetailCreateActivity create = AppRun.launch(RetailCreateActivity.class,
                AppRun.intent(RetailCreateActivity.class).putExtra("memberType", MemberTypeEnum.NON.getValue()));
        AppRun.settle(500);
        assertEquals(View.GONE, create.findViewById(R.id.btn_create).getVisibility());
        assertEquals(View.VISIBLE, create.findViewById(R.id.btn_svip).getVisibility());
        create.findViewById(R.id.btn_svip).performClick();
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());
    }
}
