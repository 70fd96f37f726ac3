// Stand-in for TeaAgent's TeaConfigBuilder (app-log tracking; nothing is sent from here): the tracker's settings.
package com.ss.android.common.applog;

import android.content.Context;

/**
 * Keeps the settings in fields nothing reads, and create ignores its context argument.
 */
public class TeaConfigBuilder {
    private String appName;
    private String channel;
    private int aid;

    private TeaConfigBuilder() {
    }

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder();
    }

    public TeaConfigBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public TeaConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TeaConfigBuilder setAid(int aid) {
        this.aid = aid;
        return this;
    }

    public TeaConfigBuilder createTeaConfig() {
        return this;
    }
}
