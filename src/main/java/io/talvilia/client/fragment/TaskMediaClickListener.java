/*
 * Click handler that opens the image viewer on one note media item's URL, using the task detail
 * fragment's activity as looked up at click time.
 */
package io.talvilia.client.fragment;

import android.view.View;

import io.talvilia.client.model.NoteModel;
import io.talvilia.client.session.ActivityLauncher;

class TaskMediaClickListener implements View.OnClickListener {
  final TaskDetailFragment fragment;
  final NoteModel.Media media;

  TaskMediaClickListener(TaskDetailFragment fragment, NoteModel.Media media) {
    this.fragment = fragment;
    this.media = media;
  }

  @Override public void onClick(View v) {
    ActivityLauncher.showImage(fragment.getActivity(), media.url);
  }
}
