/*
 * Exercises the address list and the address editor against BackendServer. One test fills the
 * editor by hand, turning the region wheels and picking a delivery time; the others seed the
 * logged-in user's "addresses" list with address() and then delete or edit an entry. Results are
 * read from the backend's JSONObjects, and the tests keep references to the ones they seeded,
 * polling them in the expectation that the backend changes those objects in place.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.NewUserAddrsActivity;
import com.app.shanjiang.wheel.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the Me tab's address tile, add an address with the region wheels; it lands in the stand-in and the list. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        // Starts the shared server, or reuses it, and sets the host the app calls before any test
        // launches an activity.
        server = AppRun.backend();
    }


    /** Drags a wheel up by the given number of rows, as a finger does. */
    static void drag(WheelView wheel, int rows) {
        // The drag takes a row as 36 dp; at density 2 one row moves the finger 72 px.
        float row = 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 0 and moves to a negative y, so it travels upward; all three
        // events share one timestamp and x stays at 10.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -row * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -row * rows, 0));
    }

    @Test
    public void addAddressWithRegionWheels() {
        State.User u = AccountUpkeepTest.login("13800000025");
        Activity list = AppRun.launch(NewUserAddrsActivity.class, AppRun.intent(NewUserAddrsActivity.class));
        // btn_submit opens the editor for a new address, which follow() then launches.
        list.findViewById(R.id.btn_submit).performClick();
        Activity detail = AppRun.follow(list);
        ((TextView) detail.findViewById(R.id.name_edit_text)).setText("张三");
        ((TextView) detail.findViewById(R.id.mobile_edit_text)).setText("13800000025");
        ((TextView) detail.findViewById(R.id.address_edit_text)).setText("长安街一号院");
        detail.findViewById(R.id.region_choose_tv).performClick();
        AppRun.settle(200);
        Dialog wheels = ShadowDialog.getLatestDialog();
        // One row down from the start of each wheel is expected to give the region asserted below.
        drag(wheels.findViewById(R.id.province), 1);
        drag(wheels.findViewById(R.id.city), 1);
        drag(wheels.findViewById(R.id.area), 1);
        // The dialog is closed with cancel(), and the assertion below still expects the chosen
        // region on the screen.
        wheels.cancel();
        detail.findViewById(R.id.delivery_time_view_tv).performClick();
        AppRun.settle(200);
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.listView2);
        // Picks the first delivery-time row; the edit test picks the second.
        times.performItemClick(times.getChildAt(0), 0, 0);
        AppRun.settle(200);
        assertEquals("北京市东城区", ((TextView) detail.findViewById(R.id.region_choose_tv)).getText().toString());
        detail.findViewById(R.id.text_action).performClick();
        // The backend's list must grow to exactly one entry, and as the only address it must be
        // stored as the default.
        assertTrue(AppRun.waitUntil(() -> u.list("addresses").size() == 1, 5000));
        JSONObject a = u.list("addresses").getJSONObject(0);
        assertEquals("110101", a.getString("district"));
        assertEquals("2", a.getString("province"));
        assertEquals("东城区", a.getString("districtText"));
        assertEquals(1, a.getIntValue("default"));
    }

    /**
     * Seeds an address into the backend directly; nextId() keeps the id distinct, and the ordered
     * JSONObject keeps its keys in insertion order.
     */
    static JSONObject address(State.User u, String name, int isDefault) {
        JSONObject a = new JSONObject(true);
        a.put("addressId", String.valueOf(server.state.nextId()));
        a.put("consignee", name);
        a.put("mobile", "13900000025");
        a.put("address", "长安街一号院");
        a.put("province", "2");
        a.put("city", "110100");
        a.put("district", "110101");
        a.put("provinceText", "北京市");
        a.put("cityText", "北京市");
        a.put("districtText", "东城区");
        a.put("bestTime", "");
        a.put("default", isDefault);
        u.list("addresses").add(a);
        return a;
    }

    @Test
    public void deletingTheDefaultAddressMakesTheNextOneDefault() {
        State.User u = AccountUpkeepTest.login("13800000125");
        // The first address is the default and the second is not, so deleting the first must move
        // the default to `other`.
        address(u, "李四", 1);
        JSONObject other = address(u, "王五", 0);
        FragmentActivity list = AppRun.launch(NewUserAddrsActivity.class, AppRun.intent(NewUserAddrsActivity.class));
        ListView rows = list.findViewById(R.id.listView1);
        assertTrue(AppRun.waitUntil(() -> rows.getChildCount() == 2, 5000));
        rows.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        AppRun.settle(300);
        // The delete confirmation is taken to be whichever DialogFragment currently has a dialog
        // shown.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.common_pop_dialog_sure_btn).performClick();
            }
        }
        assertTrue(AppRun.waitUntil(() -> u.list("addresses").size() == 1 && other.getIntValue("default") == 1, 5000));
        // Gives the list time to reload after the backend has changed before its rows are counted.
        AppRun.settle(500);
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void editingAnAddressKeepsItsRegionAndSavesTheNewName() {
        State.User u = AccountUpkeepTest.login("13800000225");
        JSONObject a = address(u, "李四", 1);
        a.put("bestTime", "不限送货时间");
        Activity list = AppRun.launch(NewUserAddrsActivity.class, AppRun.intent(NewUserAddrsActivity.class));
        ListView rows = list.findViewById(R.id.listView1);
        assertTrue(AppRun.waitUntil(() -> rows.getChildCount() == 1, 5000));
        String row = AppRun.screenText(list);
        // The row shows province, city and district text joined directly to the street, which is
        // why "北京市" appears twice.
        assertTrue(row, row.contains("李四") && row.contains("北京市北京市东城区长安街一号院") && row.contains("不限送货时间"));
        rows.getChildAt(0).findViewById(R.id.edit_tv).performClick();
        Activity detail = AppRun.follow(list);
        TextView name = detail.findViewById(R.id.name_edit_text);
        // The editor fills its fields asynchronously, so the name is polled for rather than read
        // at once.
        assertTrue(AppRun.waitUntil(() -> "李四".equals(name.getText().toString()), 5000));
        detail.findViewById(R.id.region_choose_tv).performClick();
        AppRun.settle(200);
        // Opening the region wheels and cancelling without dragging must leave the stored region
        // unchanged.
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("北京市东城区", ((TextView) detail.findViewById(R.id.region_choose_tv)).getText().toString());
        name.setText("赵六");
        detail.findViewById(R.id.delivery_time_view_tv).performClick();
        AppRun.settle(200);
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.listView2);
        // The second row is expected to be saved as "工作日送货".
        times.performItemClick(times.getChildAt(1), 1, 1);
        AppRun.settle(200);
        detail.findViewById(R.id.text_action).performClick();
        assertTrue(AppRun.waitUntil(() -> "赵六".equals(a.getString("consignee")), 5000));
        assertEquals("工作日送货", a.getString("bestTime"));
        // Only the name and the delivery time may change; the region code and the default flag
        // must survive the edit.
        assertEquals("110101", a.getString("district"));
        assertEquals(1, a.getIntValue("default"));
    }
}
