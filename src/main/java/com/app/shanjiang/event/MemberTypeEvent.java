package com.app.shanjiang.event;

/** A chosen membership renewal: member type, year type, price and explanation; type tells which screen asked. */
public class MemberTypeEvent {

    public int type;
    public String memberType;
    public String yearType;
    public String price;
    public String explain;

    public MemberTypeEvent(String memberType, String yearType, String price, String explain) {
        this.memberType = memberType;
        this.yearType = yearType;
        this.price = price;
        this.explain = explain;
    }
}
