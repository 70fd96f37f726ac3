// Stand-in for Tencent X5's QbSdk (the X5 engine is not here; pages run in the platform WebView).
package com.tencent.smtt.sdk;

public class QbSdk {
    /** X5 then reads no device identifiers; the platform WebView behind this stand-in reads none, so there is nothing to turn off. */
    public static void disableSensitiveApi() {
    }
}
