package com.app.shanjiang.user.member;

/** The end of a membership payment: whether it was paid. */
public interface PaymentCallback {
    void execute(boolean isSuccess);
}
