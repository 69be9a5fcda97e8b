/*
 * Click handler that opens the image viewer on one attachment's URL, reaching the host activity
 * through the fragment of the adapter passed in.
 */
package io.talvilia.client.fragment;

import android.view.View;

import io.talvilia.client.model.AttachmentModel;
import io.talvilia.client.session.ActivityLauncher;

class AttachmentClickListener2 implements View.OnClickListener {
  final TaskListFragment.TaskListAdapter holder;
  final AttachmentModel attachment;

  AttachmentClickListener2(TaskListFragment.TaskListAdapter holder, AttachmentModel attachment) {
    this.holder = holder;
    this.attachment = attachment;
  }

  @Override public void onClick(View v) {
    // The activity is looked up when the click happens rather than stored, so it follows the
    // fragment's current state.
    ActivityLauncher.showImage(holder.fragment.getActivity(), attachment.url);
  }
}
