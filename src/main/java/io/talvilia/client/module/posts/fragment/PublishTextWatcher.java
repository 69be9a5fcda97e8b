/*
 * Tidies the publish text field after each edit. It swaps emoticon codes in the newly typed range
 * for their images, then deletes characters just before the cursor until StringUtil.counterChars
 * reports at most 5000.
 */
package io.talvilia.client.module.posts.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;

class PublishTextWatcher implements TextWatcher {
    final PublishPostFragment fragment;
    private int lastStart;
    private int lastCount;

    PublishTextWatcher(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The start and length of the edit are recorded here because afterTextChanged only
        // receives the whole text.
        lastStart = start;
        lastCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        MoonUtil.replaceEmoticons(fragment.getContext(), s, lastStart, lastCount);
        int index = fragment.content.getSelectionEnd();
        // The watcher is detached while it deletes text and moves the selection, so its own edits
        // do not re-enter afterTextChanged.
        fragment.content.removeTextChangedListener(this);
        while (StringUtil.counterChars(s.toString()) > 5000 && index > 0) {
            s.delete(index - 1, index);
            index--;
        }
        fragment.content.setSelection(index);
        fragment.content.addTextChangedListener(this);
    }
}
