/*
 * Holds an int memberType, a list of MemberLabelListBean entries and a font color string.
 */
package com.app.shanjiang.model;

import java.util.List;

public class HomeMemberBean {
    private int memberType;
    /**
     * Null until setLabelList is called; the setter keeps the caller's list rather than copying
     * it.
     */
    private List<MemberLabelListBean> labelList;
    private String textFontColor;

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public List<MemberLabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<MemberLabelListBean> labelList) {
        this.labelList = labelList;
    }

    public String getTextFontColor() {
        return textFontColor;
    }

    public void setTextFontColor(String textFontColor) {
        this.textFontColor = textFontColor;
    }
}
