/*
 * Tests the message centre and the trade-message screen by writing message records straight into
 * the server user's lists and then checking what the screens show and what they change on the
 * server. message builds one record with a fresh id, a content text of "msg " plus the value and
 * an unread flag, and appends it to the named list. tapRow waits for the kind list to lay out the
 * wanted row, taps it and returns the activity the tap started. The tests cover opening trade and
 * system messages, the returns tab with read-all, and a count badge that refreshes when the centre
 * is paused and resumed.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.user.activity.MessageCenterActivity;
import com.app.shanjiang.user.activity.TradeMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The message centre lists the kinds with unread counts; a tap opens trade and system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void backend() {
        FavorTest.server = AppRun.backend();
    }

    private static JSONObject message(State.User u, String list, String key, String value) {
        // The true argument makes fastjson keep keys in insertion order.
        JSONObject m = new JSONObject(true);
        // Ids come from the server's counter, so they never clash with ids the server hands out
        // itself.
        m.put("messageId", String.valueOf(FavorTest.server.state.nextId()));
        m.put(key, value);
        // The "msg " prefix is what the system-message check searches the screen for.
        m.put("content", "msg " + value);
        m.put("read", false);
        // Appended to the live server list, so the next request for that kind returns it; the
        // record is returned so a test can read its read flag later.
        u.list(list).add(m);
        return m;
    }

    private static Activity tapRow(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.message_type_recylerview);
        // row is a child index among laid-out rows, not an adapter position, so the wait is for
        // enough children to exist.
        assertTrue(AppRun.waitUntil(() -> list.getChildCount() > row, 5000));
        list.getChildAt(row).performClick();
        // follow returns the activity the row tap started; assertNotNull catches a tap that
        // started nothing.
        Activity next = AppRun.follow(activity);
        assertNotNull(next);
        return next;
    }

    @Test
    public void centreShowsKindsAndOpensTradeAndSystemMessages() throws Exception {
        State.User u = FavorTest.login("13800002701");
        JSONObject logistics = message(u, "logisticsMessages", "orderNo", "20261217001");
        message(u, "systemMessages", "url", "");

        Activity centre = AppRun.launch(MessageCenterActivity.class, AppRun.intent(MessageCenterActivity.class));
        assertTrue(AppRun.tree(centre.getWindow().getDecorView()),
                AppRun.waitUntil(() -> AppRun.screenText(centre).contains("系统消息"), 5000));
        String text = AppRun.screenText(centre);
        assertTrue(text, text.contains("交易物流"));

        // Row 0 is expected to be trade messages and row 1 system messages, the order in which the
        // centre lists the kinds.
        Activity trade = tapRow(centre, 0);
        assertTrue(AppRun.tree(trade.getWindow().getDecorView()),
                AppRun.waitUntil(() -> AppRun.screenText(trade).contains("20261217001"), 5000));
        // Opening the trade list alone must not mark the logistics message read on the server.
        assertFalse(logistics.getBooleanValue("read"));

        Activity system = tapRow(centre, 1);
        RecyclerView sys = system.findViewById(R.id.system_recyler);
        assertTrue(AppRun.tree(system.getWindow().getDecorView()),
                AppRun.waitUntil(() -> sys != null && AppRun.screenText(system).contains("msg "), 5000));
    }

    /** Returns show in their tab; "read all" in the centre marks every message read at the stand-in; no chat sessions. */
    @Test
    public void returnsTabAndReadAll() throws Exception {
        State.User u = FavorTest.login("13800002702");
        message(u, "returnMessages", "returnNo", "R7001");
        message(u, "compensateMessages", "orderNo", "C7002");

        Activity trade = AppRun.launch(TradeMessageActivity.class, AppRun.intent(TradeMessageActivity.class));
        ((ViewPager) trade.findViewById(R.id.trade_view_pager)).setCurrentItem(1);
        assertTrue(AppRun.tree(trade.getWindow().getDecorView()),
                AppRun.waitUntil(() -> AppRun.screenText(trade).contains("R7001"), 5000));

        Activity centre = AppRun.launch(MessageCenterActivity.class, AppRun.intent(MessageCenterActivity.class));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(centre).contains("交易物流"), 5000));
        RecyclerView sessions = centre.findViewById(R.id.session_list_recylerview);
        // The session list must already have an adapter here, or getAdapter() is null and this
        // line throws.
        assertEquals(0, sessions.getAdapter().getItemCount());
        centre.findViewById(R.id.text_action).performClick();
        // Read-all asks for confirmation; btn_sure in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("compensateMessages").getJSONObject(0).getBooleanValue("read"), 5000));
        // Checked without a wait, once the compensation message has been marked read.
        assertTrue(u.list("returnMessages").getJSONObject(0).getBooleanValue("read"));
    }

    /** Coming back to the centre after a new trade message arrived, the kind shows its count. */
    @Test
    public void countsFollowOnComingBack() throws Exception {
        State.User u = FavorTest.login("13800002704");
        // Built through an ActivityController so the test can pause and resume the centre itself.
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class,
                AppRun.intent(MessageCenterActivity.class)).setup();
        RecyclerView list = centre.get().findViewById(R.id.message_type_recylerview);
        assertTrue(AppRun.waitUntil(() -> list.getChildCount() > 0, 5000));
        // The badge view from row 0 is captured before the new message, so the check relies on
        // that same row view staying in place after resume.
        TextView count = list.getChildAt(0).findViewById(R.id.tv_number);
        assertEquals(View.GONE, count.getVisibility());
        message(u, "logisticsMessages", "orderNo", "20261217004");
        // Pause then resume makes the centre reload its counts, which now include the message
        // added while it was paused.
        centre.pause().resume();
        // contentEquals compares "1" with the badge's CharSequence without converting it to a
        // String first.
        assertTrue(AppRun.waitUntil(() -> count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText()), 5000));
    }
}
