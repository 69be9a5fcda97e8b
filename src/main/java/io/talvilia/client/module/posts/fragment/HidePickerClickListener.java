/*
 * Hides the publish screen's emoticon picker when its text field is tapped and the picker is
 * visible; otherwise the tap changes nothing.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class HidePickerClickListener implements View.OnClickListener {

  final PublishPostFragment fragment;

  HidePickerClickListener(PublishPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.emoticon_picker.getVisibility() == View.VISIBLE) {
      fragment.emoticon_picker.setVisibility(View.GONE);
    }
  }
}
