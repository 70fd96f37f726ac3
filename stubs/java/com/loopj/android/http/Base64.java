// Replacement of the unserved loopj fork's Base64: hands on to android.util.Base64.
package com.loopj.android.http;

public class Base64 {
    public static final int DEFAULT = android.util.Base64.DEFAULT;

    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }
}
