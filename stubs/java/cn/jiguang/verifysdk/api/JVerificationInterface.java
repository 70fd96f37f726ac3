// Stand-in for JVerification (carrier one-tap login is not available here: no SIM, no carrier gateway):
// checkVerifyEnable answers false; preLogin and loginAuth answer a failure code on the main looper, so the app
// goes on to its phone-login screen.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** preLogin failed: the carrier's pre-fetch is not available. */
    private static final int CODE_PRELOGIN_FAILED = 7001;
    /** loginAuth failed: no login token could be fetched. */
    private static final int CODE_LOGIN_FAILED = 6001;
    private static boolean debugMode;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onResult(CODE_PRELOGIN_FAILED, "preLogin failed: carrier verification is not available"));
        }
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: carrier verification is not available", null));
        }
    }
}
