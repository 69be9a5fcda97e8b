package io.talvilia.client.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.netease.nim.uikit.session.emoji.MoonUtil;

/**
 * A text with its emoji keys shown as their images, for an input field.
 */
public class TextHighlighter {
    public static CharSequence highlight(Context context, TextView view, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        MoonUtil.replaceEmoticons(context, builder, 0, builder.length());
        return builder;
    }
}
