package com.app.shanjiang.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Builds styled text for prices and numbers. Sizes passed to AbsoluteSizeSpan here are in dp
 * because its second argument is true.
 */
public class SpannableTextViewUtils {
    public static final String RMB_TAG = "¥";
    public static final int TEXT_SIZE_11 = 11;
    public static final int TEXT_SIZE_12 = 12;
    public static final int TEXT_SIZE_13 = 13;
    public static final int TEXT_SIZE_14 = 14;
    public static final int TEXT_SIZE_15 = 15;
    public static final int TEXT_SIZE_16 = 16;
    public static final int TEXT_SIZE_18 = 18;
    public static final int TEXT_SIZE_20 = 20;
    public static final int TEXT_SIZE_24 = 24;
    public static final int TEXT_SIZE_32 = 32;
    public static final int TEXT_SIZE_8 = 8;

    public static void setTextViewSpannabel(TextView textView, String str, int i) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int indexOf = str.indexOf("¥");
        // Resizes everything from the start up to and including the first "¥": "was ¥12" puts the
        // span over [0, 5). With no "¥", indexOf is -1 and the span becomes [0, 0).
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(i, true), 0, indexOf + 1, 33);
        textView.setText(spannableStringBuilder);
    }

    public static void setTextViewSpannabel(TextView textView, String str, int i, int i2, int i3) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Sizes [i2, i3) of str to i dp. Indexes outside str make setSpan throw
        // IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(i, true), i2, i3, 33);
        textView.setText(spannableStringBuilder);
    }

    public static void setTextViewSpannabel(TextView textView, String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int indexOf = str.indexOf("¥");
        // Text up to and including the first "¥" drops to 8 dp, and the rest is struck through:
        // "¥99" gives a small sign and a struck "99".
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), 0, indexOf + 1, 33);
        spannableStringBuilder.setSpan(new StrikethroughSpan(), indexOf + 1, str.length(), 33);
        textView.setText(spannableStringBuilder);
    }

    public static void setMoneySpannable(TextView textView, int i, String str) {
        // A null or empty amount leaves the TextView's current text untouched.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Prepending the sign puts it at index 0, so only the sign is resized: "12.5" becomes
        // "¥12.5" with the span on [0, 1).
        setTextViewSpannabel(textView, RMB_TAG + str, i);
    }

    public static SpannableStringBuilder getHighlightStyle(Context context, String str, String str2) {
        return getHighlightStyle(str, str2, context.getResources().getColor(R.color.red));
    }

    public static SpannableStringBuilder getHighlightStyle(String str, String str2, int i) {
        // Colors only the first match of str within str2: "3" in "x3y3" colors [1, 2). With no
        // match, str2 comes back unstyled.
        int indexOf = str2.indexOf(str);
        if (indexOf < 0) {
            return new SpannableStringBuilder(str2);
        }
        int length = str.length() + indexOf;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(i), indexOf, length, 34);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getIntNumberHighLightStyle(String str, int i, String str2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (int i2 = 0; i2 < str.toCharArray().length; i2++) {
            // Colors each digit, each '.', and each character found anywhere in str2, one
            // character at a time: with str2 "$", "$1.5 off" colors "$1.5".
            if (Character.isDigit(str.toCharArray()[i2]) || ".".contains(Character.toString(str.toCharArray()[i2])) || str2.contains(Character.toString(str.toCharArray()[i2]))) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(i), i2, i2 + 1, 34);
            }
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getPriceBoldStyle(String str, int i) {
        // Null input gives an empty builder rather than throwing.
        if (str == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (int i2 = 0; i2 < str.toCharArray().length; i2++) {
            if (Character.isDigit(str.toCharArray()[i2]) || Character.toString(str.toCharArray()[i2]).equals(".")) {
                spannableStringBuilder.setSpan(new StyleSpan(1), i2, i2 + 1, 34);
                // An i of 0 leaves the digits at their current size and applies only the style
                // span.
                if (i != 0) {
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(i, true), i2, i2 + 1, 34);
                }
            }
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getIntNumberHighLightStyle(String str, int i) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (int i2 = 0; i2 < str.toCharArray().length; i2++) {
            if (Character.isDigit(str.toCharArray()[i2]) || ".".contains(Character.toString(str.toCharArray()[i2]))) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(i), i2, i2 + 1, 34);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Counts characters that Character.isDigit accepts, so "a1b22" gives 3. A null str throws
     * NullPointerException.
     */
    public static int getNumberCount(String str) {
        int i = 0;
        for (char c : str.toCharArray()) {
            if (Character.isDigit(c)) {
                i++;
            }
        }
        return i;
    }
}
