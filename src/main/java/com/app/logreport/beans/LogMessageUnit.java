package com.app.logreport.beans;

/**
 * One queued message: the JSON of a log or BI record and its log type ("1" API, "2" crash, "3" logic, "4" BI).
 */
public class LogMessageUnit {

    private final String json;
    private final String type;

    public LogMessageUnit(String json, String type) {
        this.json = json;
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public String getType() {
        return type;
    }
}
