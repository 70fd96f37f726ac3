/*
 * Robolectric tests cover FeedbackActivity: feedback tied to a problem order picked in
 * ProblemOrderActivity, input checks that refuse before sending, a failed load-more of the order
 * list, and logged-out feedback from the Me tab. The order picker's result is handed back by hand.
 * The started intent is peeked before following, and the picker's result intent is fed back
 * through receiveResult. Feedback that was sent is checked in the user's own feedback list or,
 * when logged out, in the backend's global feedback list.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.FeedbackActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.user.activity.ProblemOrderActivity;
import com.app.shanjiang.util.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback of a type that needs a problem order, the order picked in ProblemOrderActivity; logged out with no contact. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
        BagTest.backend(); // CheckoutTest.post sends through BagTest.server
    }

    @Test
    public void feedbackWithProblemOrder() {
        // The ReturnsTest helpers log in and create an unpaid order. The feedback must carry that
        // order's id and its first goods id.
        State.User u = ReturnsTest.login("13900000029");
        JSONObject o = ReturnsTest.unpaidOrder(u);
        FeedbackActivity feedback = AppRun.launch(FeedbackActivity.class, AppRun.intent(FeedbackActivity.class));
        GridView types = feedback.findViewById(R.id.suggest_type_gv);
        // The type at grid position 0 is sent as opinion_type "1", and position 3 in the last test
        // is sent as "4". The third test shows that this first type requires a problem order.
        types.performItemClick(types.getChildAt(0), 0, 0);
        ((EditText) feedback.findViewById(R.id.edt_text)).setText("发错了颜色");
        feedback.findViewById(R.id.rel_select_order).performClick();
        // Peeking does not consume the started intent, so AppRun.follow still finds it. The intent
        // is kept so the result can be delivered against the same request.
        Intent pick = shadowOf(feedback).peekNextStartedActivityForResult().intent;
        ProblemOrderActivity problem = (ProblemOrderActivity) AppRun.follow(feedback);
        RecyclerView list = problem.findViewById(R.id.order_recyler);
        assertTrue(AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 5000));
        ((View) list.getChildAt(0).findViewById(R.id.iv_item_select).getParent()).performClick();
        problem.findViewById(R.id.submit_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(problem).getResultCode());
        // Robolectric does not route the picker's result back on its own, so it is delivered by
        // hand with the original request intent.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, shadowOf(problem).getResultIntent());
        assertEquals(1, ((ListView) feedback.findViewById(R.id.order_select)).getAdapter().getCount());
        feedback.findViewById(R.id.text_action).performClick();
        // The activity finishing is the test's sign that the feedback was accepted.
        assertTrue(AppRun.waitUntil(feedback::isFinishing, 5000));
        assertEquals(1, u.list("feedback").size());
        JSONObject sent = u.list("feedback").getJSONObject(0);
        assertEquals("发错了颜色", sent.getString("msg_content"));
        assertEquals("1", sent.getString("opinion_type"));
        assertEquals(o.getString("orderId"), sent.getString("orderIds"));
        assertEquals(o.getJSONArray("goods").getJSONObject(0).getString("goodsId"), sent.getString("goodsIds"));
    }

    @Test
    public void failedLoadMoreOfProblemOrdersEndsTheFooter() throws Exception {
        State.User u = ReturnsTest.login("13900000229");
        CheckoutTest.addAddress(u);
        String address = u.list("addresses").getJSONObject(0).getString("addressId");
        // Eleven orders are placed while a page shows ten, as the wait below checks, so a further
        // page is due for the load-more.
        for (int i = 0; i < 11; i++) {
            CheckoutTest.post(u, "api/commitOrder", "address_id=" + address + "&goods_id=1,&spec_id=100,&num=1,&payment_id=1");
        }
        FeedbackActivity feedback = AppRun.launch(FeedbackActivity.class, AppRun.intent(FeedbackActivity.class));
        GridView types = feedback.findViewById(R.id.suggest_type_gv);
        types.performItemClick(types.getChildAt(0), 0, 0);
        feedback.findViewById(R.id.rel_select_order).performClick();
        ProblemOrderActivity problem = (ProblemOrderActivity) AppRun.follow(feedback);
        RecyclerView list = problem.findViewById(R.id.order_recyler);
        assertTrue(AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 10, 5000));
        // While the api/getOrderList call runs under whileDown, the footer must first show its
        // loading text and then drop it, instead of staying in the loading state.
        AppRun.whileDown("api/getOrderList", () -> {
            ((BGARefreshLayout) problem.findViewById(R.id.order_refresh_layout)).beginLoadingMore(); // as a pull-up does
            assertTrue(AppRun.screenText(problem).contains("加载中..."));
            assertTrue(AppRun.screenText(problem), AppRun.waitUntil(() -> !AppRun.screenText(problem).contains("加载中..."), 5000));
        });
    }

    @Test
    public void feedbackRulesRefuseBeforeSending() {
        State.User u = ReturnsTest.login("13900000129");
        ToastUtils.init(RuntimeEnvironment.getApplication()); // as MainApp's start does
        FeedbackActivity feedback = AppRun.launch(FeedbackActivity.class, AppRun.intent(FeedbackActivity.class));
        GridView types = feedback.findViewById(R.id.suggest_type_gv);
        EditText text = feedback.findViewById(R.id.edt_text);
        types.performItemClick(types.getChildAt(0), 0, 0);
        // One character is below the two-character minimum, so the first toast is expected. The
        // next text is long enough but has no order, so the second toast is expected.
        text.setText("好");
        feedback.findViewById(R.id.text_action).performClick();
        assertEquals("输入字数不低于2位", ShadowToast.getTextOfLatestToast());
        text.setText("物流太慢");
        feedback.findViewById(R.id.text_action).performClick();
        assertEquals("请选择问题订单", ShadowToast.getTextOfLatestToast());
        AppRun.settle(300);
        // After the settle, the user's list is still empty, which shows that neither refusal sent
        // anything.
        assertTrue(u.list("feedback").isEmpty());
    }

    @Test
    public void loggedOutFeedbackWithoutAContactIsKept() {
        // No login is done here, so the feedback is sent without a user.
        Activity home = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        home.findViewById(R.id.layout_me).performClick();
        assertTrue(AppRun.waitUntil(() -> home.findViewById(R.id.user_feedback) != null, 5000));
        home.findViewById(R.id.user_feedback).performClick();
        FeedbackActivity feedback = (FeedbackActivity) AppRun.follow(home);
        GridView types = feedback.findViewById(R.id.suggest_type_gv);
        types.performItemClick(types.getChildAt(3), 3, 3);
        ((EditText) feedback.findViewById(R.id.edt_text)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.text_action).performClick();
        assertTrue(AppRun.waitUntil(feedback::isFinishing, 5000));
        // Logged-out feedback lands in no user's list, so the last entry of the global list is
        // read.
        JSONObject sent = server.state.feedback.getJSONObject(server.state.feedback.size() - 1);
        assertEquals("希望增加夜间模式", sent.getString("msg_content"));
        assertEquals("4", sent.getString("opinion_type"));
    }
}
