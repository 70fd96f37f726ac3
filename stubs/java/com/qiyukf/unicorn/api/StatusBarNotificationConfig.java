// Stand-in for Qiyu's StatusBarNotificationConfig (no customer-service chat server here): notification settings.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<?> notificationEntrance;
    public String notificationSound;
}
