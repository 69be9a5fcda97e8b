/*
 * On click, casts the holder's message attachment to ImageAttachment and opens its URL with
 * ActivityLauncher.showImage. Any other attachment type fails with ClassCastException.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import io.talvilia.client.session.ActivityLauncher;

class ImageOpenClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  ImageOpenClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    ActivityLauncher.showImage(holder.sessionFragment.getActivity(),((ImageAttachment) holder.message.getAttachment()).getUrl());
  }
}
