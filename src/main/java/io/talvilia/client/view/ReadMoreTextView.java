/*
 * Keeps the untrimmed text in fullText on every setText and registers a layout listener after each
 * change; the trimmed copy is cut from the laid-out lines, and ReadMoreClickListener swaps between
 * it and fullText through setTextInternal, which bypasses the override so fullText stays put.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text cut to its first lines with an ellipsis after its first layout; a tap shows it whole, and
 * a second cuts it again.
 */
public class ReadMoreTextView extends TextView {
    int trimLines = 3;
    private CharSequence fullText;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        super.setText(text, type);
        getViewTreeObserver().addOnGlobalLayoutListener(new ReadMoreGlobalLayoutListener(this));
    }

    CharSequence getTrimmedText() {
        // Needs a layout, so it works only after one exists; if the third line ends at offset 120,
        // the first 119 characters are kept and an ellipsis replaces the last.
        int end = getLayout().getLineEnd(trimLines - 1);
        return TextUtils.concat(fullText.subSequence(0, Math.max(0, end - 1)), "\u2026");
    }

    void setTextInternal(CharSequence text) {
        super.setText(text, BufferType.NORMAL);
    }

    class ReadMoreClickListener implements View.OnClickListener {
        final CharSequence trimmedText;
        boolean trimmed = true;

        ReadMoreClickListener(CharSequence trimmedText) {
            this.trimmedText = trimmedText;
        }

        @Override
        public void onClick(View view) {
            // Flips first, so starting from trimmed the first tap shows fullText.
            trimmed = !trimmed;
            setTextInternal(trimmed ? trimmedText : fullText);
        }
    }
}
