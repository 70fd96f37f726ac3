/*
 * Serializable holder for the flash section: two hint strings, a list of MemberFlashUserBean and
 * two int counts. The getters return the fields unchanged, and nothing links the counts to the
 * size of the list.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;
import java.util.List;

public class MemberFlashInfoBean implements Serializable {
    private String flashDiscountHint;
    private String flashHint;
    private List<MemberFlashUserBean> flashUserList;
    /**
     * Both counts are primitive ints, so they read 0 when never set, and nothing here keeps
     * userNumber at or below upperNumber.
     */
    private int upperNumber;
    private int userNumber;

    public String getFlashDiscountHint() {
        return this.flashDiscountHint;
    }

    public String getFlashHint() {
        return this.flashHint;
    }

    public List<MemberFlashUserBean> getFlashUserList() {
        return this.flashUserList;
    }

    public int getUpperNumber() {
        return this.upperNumber;
    }

    public int getUserNumber() {
        return this.userNumber;
    }

    public void setFlashDiscountHint(String flashDiscountHint) {
        this.flashDiscountHint = flashDiscountHint;
    }

    public void setFlashHint(String flashHint) {
        this.flashHint = flashHint;
    }

    public void setFlashUserList(List<MemberFlashUserBean> flashUserList) {
        this.flashUserList = flashUserList;
    }

    public void setUpperNumber(int upperNumber) {
        this.upperNumber = upperNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }
}
