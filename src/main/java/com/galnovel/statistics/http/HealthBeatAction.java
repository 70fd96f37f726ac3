package com.galnovel.statistics.http;

/** Sends one heartbeat while the app runs. */
public interface HealthBeatAction {

    void healthHeatAction();
}
