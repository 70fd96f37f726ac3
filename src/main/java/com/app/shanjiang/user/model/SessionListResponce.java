/*
 * Observable, serializable row for a message session list. The constructor stores the fields and
 * replaces one fixed shop name with a display name. Views bound to the @Bindable getters refresh
 * when the matching setters call notifyPropertyChanged. The session time is kept as epoch
 * milliseconds and is turned into relative text by fromToday each time it is read.
 */
package com.app.shanjiang.user.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.app.shanjiang.util.EmptyUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SessionListResponce extends BaseObservable implements Serializable {
    /**
     * These durations are in seconds. A month counts as 30 days and a year as 360 days, the same
     * figures fromToday writes as literals.
     */
    private static final long ONE_DAY = 86400;
    private static final long ONE_HOUR = 3600;
    private static final long ONE_MINUTE = 60;
    private static final long ONE_MONTH = 2592000;
    private static final long ONE_YEAR = 31104000;
    private String contactId;
    private String lastMessage;
    private String shopIcon;
    private String shopName;
    private long sessionTime;
    private int unReadCount;

    public SessionListResponce(String shopIcon, String shopName, String lastMessage, int unReadCount, long sessionTime, String contactId) {
        this.shopIcon = shopIcon;
        this.contactId = contactId;
        this.shopName = shopName;
        // The company's own shop is shown under its brand name
        if (EmptyUtil.isNotEmpty(shopName) && "示例科技公司".equals(shopName)) {
            this.shopName = "示例商城";
        }
        this.lastMessage = lastMessage;
        this.unReadCount = unReadCount;
        this.sessionTime = sessionTime;
    }

    /**
     * Zero-pads a value to two digits, so 7 becomes "07" and 12 stays "12".
     */
    private String appendValue(long value) {
        if (value < 10L) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    public static String fromToday(long time) {
        Calendar calendar = Calendar.getInstance();
        // The calendar is set from the raw milliseconds before time is cut down to seconds, so the
        // hour, minute, month and day fields come from the original moment.
        calendar.setTimeInMillis(time);
        time /= 1000L;
        // Seconds elapsed since the given time
        long elapsed = new Date().getTime() / 1000L - time;
        // Picks a format by elapsed seconds. For 5400 this test fails, and the next branch gives
        // 5400/3600 = 1 hour and 5400%3600/60 = 30 minutes. A time in the future gives a negative
        // elapsed value and lands in this first branch.
        if (elapsed <= 3600L) {
            return elapsed / 60L + "分钟前";
        }
        if (elapsed <= 86400L) {
            return elapsed / 3600L + "小时" + elapsed % 3600L / 60L + "分钟前";
        }
        if (elapsed <= 172800L) {
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, printed without
            // zero-padding.
            return "昨天" + calendar.get(11) + "点" + calendar.get(12) + "分";
        }
        if (elapsed <= 259200L) {
            return "前天" + calendar.get(11) + "点" + calendar.get(12) + "分";
        }
        if (elapsed <= 2592000L) {
            return elapsed / 86400L + "天前" + calendar.get(11) + "点" + calendar.get(12) + "分";
        }
        if (elapsed <= 31104000L) {
            return elapsed / 2592000L + "个月" + elapsed % 2592000L / 86400L + "天前" + calendar.get(11) + "点" + calendar.get(12) + "分";
        }
        // Fields 2 and 5 are Calendar.MONTH and Calendar.DAY_OF_MONTH; MONTH starts at 0, which is
        // why 1 is added.
        return elapsed / 31104000L + "年前" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日";
    }

    public String getContactId() {
        return this.contactId;
    }

    @Bindable
    public String getLastMessage() {
        return this.lastMessage;
    }

    @Bindable
    public String getSessionTime() {
        return fromToday(this.sessionTime);
    }

    public String getShopIcon() {
        return this.shopIcon;
    }

    public String getShopName() {
        return this.shopName;
    }

    @Bindable
    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        notifyPropertyChanged(19);
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
        notifyPropertyChanged(38);
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        notifyPropertyChanged(45);
    }
}
