/*
 * Holds one log entry as a plain mutable object that is read and written only through its getters
 * and setters. LogInfoDao copies its fields, in the order declared here, to and from the LOG_INFO
 * columns 0 to 18, so adding, removing or reordering a field means changing the DAO's column
 * indexes as well. Every field except logTime is a reference and may be null, and the DAO stores
 * null as SQL NULL.
 */
package com.app.logreport.beans;

/**
 * One log record: the device, app and user it comes from, its level and type ("1" API request, "2" crash,
 * "3" logic), the time (server-corrected ms) and the message with its stack or data. id is its row in sdjj_log.db.
 */
public class LogInfo {

    /**
     * Null until the record is inserted. LogInfoDao.updateKeyAfterInsert then sets it to the new
     * row id, so a null id means the record has not been stored.
     */
    private Long id;
    private String os;
    private String sysVer;
    private String uuid;
    private String imei;
    private String chan;
    private String appType;
    private String appVer;
    /**
     * Kept as text rather than as the LogLevel enum, and bound by the DAO to a TEXT column.
     */
    private String logLevel;
    private String logType;
    private String session;
    private String token;
    private String uid;
    private String netType;
    /**
     * Primitive, so it is never null. It maps to the NOT NULL LOG_TIME column, and a record whose
     * time was never set is stored with 0.
     */
    private long logTime;
    private String url;
    private String msg;
    private String stack;
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSysVer() {
        return sysVer;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getChan() {
        return chan;
    }

    public void setChan(String chan) {
        this.chan = chan;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    /**
     * Returns 0 for a record whose time was never set.
     */
    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStack() {
        return stack;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
