/*
 * Serializable pair of an icon and a label name.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class MemberLabelListBean implements Serializable{

    private String icon;
    private String labelName;

    public MemberLabelListBean() {
    }

    public String getIcon() {
        return icon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Sets only labelName and leaves icon null; the no-argument constructor leaves both null so
     * they can be filled through the setters.
     */
    public MemberLabelListBean(String labelName) {
        this.labelName = labelName;
    }
}
