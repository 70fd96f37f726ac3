package com.app.shanjiang.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import com.app.shanjiang.main.MainApp;

import java.util.List;

/** Facts about the app and the process it runs in. */
public class AppUtils {

    /** The running process's name, e.g. "com.xuanshi.app.youpin" or "com.xuanshi.app.youpin:push". */
    private static String processName() {
        Context context = MainApp.getAppInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) return info.processName;
            }
        }
        return context.getPackageName();
    }

    /** True in the process named packageName (the main process). */
    public static boolean isAppMainProcess(String packageName) {
        return packageName != null && packageName.equals(processName());
    }

    /** True in the app's main process (not in a ":service" process). */
    public static boolean isAppProcess() {
        return isAppMainProcess(MainApp.getAppInstance().getPackageName());
    }

    /** The process name, used as a WebView data directory suffix. */
    public static String getAppName() {
        return processName();
    }

    /** The version name shown on the settings screen. */
    public static String getVersion() {
        return com.app.shanjiang.tool.Util.getVersionName(MainApp.getAppInstance());
    }
}
