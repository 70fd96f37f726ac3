/*
 * Keeps all statistics state in static fields, so every method is a class-level call and init must
 * run first: before it, getSessionId answers 0 and session checks do nothing. The app wires in the
 * senders through the setters. Page, event, session and heartbeat calls then forward to those
 * senders, and return quietly while their sender is unset. Session ids and the last touch time are
 * stored in SPUtils preferences as millisecond timestamps, so a session outlives a restart of the
 * process.
 */
package com.galnovel.statistics;

import android.content.Context;

import com.galnovel.statistics.bean.EventUploadBean;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.HealthBeatAction;
import com.galnovel.statistics.http.RequestActionEvent;
import com.galnovel.statistics.http.RequestActionPage;
import com.galnovel.statistics.http.RequestParams;
import com.galnovel.statistics.http.RequestSessionIdChange;
import com.galnovel.statistics.http.UploadActionEvent;
import com.galnovel.statistics.upload.service.LoopPushMessageService;

import java.util.Collections;

/**
 * Page and event statistics. A page sets its parameters and start time when it shows (setPageActionParams,
 * setStartTime); requestPageActionHttp then sends them once with the time spent on the page. A touch after more
 * than the session delay without touches starts a new session. The senders are set by the app (MainApp).
 */
public class AnalysisManager {

    /**
     * Preference key of the time of the last touch, rewritten on every checkSessionIdChangeHttp
     * call.
     */
    private static final String KEY_LAST_CLICK = "last_click_time";
    /**
     * Preference key of the current session id, which is the start time of that session in ms.
     */
    private static final String KEY_SESSION = "session_id";

    private static Context sContext;
    /**
     * Pause after which a touch opens a new session: 30 * 60 * 1000 = 1,800,000 ms, that is 30
     * minutes.
     */
    private static long sSessionDelayTime = 30 * 60 * 1000L;
    private static String sLastPageCode = "";
    private static RequestParams sPageActionParams;
    private static long sStartTime;

    private static RequestActionPage sRequestActionPage;
    private static RequestActionEvent sRequestActionEvent;
    private static RequestSessionIdChange sRequestSessionIdChange;
    private static UploadActionEvent sUploadActionEvent;
    private static HealthBeatAction sHealthBeatAction;

    public static void init(Context context) {
        // Only the application context is kept, so a short-lived activity passed in is not held by
        // this static field.
        sContext = context.getApplicationContext();
        // A session id already stored is kept; only a first start, with no id yet, writes the
        // current time as the id.
        if (getSessionId() == 0) {
            SPUtils.put(KEY_SESSION, System.currentTimeMillis(), sContext);
        }
    }

    public static void setSessionDelayTime(long delayTime) {
        sSessionDelayTime = delayTime;
    }

    public static void setRequestActionPage(RequestActionPage requestActionPage) {
        sRequestActionPage = requestActionPage;
    }

    public static void setRequestActionEvent(RequestActionEvent requestActionEvent) {
        sRequestActionEvent = requestActionEvent;
    }

    public static void setRequestSessionIdChange(RequestSessionIdChange requestSessionIdChange) {
        sRequestSessionIdChange = requestSessionIdChange;
    }

    public static void setUploadActionEvent(UploadActionEvent uploadActionEvent) {
        sUploadActionEvent = uploadActionEvent;
    }

    /** Starts the heartbeat loop (LoopPushMessageService), which runs until the app exits. */
    public static void setHealthBeatAction(HealthBeatAction healthBeatAction) {
        sHealthBeatAction = healthBeatAction;
        // Without init the heartbeat service is not started here, so init has to come before this
        // setter.
        if (sContext != null) {
            LoopPushMessageService.startService(sContext);
        }
    }

    public static void sendHealthBeat() {
        if (sHealthBeatAction != null) {
            sHealthBeatAction.healthHeatAction();
        }
    }

    public static String getLastPageCode() {
        return sLastPageCode;
    }

    public static void setLastPageCode(String lastPageCode) {
        sLastPageCode = lastPageCode;
    }

    public static void setPageActionParams(RequestParams params) {
        sPageActionParams = params;
    }

    public static void setStartTime(long startTime) {
        sStartTime = startTime;
    }

    /** Sends the page action of the page that was shown last, once. */
    public static void requestPageActionHttp() {
        RequestParams params = sPageActionParams;
        if (params == null || sRequestActionPage == null) {
            return;
        }
        // The params are cleared before the send, so a second call without a new
        // setPageActionParams sends nothing.
        sPageActionParams = null;
        // Time on the page: with a start time of 10,000 and now 25,000 it is 15,000 ms; an unset
        // start time (0) gives 0.
        long pageTimes = sStartTime > 0 ? System.currentTimeMillis() - sStartTime : 0;
        sRequestActionPage.action(pageTimes, params);
    }

    public static void requestEventActionHttp(RequestParams params) {
        if (params != null && sRequestActionEvent != null) {
            sRequestActionEvent.actionEvent(params);
        }
    }

    /** A touch at currentTime: after a pause longer than the session delay a new session starts. */
    public static void checkSessionIdChangeHttp(long currentTime) {
        if (sContext == null) {
            return;
        }
        // A value of 0 means no touch was recorded yet; the first touch then only stores its time
        // and opens no session.
        long lastClick = SPUtils.get(KEY_LAST_CLICK, 0L, sContext);
        // Example with the default delay: last touch 1,000,000, now 2,900,000; 1,900,000 >
        // 1,800,000, so the session id becomes 2,900,000. A gap of exactly the delay keeps the
        // session.
        if (lastClick > 0 && currentTime - lastClick > sSessionDelayTime) {
            long oldSessionId = getSessionId();
            SPUtils.put(KEY_SESSION, currentTime, sContext);
            if (sRequestSessionIdChange != null) {
                sRequestSessionIdChange.onSessionIdChanged(oldSessionId, currentTime);
            }
        }
        // Written on every touch, so the pause is measured from the latest touch, not from the
        // start of the session.
        SPUtils.put(KEY_LAST_CLICK, currentTime, sContext);
    }

    public static long getSessionId() {
        return sContext == null ? 0 : SPUtils.get(KEY_SESSION, 0L, sContext);
    }

    /** Uploads one recorded event. */
    public static void uploadEvent(CbdAnalysis analysis) {
        if (analysis == null || sUploadActionEvent == null) {
            return;
        }
        EventUploadBean bean = new EventUploadBean();
        bean.setSessionId(getSessionId());
        // Each upload carries exactly one event, in an immutable single-element list.
        bean.setEvents(Collections.singletonList(analysis));
        sUploadActionEvent.actionUpload(bean);
    }
}
