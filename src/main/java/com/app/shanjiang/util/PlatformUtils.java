package com.app.shanjiang.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/** Authorizes a ShareSDK platform (e.g. WeChat) from scratch and reports the user to the listener. */
public class PlatformUtils {

    public static void authorize(String platformName, PlatformActionListener listener) {
        Platform plat = ShareSDK.getPlatform(platformName);
        plat.getDb().removeAccount();
        ShareSDK.removeCookieOnAuthorize(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(listener);
        plat.showUser(null);
    }
}
