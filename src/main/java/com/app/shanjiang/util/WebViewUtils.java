package com.app.shanjiang.util;

import android.net.Uri;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.UserInfoCache;

/** Builds the URLs the in-app web pages are opened with. */
public class WebViewUtils {

    /** A static page (.html/.htm) gets no user parameters. */
    public static boolean isStaticWebPage(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        path = path.toLowerCase();
        return path.endsWith(".html") || path.endsWith(".htm");
    }

    /** Whether the url is on the app's own server: only its pages get the user's id and token. */
    public static boolean isAppServer(String url) {
        return url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(APIManager.HOST).getHost());
    }

    /** Appends the app's common parameters (version, user, device, token, channel, system); another server's page gets the static ones. */
    public static String addCommonParameters(String url) {
        if (!isAppServer(url)) return addStaticParameters(url);
        MainApp app = MainApp.getAppInstance();
        return append(url, "version=" + MainApp.getVersion() + "&user_id=" + app.getUser_id()
                + "&uuid=" + Util.getUUID(app) + "&os=android&app_type=3"
                + "&system_model=" + StringUtils.replaceSpecialStr(SystemUtils.getSystemModel())
                + "&token=" + UserInfoCache.getInstance().getToken(app)
                + "&channel=" + Util.getChannel(app)
                + "&system_version=" + SystemUtils.getSystemVersion());
    }

    /** Appends only the app's version, platform and channel. */
    public static String addStaticParameters(String url) {
        return append(url, "version=" + MainApp.getVersion() + "&os=android&app_type=3&channel="
                + Util.getChannel(MainApp.getAppInstance()));
    }

    private static String append(String url, String query) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) return url;
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
