/*
 * Serializable bean holding one delivery text, so it can travel inside the serializable
 * OrderListDataModel.
 */
package com.app.shanjiang.order.model;

import java.io.Serializable;

public class OrderDeliveryModel implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
