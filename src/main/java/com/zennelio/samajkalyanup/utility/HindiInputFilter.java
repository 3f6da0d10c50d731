/*
 * Limits typed or pasted text to Devanagari characters plus space and a few punctuation marks.
 */
package com.zennelio.samajkalyanup.utility;

import android.text.InputFilter;
import android.text.Spanned;

public class HindiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);

            if (!((c >= 0x0900 && c <= 0x097F) || (c >= 0x0966 && c <= 0x096F) || c == ' ' || c == '.' || c == ','
                    || c == '-' || c == '।' || c == '?' || c == '!' || c == '\''|| c == '"')) {
                // An empty string drops the whole insertion, so pasting "अ1" inserts nothing.
                // Returning null keeps the text unchanged.
                return "";
            }
        }
        return null;
    }
}
