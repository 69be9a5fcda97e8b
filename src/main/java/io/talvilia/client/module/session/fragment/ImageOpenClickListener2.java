package io.talvilia.client.module.session.fragment;

import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

class ImageOpenClickListener2 implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ImageOpenClickListener2(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Opens lastImagePath from the fragment rather than this row's message.
        ActivityLauncher.showImage(holder.sessionFragment.getActivity(), holder.sessionFragment.lastImagePath);
    }
}
