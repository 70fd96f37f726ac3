/*
 * Collects app log records and BI events, stamps them with device, user and session details, drops
 * those below the configured minimum level, and hands them to a message queue or, for urgent BI
 * events, straight to the report service. `init` must run first: it sets the shared context, opens
 * the greenDAO-style log database, loads the report config and starts the upload service. Until it
 * has finished, every save method silently discards its input. The static `REPORT_CONFIG` is
 * shared by all filters and can be replaced at runtime through `setReportConfig`.
 */
package com.app.logreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.upload.util.TimeCorrectManager;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;
import com.app.logreport.beans.LogMessageUnit;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.dao.LogDaoMaster;
import com.app.logreport.dao.LogDaoSession;
import com.app.logreport.dao.LogInfoDao;
import com.app.logreport.http.LogReportService;
import com.app.logreport.queue.LogMessageQueueManager;
import com.app.logreport.receiver.NetworkCallbackImpl;
import com.app.logreport.storage.FileUtils;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.logreport.utils.StatisticUtils;
import com.app.logreport.utils.Utils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "com.app.logreport.LogReportAPI")
public final class LogReportAPI {
    private static final String TAG = "LogReportAPI=";
    private static LogDaoMaster daoMaster;
    private static LogDaoSession daoSession;
    private static boolean isInited = false;
    public static ReportConfig REPORT_CONFIG;

    private static ConnectivityManager sManager;
    private static NetworkCallbackImpl sNetworkCallback;

    /**
     * Returns null before `init`, so callers can use a null result as the "not ready" signal.
     * Token and user id are set only when non-empty, so an empty value leaves the field unset
     * instead of blank; the log time comes from the corrected server clock rather than the device
     * clock.
     */
    public static LogInfo getBaseLogInfo(LogLevel logLevel) {
        if (!isInited) {
            return null;
        }
        LogInfo info = new LogInfo();
        info.setOs("android");
        info.setSysVer(LogUtils.getDeviceVersion());
        info.setUuid(LogUtils.getUUID(ContextUtils.getContext()));
        info.setChan(LogUtils.getChannel(ContextUtils.getContext()));
        info.setAppType("3");
        info.setAppVer(LogUtils.getVersionName(ContextUtils.getContext()));
        info.setLogLevel(String.valueOf(logLevel.getLevel()));
        info.setSession(LogUtils.getSession());
        if (!TextUtils.isEmpty(LogUtils.getToken(ContextUtils.getContext()))) {
            info.setToken(LogUtils.getToken(ContextUtils.getContext()));
        }
        if (!TextUtils.isEmpty(LogUtils.getTrackUserId(ContextUtils.getContext()))) {
            info.setUid(LogUtils.getTrackUserId(ContextUtils.getContext()));
        }
        info.setNetType(LogUtils.getNetworkState(ContextUtils.getContext()));
        info.setLogTime(TimeCorrectManager.getInstance().getServiceTimeStamp());
        return info;
    }

    /**
     * Opens the database on demand if this is called before `init`, which needs `ContextUtils` to
     * already hold a context, because `initDao` reads it.
     */
    public static LogInfoDao getLogInfoDao() {
        if (daoSession == null) {
            initDao();
        }
        return daoSession.getLogInfoDao();
    }

    /**
     * The order matters: the context must be stored before `initDao` reads it, and the config must
     * be loaded before the service starts. `isInited` is set last, so the save methods keep
     * dropping logs until setup is complete.
     */
    public static void init(Context context) {
        if (!isInited) {
            ContextUtils.setContext(context);
            initDao();
            initReportConfig(context);
            LogReportService.getInstance().start();
            isInited = true;
        }
    }

    /**
     * Creates the master and session once; later calls reuse them, so the database is opened a
     * single time.
     */
    private static void initDao() {
        if (daoMaster == null) {
            LogDaoMaster.DevOpenHelper helper = new LogDaoMaster.DevOpenHelper(ContextUtils.getContext(), "sdjj_log.db", null);
            daoMaster = new LogDaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
    }

    /**
     * Runs only on API 26 and above. It registers the callback with a request that has no added
     * capabilities, and `unRegisterNetwork` later relies on the `sManager` saved here.
     */
    private static void initNetworkBackImpl() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            sNetworkCallback = new NetworkCallbackImpl();
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            NetworkRequest networkRequest = builder.build();
            sManager = (ConnectivityManager) ContextUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (sManager != null) {
                sManager.registerNetworkCallback(networkRequest, sNetworkCallback);
            }
        }
    }

    /**
     * Falls back to a default `ReportConfig` when the stored string is empty or parses to null, so
     * `REPORT_CONFIG` is never null once `init` has run.
     */
    private static void initReportConfig(Context context) {
        String reprotConfig = LogUtils.getReprotConfig(context);
        if (!TextUtils.isEmpty(reprotConfig)) {
            ReportConfig config = JSON.parseObject(reprotConfig, ReportConfig.class);
            if (config != null) {
                REPORT_CONFIG = config;
                return;
            }
        }
        REPORT_CONFIG = new ReportConfig();
    }

    private static boolean isLogForWhiteList(LogInfo logInfo) {
        if (logInfo != null) {
            String url = logInfo.getUrl();
            return isUrlInWhiteList(url);
        }
        return false;
    }

    /**
     * A built-in host matches first; after that, any configured host that appears as a substring
     * anywhere in the URL counts. An empty or null URL always returns false.
     */
    public static boolean isUrlInWhiteList(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("api.sample-shop.example")) {
                return true;
            }
            List<String> whiteList = REPORT_CONFIG.getLogDomainWhiteList();
            for (String host : whiteList) {
                if (url.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null map throws inside the try, so the error is logged and an empty object is returned. If
     * copying fails partway, the entries put so far are kept.
     */
    private static JSONObject mapToJSON(HashMap<String, String> map) {
        JSONObject object = new JSONObject();
        try {
            for (String key : map.keySet()) {
                object.put(key, map.get(key));
            }
        } catch (Exception e) {
            Logger.e(TAG + "parse json object error");
        }
        return object;
    }

    /**
     * 上报事件给友盟
     */
    public static void onEventValue(StatisticInfo hashMap) {
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("uuid", hashMap.uuid);
            dataMap.put("elementId", hashMap.elementId);
            dataMap.put("pageName", hashMap.pageName);
            MobclickAgent.onEventValue(ContextUtils.getContext(), "loginfo", dataMap, 1);
        } catch (Exception e) {
            Logger.e("onEventValue error");
        }
    }

    /**
     * 上报BI日志数据
     */
    public static void saveBILogInfo(StatisticInfo statisticInfo) {
        // An event is dropped before `init`, when elementId or pageName is empty, when the base
        // info flag is false, or when its level is below the configured minimum.
        if (!isInited) {
            return;
        }
        if (statisticInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(statisticInfo.elementId) || TextUtils.isEmpty(statisticInfo.pageName) || !statisticInfo.hasBaseInfo) {
            return;
        }
        if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(statisticInfo.logLevel)) {
            return;
        }
        //uuid为白名单的用户需要立即上报
        if (Utils.checkWhiteUUID(statisticInfo.uuid)) {
            statisticInfo.reportNow = true;
            onEventValue(statisticInfo);
        }
        // Each accepted event overwrites this shared static with its own page name.
        StatisticUtils.FIRST_PAGE = statisticInfo.pageName;
        String json = JSON.toJSONString(statisticInfo);
        Logger.e(TAG + "BI===" + "pageName: " + statisticInfo.pageName + "==elementId: " + statisticInfo.elementId + "==" + json);
        // Deferred events go onto the queue with type "4", the same type whose expired files
        // `setReportConfig` prunes using the BI staleness limit.
        if (statisticInfo.reportNow) {
            //logreport 立即上报
            LogReportService.getInstance().doReport(json);
        } else {
            //先放入队列，日后上报
            LogMessageQueueManager.getInstace().putMessageToQueue(new LogMessageUnit(json, "4"));
        }

    }

    /**
     * 保存捕获到的程序奔溃的堆栈信息
     */
    public static void saveCrushLogInfo(String error, String stack) {
        // The record is built before the init check; before `init` it is null anyway, so nothing
        // further happens.
        LogInfo info = getBaseLogInfo(LogLevel.FATAL);
        //app没做初始化，就不做后续处理了
        if (!isInited) {
            return;
        }
        if (info != null) {
            //当config配置的日志最小上报级别，大于本条日志的级别是，这条日志可以抛弃了
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(info.getLogLevel())) {
                return;
            }
            // Type "2" marks crash records in the queue.
            info.setLogType("2");
            info.setMsg(error);
            info.setStack(stack);
            saveLogInfo(info);
        }
    }

    /**
     * Replaces the config used by every later filter, then deletes stored files of types "1" and
     * "4" older than their configured staleness limits. A null argument would fail on the first
     * getter.
     */
    public static void setReportConfig(ReportConfig reportConfig) {
        REPORT_CONFIG = reportConfig;
        FileUtils.deleteExpiredFiles("1", reportConfig.getLogMaxStale());
        FileUtils.deleteExpiredFiles("4", reportConfig.getLogBIMaxStale());
    }

    public static void unRegisterNetwork() {
        // `sManager` is set only when network registration ran on API 26 or above, so this does
        // nothing otherwise.
        if (sManager != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            sManager.unregisterNetworkCallback(sNetworkCallback);
        }
    }

    /**
     * Used as the final step by the crash and logic helpers. It repeats the level check, so
     * records built by callers are filtered as well.
     */
    public static void saveLogInfo(LogInfo logInfo) {
        if (logInfo == null) {
            return;
        }
        if (!isInited) {
            return;
        }
        //当config配置的日志最小上报级别，大于本条日志的级别是，这条日志可以抛弃了
        if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(logInfo.getLogLevel())) {
            return;
        }
        //打印日志时不输出token
        SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
        // The filter hides the token only in the console output; the queued JSON below is
        // serialized without it and still includes the token.
        logFilter.getExcludes().add("token");
        Logger.e(TAG + "API===" + JSON.toJSONString(logInfo, logFilter));
        LogMessageQueueManager.getInstace().putMessageToQueue(new LogMessageUnit(JSON.toJSONString(logInfo), logInfo.getLogType()));
    }


    /**
     * Logic logs are created at WARN level with type "3". The map is flattened to a JSON string; a
     * null map results in "{}".
     */
    public static void saveLogicLogInfo(@NonNull String msg, HashMap<String, String> data) {
        LogInfo info = getBaseLogInfo(LogLevel.WARN);
        if (!isInited) {
            return;
        }
        if (info != null) {
            //当config配置的日志最小上报级别，大于本条日志的级别是，这条日志可以抛弃了
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(info.getLogLevel())) {
                return;
            }
            info.setMsg(msg);
            info.setData(mapToJSON(data).toJSONString());
            info.setLogType("3");
            saveLogInfo(info);
        }
    }

    public static void saveLogicLogInfo(@NonNull String msg, JSONObject data) {
        LogInfo info = getBaseLogInfo(LogLevel.WARN);
        if (!isInited) {
            return;
        }
        if (info != null) {
            //当config配置的日志最小上报级别，大于本条日志的级别是，这条日志可以抛弃了
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(info.getLogLevel())) {
                return;
            }
            info.setMsg(msg);
            // A null data object leaves the data field unset instead of serializing null.
            if (data != null) {
                info.setData(data.toJSONString());
            }
            info.setLogType("3");
            saveLogInfo(info);
        }
    }

    /**
     * Takes a record the caller has built, possibly at any level, and only forces its type to "3"
     * before filtering and queueing it.
     */
    public static void saveLogicLogInfo(LogInfo info) {
        if (!isInited) {
            return;
        }
        if (info != null) {
            //当config配置的日志最小上报级别，大于本条日志的级别是，这条日志可以抛弃了
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(info.getLogLevel())) {
                return;
            }
            info.setLogType("3");
            saveLogInfo(info);
        }
    }
}
