/*
 * Four kinds of bask list, each holding a fixed position of 0 or 1 that getPosition returns.
 */
package com.app.shanjiang.order.enums;

public enum BaskSingleTypeEnum {
    CURRENT_GOODS(0), HOT_SALE(1), MY_BASK_SINGLE(0), MY_FOLLOW(1);

    private final int position;

    BaskSingleTypeEnum(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
