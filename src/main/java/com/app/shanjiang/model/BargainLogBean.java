/*
 * Reply that adds a bargain link and three text fields to BaseBean's result, message and success()
 * check, with plain accessors and no logic.
 */
package com.app.shanjiang.model;

public class BargainLogBean extends BaseBean {
    private String bargainUrl;
    /**
     * The three fields start with a capital C, and their accessors keep that spelling, for example
     * getCBargainNum. All three are strings, so the count and the price are parsed before any
     * math.
     */
    private String CBargainText;
    private String CBargainNum;
    private String CBargainPrice;

    public String getBargainUrl() {
        return bargainUrl;
    }

    public void setBargainUrl(String bargainUrl) {
        this.bargainUrl = bargainUrl;
    }

    public String getCBargainText() {
        return CBargainText;
    }

    public void setCBargainText(String CBargainText) {
        this.CBargainText = CBargainText;
    }

    public String getCBargainNum() {
        return CBargainNum;
    }

    public void setCBargainNum(String CBargainNum) {
        this.CBargainNum = CBargainNum;
    }

    public String getCBargainPrice() {
        return CBargainPrice;
    }

    public void setCBargainPrice(String CBargainPrice) {
        this.CBargainPrice = CBargainPrice;
    }
}
