/*
 * Decides whether an order action button should appear by looking it up in a fixed table that maps
 * each button to the order statuses that allow it. The constructor fills the table once, and no
 * code shown changes it afterwards. All three query methods go through buttonVisible, which scans
 * the matching status list in order. Callers get a boolean or an Android visibility constant, or
 * have the visibility set directly on a view; getInstance creates a shared instance lazily.
 */
package com.app.shanjiang.order.holder;

import android.view.View;

import com.app.shanjiang.order.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 控制订单各种按钮显示的类    目前按钮是写定的，不会根据状态去变化内容
 */

public class OrderActionButtonManager implements Serializable {
    /**
     * Created lazily by getInstance; the public constructor can still make separate instances, and
     * each one builds its own identical table.
     */
    private static OrderActionButtonManager instance;
    /**
     * Button to allowed-statuses table; buttons with no entry here, such as FINISH, WAIT_PAY or
     * AGAIN_CREATE_ORDER, are never visible.
     */
    private Map<OrderButton, List<OrderStatus>> buttonMap = new HashMap<>();

    public OrderActionButtonManager() {
        addButtonStatusMap();
    }

    /**
     * Hardcodes which statuses show each button; several lists hold WAIT_PAY, so an unpaid order
     * shows cancel, pay, both proxy-pay buttons and contact-service together.
     */
    private void addButtonStatusMap() {
        List<OrderStatus> list01 = new ArrayList<>();
        list01.add(OrderStatus.SALE_CLOSE);
        list01.add(OrderStatus.COMPLETE);
        list01.add(OrderStatus.TIMEOUT_CLOSE);
        list01.add(OrderStatus.USER_CANCEL);

        buttonMap.put(OrderButton.DELETE, list01);

        List<OrderStatus> list02 = new ArrayList<>();
        list02.add(OrderStatus.WAIT_PAY);

        buttonMap.put(OrderButton.CANCEL, list02);
        List<OrderStatus> list03 = new ArrayList<>();
        list03.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.PAY, list03);

        List<OrderStatus> list04 = new ArrayList<>();
        list04.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.AGAIN_PROXY_PAY, list04);

        List<OrderStatus> list05 = new ArrayList<>();
        list05.add(OrderStatus.WAIT_PAY);
        buttonMap.put(OrderButton.PROXY_PAY, list05);

        List<OrderStatus> list06 = new ArrayList<>();
        list06.add(OrderStatus.SALE_CLOSE);
        list06.add(OrderStatus.USER_CANCEL);
        buttonMap.put(OrderButton.BUY_AGAIN, list06);

        List<OrderStatus> list07 = new ArrayList<>();
        list07.add(OrderStatus.WAIT_SEND);
        list07.add(OrderStatus.SENDED);
        buttonMap.put(OrderButton.COMPLAIN, list07);

        List<OrderStatus> list08 = new ArrayList<>();
        list08.add(OrderStatus.BARTET_RECEIVEDED);
        list08.add(OrderStatus.COMPLETE);
        buttonMap.put(OrderButton.BASK, list08);
        List<OrderStatus> list09 = new ArrayList<>();
        list09.add(OrderStatus.WAIT_PAY);
        list09.add(OrderStatus.WAIT_SEND);
        list09.add(OrderStatus.SENDED);
        list09.add(OrderStatus.BARTET_RECEIVEDED);
        list09.add(OrderStatus.COMPLETE);
        buttonMap.put(OrderButton.CONTACT_KEFU, list09);

        List<OrderStatus> list10 = new ArrayList<>();
        list10.add(OrderStatus.SENDED);
        list10.add(OrderStatus.BARTET_RECEIVEDED);
        buttonMap.put(OrderButton.CONFIRMATION_RECEIPT, list10);
    }

    public static OrderActionButtonManager getInstance() {
        if (instance == null) {
            instance = new OrderActionButtonManager();
        }
        return instance;
    }

    /**
     * Maps the boolean onto View.VISIBLE or View.GONE, so a hidden button also gives up its layout
     * space.
     */
    public int buttonVisibility(OrderButton buttonType, OrderStatus orderStatus) {
        return buttonVisible(buttonType, orderStatus) ? View.VISIBLE : View.GONE;
    }

    public boolean buttonVisible(OrderButton buttonType, OrderStatus orderStatus) {
        List<OrderStatus> list = buttonMap.get(buttonType);
        if (list == null) {
            return false;
        }
        // Example: CONFIRMATION_RECEIPT with SENDED matches the first entry and returns true; with
        // COMPLETE the loop ends without a match and returns false. orderStatus must be non-null
        // here because equals is called on it.
        for (OrderStatus buttonStatus : list) {
            if (orderStatus.equals(buttonStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置控件是否可见    可见用0表示   不可见用8表示
     *
     * @param view
     * @param buttonType
     * @param orderStatus
     */
    public void setButtonVisible(View view, OrderButton buttonType, OrderStatus orderStatus) {
        // Makes the same decision as buttonVisibility but sets it directly on the given view.
        if (buttonVisible(buttonType, orderStatus)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
