/*
 * Click handler for an image row that launches the image viewer from the holder's fragment
 * activity. The holder's message must carry an ImageAttachment, or the cast throws
 * ClassCastException.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import io.talvilia.client.session.ActivityLauncher;

class ImageOpenClickListener2 implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ImageOpenClickListener2(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Opens this row's image by its remote URL.
        ActivityLauncher.showImage(holder.sessionFragment.getActivity(), ((ImageAttachment) holder.message.getAttachment()).getUrl());
    }
}
