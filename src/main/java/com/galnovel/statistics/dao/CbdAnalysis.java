/*
 * A plain serializable holder in which every field except eventTime is a string, and no setter
 * checks its value. AppLifecycleRecord fills funName and funType and puts the foreground seconds
 * into param1. AnalysisManager.uploadEvent wraps a single instance in an EventUploadBean for the
 * upload.
 */
package com.galnovel.statistics.dao;

import java.io.Serializable;

/**
 * One statistics event (function name and type, up to six parameters) with the base fields of the user, device
 * and page it happened on (filled by TraceUtil.getBaseCbdAnalysis); eventTime is in ms.
 */
public class CbdAnalysis implements Serializable {

    private String uuid;
    private String userId;
    /**
     * Held as text here, while AnalysisManager's session ids are long ms timestamps and
     * EventUploadBean carries one as a long beside the events.
     */
    private String sessionId;
    private String pageCode;
    private String os;
    private String appVersion;
    private String channel;
    private String funName;
    /**
     * Event type code, for example APP_START or APP_STOP from AppLifecycleRecord; funName holds
     * the readable name.
     */
    private String funType;
    /**
     * The meaning of the free parameters depends on the event. For APP_STOP, param1 is the
     * foreground time in whole seconds: 95,400 ms gives "95".
     */
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    private String param6;
    /**
     * Taken when the object is created, so an event built early and uploaded later keeps its
     * creation time unless setEventTime changes it.
     */
    private long eventTime = System.currentTimeMillis();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getFunType() {
        return funType;
    }

    public void setFunType(String funType) {
        this.funType = funType;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getParam6() {
        return param6;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
