/*
 * Debounced click handler that ImageListFragmentBinding attaches to the title delete view; each
 * click that passes the debounce calls the fragment's delete.
 */
package io.talvilia.client.fragment;

import android.view.View;

class ImageDeleteClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ImageListFragmentBinding binding;
  final ImageListFragment fragment;

  ImageDeleteClickListener(ImageListFragmentBinding binding, ImageListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.delete();
  }
}
