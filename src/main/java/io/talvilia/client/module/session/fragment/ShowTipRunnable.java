package io.talvilia.client.module.session.fragment;

/**
 * Makes the emoticon picker visible when posted.
 */
class ShowTipRunnable implements Runnable {
  final SessionFragment fragment;

  ShowTipRunnable(SessionFragment target) {
    fragment = target;
  }

  @Override
  public void run() {
    // Visibility 0 is View.VISIBLE.
    fragment.emoticonPickerView.setVisibility(0);
  }
}
