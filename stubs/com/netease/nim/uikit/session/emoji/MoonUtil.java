// Stand-in for the NetEase IM UI kit: the kit's small emoji set, each a plain coloured disc, and
// the text with its emoji keys shown as those images.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoonUtil {
    /** The emoji keys and the colours of their placeholder images. */
    public static final Map<String, Integer> EMOJI = new LinkedHashMap<>();

    static {
        EMOJI.put("[smile]", 0xFFFFC107);
        EMOJI.put("[laugh]", 0xFFFF9800);
        EMOJI.put("[sad]", 0xFF2196F3);
        EMOJI.put("[heart]", 0xFFE91E63);
        EMOJI.put("[ok]", 0xFF4CAF50);
    }

    static Drawable image(String key, int size) {
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(EMOJI.get(key));
        disc.setBounds(0, 0, size, size);
        return disc;
    }

    private static void mark(Context context, Spanned text, int start, int end, Object target) {
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        String s = text.toString();
        for (String key : EMOJI.keySet()) {
            for (int i = s.indexOf(key, start); i >= 0 && i + key.length() <= end; i = s.indexOf(key, i + key.length())) {
                ImageSpan span = new ImageSpan(image(key, size), key);
                if (target instanceof SpannableString) {
                    ((SpannableString) target).setSpan(span, i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ((Editable) target).setSpan(span, i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * align is ignored here; the kit uses it to set how the emoji images line up with the text.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        TextView view = (TextView) textView;
        view.setText(value);
        SpannableString text = new SpannableString(view.getText());
        mark(context, text, 0, text.length(), text);
        view.setText(text);
    }

    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count > 0) {
            mark(context, editable, Math.max(0, start - 10), Math.min(editable.length(), start + count + 10), editable);
        }
    }
}
