/*
 * getInstance lazily builds one shared parser under the class lock. Its constructor asks ICU for
 * the transliterator once, and if that throws, getSelling only strips spaces and lower-cases its
 * input. A null input gives an empty string.
 */
package com.app.shanjiang.sortview;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Spells Chinese text in pinyin (lower case, no tones, no spaces), through the platform's ICU
 * Han-Latin transliteration.
 */
public class CharacterParser {

    private static CharacterParser instance;
    private Transliterator transliterator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        try {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (RuntimeException e) {
            transliterator = null;
        }
    }

    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        String spelled = transliterator == null ? chs : transliterator.transliterate(chs);
        // Locale.US keeps the lower-casing independent of the device language.
        return spelled.replace(" ", "").toLowerCase(Locale.US);
    }
}
