/*
 * One-shot layout hook for ReadMoreTextView. Line count is only known after layout, so it removes
 * itself on the first pass. If the text reaches trimLines lines, it swaps in the trimmed text and
 * a click listener holding it.
 */
package io.talvilia.client.view;

import android.view.ViewTreeObserver;

class ReadMoreGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ReadMoreTextView textView;

    ReadMoreGlobalLayoutListener(ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if(this.textView.getLineCount() >= this.textView.trimLines) {
            CharSequence trimmedText = this.textView.getTrimmedText();
            this.textView.setTextInternal(trimmedText);
            this.textView.setOnClickListener(this.textView.new ReadMoreClickListener(trimmedText));
        }

    }
}
