/*
 * Holds a cause text with its description, and two flags for whether text and an image are
 * required. The flags are primitive booleans, so both read false until set, and nothing here
 * enforces them.
 */
package com.app.shanjiang.model;

public class CauseBean {
    private String cause;
    private String desc;
    private boolean mustTxt;
    private boolean mustImg;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isMustTxt() {
        return mustTxt;
    }

    public void setMustTxt(boolean mustTxt) {
        this.mustTxt = mustTxt;
    }

    public boolean isMustImg() {
        return mustImg;
    }

    public void setMustImg(boolean mustImg) {
        this.mustImg = mustImg;
    }
}
