/*
 * Builds styled text for TextViews with Android spans: AbsoluteSizeSpan sizes in dp,
 * StrikethroughSpan, ForegroundColorSpan and bold StyleSpan. The price setters find the first '¥'
 * sign, style the text up to or after it, and set the result on the TextView. The highlight and
 * bold helpers scan the text one character at a time and return a SpannableStringBuilder for the
 * caller to use.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.app.shanjiang.R;

public class SpannableTextViewUtils {
    /**
     * This is the sign the price setters search for and setMoneySpannable prepends.
     */
    public static final String RMB_TAG = "¥";
    /**
     * Sizes are read as dp, since each AbsoluteSizeSpan here is built with dip set to true.
     */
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

    public static void setTextViewSpannabel(TextView textView, String text, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int indexOf = text.indexOf("¥");
        // Sizes from index 0 through the first '¥', inclusive: "ab¥9" gives [0, 3) and "¥9" gives
        // [0, 1). The text after the sign keeps the TextView's size.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true), 0, indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    public static void setTextViewSpannabel(TextView textView, String text, int size, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Sizes [start, end) of text to size dp. Indexes outside text make setSpan throw
        // IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    public static void setTextViewSpannabel(TextView textView, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int indexOf = text.indexOf("¥");
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(TEXT_SIZE_8, true), 0, indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The part through '¥' shrinks to 8 dp, and everything after it is struck through: "¥99"
        // is sized over [0, 1) and struck over [1, 3).
        spannableStringBuilder.setSpan(new StrikethroughSpan(), indexOf + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    public static void setMoneySpannable(TextView textView, int size, String amount) {
        // A null or empty amount returns without touching the TextView.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        // Prepending the sign puts it at index 0, so only the sign is resized: "12" becomes "¥12".
        setTextViewSpannabel(textView, RMB_TAG + amount, size);
    }

    public static SpannableStringBuilder getHighlightStyle(Context context, String keyword, String text) {
        // Resolves the red color resource, then delegates to the overload that takes a color.
        return getHighlightStyle(keyword, text, context.getResources().getColor(R.color.red));
    }

    public static SpannableStringBuilder getHighlightStyle(String keyword, String text, int color) {
        // Colors only the first match of keyword within text: "3" in "x3y3" colors [1, 2). With no
        // match, text comes back unstyled.
        int indexOf = text.indexOf(keyword);
        if (indexOf < 0) {
            return new SpannableStringBuilder(text);
        }
        // The end index is exclusive: keyword "ab" in "xaby" gives [1, 3).
        // SPAN_EXCLUSIVE_INCLUSIVE lets text later inserted at the span's end take the color too.
        int length = keyword.length() + indexOf;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), indexOf, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getIntNumberHighLightStyle(String text, int color, String extraChars) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (int index = 0; index < text.toCharArray().length; index++) {
            // Colors each digit, each '.', and each character found anywhere in extraChars, one
            // character at a time: with extraChars "$", "$1.5 off" colors "$1.5".
            if (Character.isDigit(text.toCharArray()[index]) || ".".contains(Character.toString(text.toCharArray()[index])) || extraChars.contains(Character.toString(text.toCharArray()[index]))) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getPriceBoldStyle(String text, int size) {
        // A null text yields an empty builder instead of throwing.
        if (text == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (int index = 0; index < text.toCharArray().length; index++) {
            // Bolds each digit and '.': "¥12.5" bolds "12.5" and leaves the sign plain.
            if (Character.isDigit(text.toCharArray()[index]) || Character.toString(text.toCharArray()[index]).equals(".")) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // A size of 0 leaves the digits at their current size and applies only the style
                // span.
                if (size != 0) {
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getIntNumberHighLightStyle(String text, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (int index = 0; index < text.toCharArray().length; index++) {
            // Same scan as the three-argument overload but with no extra characters: "$1.5 off"
            // colors only "1.5".
            if (Character.isDigit(text.toCharArray()[index]) || ".".contains(Character.toString(text.toCharArray()[index]))) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Counts characters that Character.isDigit accepts, so "a1b22" gives 3. A null text throws
     * NullPointerException.
     */
    public static int getNumberCount(String text) {
        int count = 0;
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                count++;
            }
        }
        return count;
    }
}
