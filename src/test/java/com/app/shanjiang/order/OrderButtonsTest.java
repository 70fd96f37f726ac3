/*
 * Asks the OrderActionButtonManager singleton to set a plain View's visibility for one button and
 * an order status parsed from a code string, then reads the visibility back. The tests run under
 * the plain Application from @Config, so the app's own application setup does not run.
 */
package com.app.shanjiang.order;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An order row shows the buttons its status code allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderButtonsTest {

    /**
     * A new View starts VISIBLE, so a GONE result proves the manager hid the button, while VISIBLE
     * also holds if the manager left the view alone.
     */
    private int shown(OrderButton button, String statusCode) {
        View view = new View(RuntimeEnvironment.getApplication());
        OrderActionButtonManager.getInstance()
                .setButtonVisible(view, button, OrderStatus.genderOfValue(statusCode));
        return view.getVisibility();
    }

    @Test
    public void unpaidOrderOffersPayAndCancelButNotDelete() {
        assertEquals(View.VISIBLE, shown(OrderButton.PAY, "0"));
        assertEquals(View.VISIBLE, shown(OrderButton.CANCEL, "0"));
        assertEquals(View.GONE, shown(OrderButton.DELETE, "0"));
    }

    @Test
    public void sentOrderOffersConfirmReceiptAndUnknownCodeNothing() {
        assertEquals(View.VISIBLE, shown(OrderButton.CONFIRMATION_RECEIPT, "5"));
        assertEquals(View.GONE, shown(OrderButton.PAY, "5"));
        // "05" serves as the unknown code; DELETE must be hidden for it.
        assertEquals(View.GONE, shown(OrderButton.DELETE, "05"));
    }
}
