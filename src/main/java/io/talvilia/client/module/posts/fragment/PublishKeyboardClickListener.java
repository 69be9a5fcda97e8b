/*
 * Brings up the soft keyboard on the publish screen by toggling the input method. It records that
 * the keyboard is shown, so the emoticon button can toggle it back, and hides the emoticon panel
 * if it is open, so the two are not both visible.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PublishKeyboardClickListener implements View.OnClickListener {
    final PublishPostFragment fragment;

    PublishKeyboardClickListener(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.keyboardShown =true;
        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (fragment.emoticon_picker.getVisibility() == View.VISIBLE) {
            fragment.emoticon_picker.setVisibility(View.GONE);
        }
    }
}
