package com.app.shanjiang.user.common;

/** The membership of a user: none, VIP or SVIP (server values 1, 2 and 3; above 1 is a member). */
public enum MemberTypeEnum {
    NON(1), VIP(2), SVIP(3);

    private final Integer value;

    MemberTypeEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /** The type of a server value; values that are not VIP or SVIP are NON. */
    public static MemberTypeEnum valueOf(int value) {
        for (MemberTypeEnum type : values()) {
            if (type.value == value) return type;
        }
        return NON;
    }
}
