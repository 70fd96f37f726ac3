/*
 * Bean pairing a boost text with the text of its button; both strings are stored and returned as
 * set, and are null until set.
 */
package com.app.shanjiang.order.model;

public class BoostInfoModel {
    private String boostText;
    private String boostButtonText;

    public String getBoostText() {
        return boostText;
    }

    public void setBoostText(String boostText) {
        this.boostText = boostText;
    }

    public String getBoostButtonText() {
        return boostButtonText;
    }

    public void setBoostButtonText(String boostButtonText) {
        this.boostButtonText = boostButtonText;
    }
}
