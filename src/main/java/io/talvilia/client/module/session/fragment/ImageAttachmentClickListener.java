/*
 * Opens the row's image in the image viewer, using the URL of its image attachment. The cast needs
 * the holder's message to carry an ImageAttachment; any other attachment type throws
 * ClassCastException.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import io.talvilia.client.session.ActivityLauncher;

class ImageAttachmentClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ImageAttachmentClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.showImage(holder.sessionFragment.getActivity(), ((ImageAttachment) holder.message.getAttachment()).getUrl());
    }
}
