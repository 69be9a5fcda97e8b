/*
 * Opens the image viewer for one task attachment when its view is tapped, using the fragment's
 * activity as context and the attachment's url as the image.
 */
package io.talvilia.client.fragment;

import android.view.View;

import io.talvilia.client.model.AttachmentModel;
import io.talvilia.client.session.ActivityLauncher;

class AttachmentClickListener implements View.OnClickListener {
    final TaskDetailFragment fragment;
    final AttachmentModel model;

    AttachmentClickListener(TaskDetailFragment fragment, AttachmentModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.showImage(fragment.getActivity(), model.url);
    }

}
