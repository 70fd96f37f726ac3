/*
 * Serializable holder of two text values, discount and message, each with a plain getter and
 * setter; discount stays a string, so numeric use needs parsing.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class MemberUserDetail implements Serializable{
    private String discount;
    private String message;

    public String getDiscount() {
        return discount;
    }

    public String getMessage() {
        return message;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
