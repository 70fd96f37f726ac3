/*
 * Holds one CBD_API row as a serializable object: DNS, connection and request times as strings,
 * two flags named isRealConnection and isDnsCache, and text fields for response state, URL, trace
 * type, platform type, state code and error message. CbdApiDao reads and writes it, calling the
 * getters in bindValues and the full constructor or the setters when reading a cursor. The
 * constructor's parameter order matches the table's column order.
 */
package com.galnovel.statistics.dao;

import android.text.TextUtils;

import java.io.Serializable;

public class CbdApi implements Serializable {
    /**
     * Stays null until the DAO inserts the entity, and updateKeyAfterInsert then sets it to the
     * new row id; while it is null, bindValues leaves the _id parameter unbound, so SQLite assigns
     * one.
     */
    private Long id;
    private String dnsTime;

    private String connectionTime;

    private String requestTime;

    /**
     * The two flags are primitives, so they are never null; the DAO stores them in NOT NULL
     * integer columns as 1 or 0.
     */
    private boolean isRealConnection;

    private boolean isDnsCache;
    private String responseState;
    private String requestUrl;

    private String traceType;

    private String platformType;

    private String stateCode;

    private String errorMsg;

    public String getConnectionTime() {
        return connectionTime;
    }

    public String getDnsTime() {
        return dnsTime;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsDnsCache() {
        return this.isDnsCache;
    }

    public boolean getIsRealConnection() {
        return this.isRealConnection;
    }

    public String getPlatformType() {
        return this.platformType;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getResponseState() {
        return responseState;
    }

    public String getStateCode() {
        return this.stateCode;
    }

    public String getTraceType() {
        return this.traceType;
    }

    public void setConnectionTime(String connectionTime) {
        this.connectionTime = connectionTime;
    }

    public void setDnsTime(String dnsTime) {
        this.dnsTime = dnsTime;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDnsCache(boolean isDnsCache) {
        this.isDnsCache = isDnsCache;
    }

    public void setIsRealConnection(boolean isRealConnection) {
        this.isRealConnection = isRealConnection;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTraceType(String traceType) {
        this.traceType = traceType;
    }


    @Override
    public String toString() {
        // Gives an empty string when the URL is null or empty; otherwise the error message and the
        // URL. For example, errorMsg "timeout" and url "/a" give "==msg:timeout===Url:/a", and a
        // null message prints as "null".
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(getRequestUrl())) {
            stringBuffer.append("==msg:" + getErrorMsg());
            stringBuffer.append("===Url:" + getRequestUrl());
        }
        return
                stringBuffer.toString()
                ;
    }

    /**
     * Parameters follow column indexes 0 to 11, so readEntity can pass cursor values straight
     * through by position.
     */
    public CbdApi(Long id, String dnsTime, String connectionTime, String requestTime, boolean isRealConnection, boolean isDnsCache, String responseState, String requestUrl, String traceType, String platformType,
            String stateCode, String errorMsg) {
        this.id = id;
        this.dnsTime = dnsTime;
        this.connectionTime = connectionTime;
        this.requestTime = requestTime;
        this.isRealConnection = isRealConnection;
        this.isDnsCache = isDnsCache;
        this.responseState = responseState;
        this.requestUrl = requestUrl;
        this.traceType = traceType;
        this.platformType = platformType;
        this.stateCode = stateCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Leaves the id and all strings null and both flags false.
     */
    public CbdApi() {
    }

}
