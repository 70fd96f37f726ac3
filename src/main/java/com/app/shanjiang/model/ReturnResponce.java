/*
 * Extends BaseBean with one returnNo string, null until set.
 */
package com.app.shanjiang.model;

public class ReturnResponce extends BaseBean {
    private String returnNo;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }
}
