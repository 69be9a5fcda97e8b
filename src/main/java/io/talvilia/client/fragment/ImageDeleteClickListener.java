package io.talvilia.client.fragment;

import android.view.View;

/**
 * Forwards a tap on the delete button to the fragment's delete().
 */
class ImageDeleteClickListener extends butterknife.a.a_2 {
  final ImageListFragmentBinding binding;
  final ImageListFragment fragment;

  ImageDeleteClickListener(ImageListFragmentBinding binding, ImageListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void a(View view) {
    fragment.delete();
  }
}
