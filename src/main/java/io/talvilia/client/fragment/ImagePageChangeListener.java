/*
 * Keeps the image list's position counter in step with the pager; only page selection is handled,
 * and the scroll callbacks do nothing.
 */
package io.talvilia.client.fragment;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
  final ImageListFragment fragment;

  ImagePageChangeListener(ImageListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int i, float v, int i2) {

  }

  @Override public void onPageSelected(int i) {
    // With zero or one image the text is left untouched. i + 1 is added as numbers before the
    // string join, so page index 1 of 4 shows 2/4.
    if (fragment.imageUrls != null && fragment.imageUrls.size() > 1) {
      fragment.positionText.setText(i + 1 + "/" + fragment.imageUrls.size());
    }
  }

  @Override public void onPageScrollStateChanged(int i) {

  }
}
