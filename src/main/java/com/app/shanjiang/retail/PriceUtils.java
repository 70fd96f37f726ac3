/*
 * Builds a styled price text: the value is trimmed, and null or blank becomes "0.00". It is
 * prefixed with "¥" and coloured as a whole, then split into sign, yuan and decimal ranges, each
 * with its own dp size.
 */
package com.app.shanjiang.retail;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/** A price text "¥12.50" in one colour, with the yuan part, the decimals and the sign each in its own size (dp). */
public class PriceUtils {

    public static SpannableStringBuilder getPrice(String price, String color, int yuanSize, int decimalSize, int signSize) {
        String value = price == null || price.trim().length() == 0 ? "0.00" : price.trim();
        SpannableStringBuilder sb = new SpannableStringBuilder("¥").append(value);
        int dot = value.indexOf('.');
        // yuanEnd indexes sb, so the leading "¥" adds one. For "12.50" the dot is at 2, so the
        // yuan span covers 1..3 ("12") and the decimal span 3..6 (".50"); a value with no dot gets
        // no decimal span.
        int yuanEnd = 1 + (dot < 0 ? value.length() : dot);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(signSize, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(yuanSize, true), 1, yuanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (yuanEnd < sb.length()) {
            sb.setSpan(new AbsoluteSizeSpan(decimalSize, true), yuanEnd, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
