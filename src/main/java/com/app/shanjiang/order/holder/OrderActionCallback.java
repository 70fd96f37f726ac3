package com.app.shanjiang.order.holder;

import com.app.shanjiang.order.model.OrderListDataModel;

/**
 * Told by OrderActionManager once an order action (cancel, delete, confirm receipt...) went
 * through, so the list can update the order.
 */
public interface OrderActionCallback {
    void refreshData(OrderButton type, OrderListDataModel model);
}
