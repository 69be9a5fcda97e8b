/*
 * Handles taps on the publish screen's image grid by reading the tapped entry of the fragment's
 * imagePaths. The add marker opens a multi-select image picker with the camera enabled, limited to
 * remainingSlots, preselected with selectedPaths and returning under request code 2. Any other
 * entry opens the image viewer with its path and position, and registers the fragment as
 * ImageListFragment's static delete listener.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.fragment.ImageListFragment;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.ImageSelector;

class PublishPostItemClickListener implements AdapterView.OnItemClickListener {

  final PublishPostFragment fragment;

  PublishPostItemClickListener(PublishPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String string = fragment.imagePaths.get(position);

    if (string.equals("add_images")) {
      fragment.imagePicker = ImageSelector.create(fragment.getActivity());
      fragment.imagePicker.showCamera(true);
      fragment.imagePicker.setMaxCount(fragment.remainingSlots);
      fragment.imagePicker.setMultiMode();
      fragment.imagePicker.setSelected(fragment.selectedPaths);
      fragment.imagePicker.start(fragment.getActivity(), fragment, 2);
    } else {
      // Assigned before the viewer opens, so a deletion there reaches onImageDeleted with the same
      // position.
      ImageListFragment.deleteListener = fragment;
      ActivityLauncher.showImageWithSource(fragment.getActivity(), fragment.imagePaths.get(position), "PublishPostFragment", position);
    }
  }
}
