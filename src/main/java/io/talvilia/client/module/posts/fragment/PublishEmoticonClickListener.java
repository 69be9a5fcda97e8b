/*
 * Toggles the emoticon panel on the publish screen. It first hides the soft keyboard if the
 * fragment marks it as shown. It then either hides the panel, or focuses the text field, schedules
 * the fragment's runnable after 200 ms and shows the picker.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PublishEmoticonClickListener implements View.OnClickListener {
    final PublishPostFragment fragment;

    PublishEmoticonClickListener(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        if (fragment.keyboardShown){
            fragment.keyboardShown = false;
            InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current keyboard state, so it is only called when
            // keyboardShown says the keyboard is up. The flag is cleared first to keep it in step.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (fragment.emoticon_picker.getVisibility() == View.VISIBLE) {
            fragment.emoticon_picker.setVisibility(View.GONE);
        } else {
            fragment.content.requestFocus();
            fragment.handler.postDelayed(fragment.runnable, 200);
            fragment.emoticon_picker.setVisibility(View.VISIBLE);
            fragment.emoticonPickerView.show(fragment);
        }
    }
}
