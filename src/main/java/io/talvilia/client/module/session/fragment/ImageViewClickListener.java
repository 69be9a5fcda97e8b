/*
 * Opens the image of the holder's message by casting its attachment to ImageAttachment and passing
 * the URL to ActivityLauncher.showImage. A non-image attachment fails with ClassCastException.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import io.talvilia.client.session.ActivityLauncher;

class ImageViewClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  ImageViewClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    ActivityLauncher.showImage(holder.sessionFragment.getActivity(),((ImageAttachment) holder.message.getAttachment()).getUrl());
  }
}
