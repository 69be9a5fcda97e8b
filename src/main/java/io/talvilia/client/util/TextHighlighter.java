package io.talvilia.client.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.session.emoji.MoonUtil;

/**
 * A text with its emoji keys shown as their images, for an input field; a comment line with its
 * names in one colour and the reply word in another.
 */
public class TextHighlighter {
    /**
     * Emoji keys across the whole text become image spans, changed in place in the builder.
     */
    public static CharSequence highlight(Context context, TextView view, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        MoonUtil.replaceEmoticons(context, builder, 0, builder.length());
        return builder;
    }

    /**
     * Each keyword and the reply word colour only their first occurrence. A null or empty part is
     * skipped, and a null keywords array throws.
     */
    public static SpannableString highlight(String text, String[] keywords, String replyWord, int keywordColor, int replyColor) {
        SpannableString spannable = new SpannableString(text);
        for (String keyword : keywords) {
            color(spannable, text, keyword, keywordColor);
        }
        // Added after the keywords, so its span is the last one set.
        color(spannable, text, replyWord, replyColor);
        return spannable;
    }

    private static void color(SpannableString spannable, String text, String part, int color) {
        // An empty part would match at 0 and give a zero-length span, so it counts as absent.
        int start = part == null || part.isEmpty() ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
