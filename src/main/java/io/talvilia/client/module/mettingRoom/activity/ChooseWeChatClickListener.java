/*
 * Forwards a tap on the WeChat check view to BillPayActivity.chooseWeChat; the debouncing base
 * drops a repeat tap arriving before it re-enables clicks.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseWeChatClickListener extends DebouncingOnClickListener {
    final BillPayActivityBinding binding;
    final BillPayActivity activity;

    ChooseWeChatClickListener(BillPayActivityBinding binding, BillPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseWeChat();
    }
}
