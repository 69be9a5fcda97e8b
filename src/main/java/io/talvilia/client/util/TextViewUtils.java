package io.talvilia.client.util;

import android.widget.TextView;

/**
 * Sets a text view's text, showing nothing for a missing value.
 */
public class TextViewUtils {
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }
}
