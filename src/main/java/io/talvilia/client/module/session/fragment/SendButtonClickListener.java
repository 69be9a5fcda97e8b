/*
 * Send button handler: reports the tap through MobclickManager, then sends the input box text,
 * trimmed of outer whitespace, with the resend flag false.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import io.talvilia.client.bean.MobclickManager;

class SendButtonClickListener implements View.OnClickListener {

    final SessionFragment22 fragment;

    SendButtonClickListener(SessionFragment22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MobclickManager.sendMessage(fragment.getActivity());
        fragment.sendTextMessage(fragment.content.getText().toString().trim(), false);
    }
}
