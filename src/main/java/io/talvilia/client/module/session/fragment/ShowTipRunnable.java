/*
 * When run, makes the session fragment's emoticon picker view visible.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

class ShowTipRunnable implements Runnable {
  final SessionFragment fragment;

  ShowTipRunnable(SessionFragment target) {
    fragment = target;
  }

  @Override
  public void run() {
    fragment.emoticonPickerView.setVisibility(View.VISIBLE);
  }
}
