/*
 * Reacts to size changes of the publish screen's root frame to show the bottom bar while the
 * keyboard is up. The first call records the window's visible height as fullHeight. Every call
 * then measures the current visible height, pins the bar to the bottom with the difference as its
 * top margin, and updates the bar's visibility.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.talvilia.client.view.CustomFrameLayout;

class PublishPostLayoutListener implements CustomFrameLayout.OnSizeChangedListener {
  final PublishPostFragment fragment;

  PublishPostLayoutListener(PublishPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSizeChanged2(int w, int h, int oldw, int oldh) {
    if (fragment.layoutCount == 0) {
      fragment.frame.getWindowVisibleDisplayFrame(fragment.visibleFrame);
      fragment.fullHeight = fragment.visibleFrame.height();
    }
    fragment.frame.getWindowVisibleDisplayFrame(fragment.visibleFrame);
    int heightDiff = fragment.visibleFrame.height();
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.BOTTOM;
    layoutParams.topMargin = fragment.fullHeight - heightDiff;
    fragment.rl.setLayoutParams(layoutParams);
    // For example, a fullHeight of 1800 and a visible height of 1100 give a 700 margin and show
    // the bar; back at 1800 the bar hides, but only if it had been shown before.
    if (heightDiff < fragment.fullHeight) {
      fragment.keyboardShown = true;
      fragment.rl.setVisibility(View.VISIBLE);
    }
    if (heightDiff == fragment.fullHeight) {
      if (fragment.keyboardShown) {
        fragment.rl.setVisibility(View.GONE);
      }
    }
    fragment.layoutCount++;
  }
}
