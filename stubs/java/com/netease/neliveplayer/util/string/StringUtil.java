// Replacement of the unserved com.netease.neliveplayer StringUtil (only the member the app calls).
package com.netease.neliveplayer.util.string;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
