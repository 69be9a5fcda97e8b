/*
 * Builds a SpannableString of the text with only the first occurrence of coloredPart drawn in the
 * colour; when the part is absent, the text comes back uncoloured.
 */
package io.talvilia.client.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * A text with one part of it in another colour.
 */
public class TextColorUtils {
    public static SpannableString formatColoredText(int color, String text, String coloredPart) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(coloredPart);
        if (start >= 0) {
            // For text "Total 5 items" and part "5", the span covers index 6 up to 7.
            spannable.setSpan(new ForegroundColorSpan(color), start, start + coloredPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
