package com.app.shanjiang.util;

import java.util.regex.Pattern;

/** Text checks. */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting 13..19. */
    public static boolean isPhoneNum(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    public static boolean isQQNum(String s) {
        return s != null && QQ.matcher(s.trim()).matches();
    }

    /** Drops spaces, tabs, line breaks and other characters that are not letters, digits, '_' or '-'. */
    public static String replaceSpecialStr(String s) {
        return s == null ? "" : s.replaceAll("[^A-Za-z0-9_\\-]", "");
    }
}
