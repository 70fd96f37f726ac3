package com.galnovel.statistics.http;

/** Sends an event action. */
public interface RequestActionEvent {

    void actionEvent(RequestParams param);
}
