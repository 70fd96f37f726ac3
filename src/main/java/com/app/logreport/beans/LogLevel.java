package com.app.logreport.beans;

/**
 * Level of a log record; records below ReportConfig.logMinLevel are dropped.
 */
public enum LogLevel {
    DEBUG(1), INFO(2), WARN(3), ERROR(4), FATAL(5);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
