package com.galnovel.statistics;

/**
 * A page that reports events: the event code of an action (e.g. a list position).
 */
public interface EventAction {

    String getEventCode(int eventAction);
}
