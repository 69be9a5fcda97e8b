package io.talvilia.client.util;

import android.widget.TextView;

/**
 * Sets a text view's text, showing nothing for a missing value, or hiding the view for one.
 */
public class TextViewUtils {
    public static void setText(TextView textView, String text) {
        // Null becomes the empty string.
        textView.setText(text == null ? "" : text);
    }

    public static void setTextWithColor(TextView textView, String text, Integer color) {
        setText(textView, text);
        // A null colour leaves the view's current colour.
        if (color != null) {
            textView.setTextColor(color);
        }
    }

    /** Shows the text, or hides the view when the text is empty (keeping its space if keepSpace). */
    public static void setTextOrHide(TextView textView, String text, boolean keepSpace) {
        boolean empty = text == null || text.isEmpty();
        // INVISIBLE keeps the view's space in the layout; GONE gives it up.
        textView.setVisibility(empty ? (keepSpace ? TextView.INVISIBLE : TextView.GONE) : TextView.VISIBLE);
        // Set even when hidden, so the text is current when the view is shown again.
        setText(textView, text);
    }
}
