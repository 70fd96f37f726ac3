package com.galnovel.statistics.bean;

/**
 * One BI log record of a page element (LogReportAPI.saveBILogInfo). hasBaseInfo tells that the common fields are
 * filled; reportNow sends it at once instead of queueing it.
 */
public class StatisticInfo {

    public String uuid;
    public String elementId;
    public String pageName;
    public String logLevel;
    public boolean hasBaseInfo;
    public boolean reportNow;
}
