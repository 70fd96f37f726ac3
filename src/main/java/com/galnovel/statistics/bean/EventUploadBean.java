/*
 * Built by AnalysisManager.uploadEvent, which sets the session id from the preferences and a
 * one-event list. Until setEvents replaces it, events is an empty mutable list.
 */
package com.galnovel.statistics.bean;

import com.galnovel.statistics.dao.CbdAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * One upload of statistics events, with the session they belong to.
 */
public class EventUploadBean {

    private long sessionId;
    private List<CbdAnalysis> events = new ArrayList<>();

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public List<CbdAnalysis> getEvents() {
        return events;
    }

    public void setEvents(List<CbdAnalysis> events) {
        this.events = events;
    }
}
