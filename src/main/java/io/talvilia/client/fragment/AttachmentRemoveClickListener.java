/*
 * Undoes one photo pick on the task form when its remove button is tapped, working directly on the
 * fragment's shared lists, counter and pick button.
 */
package io.talvilia.client.fragment;

import android.view.View;

/**
 * Removes one picked photo from the preview, both path lists and the attachments to upload, then
 * frees a slot.
 */
class AttachmentRemoveClickListener implements View.OnClickListener {
    final TaskCreateFragment fragment;
    final View view;
    final String path;

    AttachmentRemoveClickListener(TaskCreateFragment fragment, View view, String path) {
        this.fragment = fragment;
        this.view = view;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        fragment.llImageContainer.removeView(view);
        fragment.pickedPaths.remove(path);
        fragment.addedPaths.remove(path);
        // Walking backwards lets remove(i) drop every entry for this path without skipping any:
        // paths [a, b, a] with path a remove index 2, keep 1, remove 0.
        for (int i = fragment.attachments.size() - 1; i >= 0; i--) {
            if (fragment.attachments.get(i).localPath.equals(path)) {
                fragment.attachments.remove(i);
            }
        }
        fragment.remainingPhotos ++;

        if (fragment.ibPickPhoto.getVisibility() == View.GONE) {
            fragment.ibPickPhoto.setVisibility(View.VISIBLE);
        }
    }

}
