package com.app.shanjiang.user.model;

import java.util.List;

public class MemberTypeBean {
    private List<MemberYearTypeBean> yearTypeList;
    private int memberType;

    public List<MemberYearTypeBean> getYearTypeList() {
        return yearTypeList;
    }

    public void setYearTypeList(List<MemberYearTypeBean> yearTypeList) {
        this.yearTypeList = yearTypeList;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
