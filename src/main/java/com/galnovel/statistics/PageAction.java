package com.galnovel.statistics;

/**
 * A page that reports page statistics under its page code.
 */
public interface PageAction {

    String getCurrentPageCode();
}
