package com.app.logreport.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Log report settings the server sends (api/getReprotConfig): the lowest level to keep, how many days stored
 * logs (logMaxStale) and BI records (logBIMaxStale) are kept, the API hosts whose requests are logged, and the
 * uuids whose BI records are sent at once. The defaults apply until the server answers.
 */
public class ReportConfig {

    private int result;
    private String message;
    private int logMinLevel = LogLevel.WARN.getLevel();
    private int logMaxStale = 7;
    private int logBIMaxStale = 3;
    private List<String> logDomainWhiteList = new ArrayList<>();
    private List<String> logWhiteUuidList = new ArrayList<>();

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLogMinLevel() {
        return logMinLevel;
    }

    public void setLogMinLevel(int logMinLevel) {
        this.logMinLevel = logMinLevel;
    }

    public int getLogMaxStale() {
        return logMaxStale;
    }

    public void setLogMaxStale(int logMaxStale) {
        this.logMaxStale = logMaxStale;
    }

    public int getLogBIMaxStale() {
        return logBIMaxStale;
    }

    public void setLogBIMaxStale(int logBIMaxStale) {
        this.logBIMaxStale = logBIMaxStale;
    }

    public List<String> getLogDomainWhiteList() {
        return logDomainWhiteList == null ? new ArrayList<String>() : logDomainWhiteList;
    }

    public void setLogDomainWhiteList(List<String> logDomainWhiteList) {
        this.logDomainWhiteList = logDomainWhiteList;
    }

    public List<String> getLogWhiteUuidList() {
        return logWhiteUuidList == null ? new ArrayList<String>() : logWhiteUuidList;
    }

    public void setLogWhiteUuidList(List<String> logWhiteUuidList) {
        this.logWhiteUuidList = logWhiteUuidList;
    }
}
