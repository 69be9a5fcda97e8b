/*
 * Click handler that reads the URL from the holder message's ImageAttachment. It passes the URL,
 * with the session fragment's activity, to ActivityLauncher.showImage.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import io.talvilia.client.session.ActivityLauncher;

class ImagePreviewClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ImagePreviewClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.showImage(holder.sessionFragment.getActivity(), ((ImageAttachment) holder.message.getAttachment()).getUrl());
    }
}
