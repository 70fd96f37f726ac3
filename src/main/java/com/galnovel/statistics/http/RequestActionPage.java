package com.galnovel.statistics.http;

/** Sends a page action: the time spent on the page (ms) and the page parameters. */
public interface RequestActionPage {

    void action(long pageTimes, RequestParams requestParams);
}
