package com.galnovel.statistics.http;

/** Reports that a new session started (session ids are the start times in ms). */
public interface RequestSessionIdChange {

    void onSessionIdChanged(long oldSessionId, long newSessionId);
}
