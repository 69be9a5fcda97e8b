/*
 * Watches the message input. It shows the send button only when the trimmed text is non-empty,
 * turns typed emoticon codes into images, and caps the text at 5000 counted characters.
 */
package io.talvilia.client.module.session.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;

class InputTextWatcher implements TextWatcher {
  private int lastStart;
  private int lastCount;
  final SessionFragment fragment;

  InputTextWatcher(SessionFragment target) {
    fragment = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The changed span is kept so that afterTextChanged converts emoticons only in the newly
    // entered text.
    lastStart = start;
    lastCount = count;
  }

  @Override
  public void afterTextChanged(Editable s) {
      if(fragment.content.getText().toString().trim().length() > 0) {
          fragment.send.setVisibility(View.VISIBLE);
      } else {
          fragment.send.setVisibility(View.GONE);
      }

      MoonUtil.replaceEmoticons(fragment.getContext(), s, lastStart, lastCount);
      int i = fragment.content.getSelectionEnd();
      // The watcher is detached while deleting, since each delete would otherwise call it again.
      fragment.content.removeTextChangedListener(this);

      // Trim input before the cursor until it fits the 5000 character limit
      while(StringUtil.counterChars(s.toString()) > 5000 && i > 0) {
          // Each pass removes the character just before the cursor. The loop stops at the start of
          // the text even if the count is still over the limit.
          s.delete(i - 1, i);
          --i;
      }

      fragment.content.setSelection(i);
      fragment.content.addTextChangedListener(this);
  }
}
