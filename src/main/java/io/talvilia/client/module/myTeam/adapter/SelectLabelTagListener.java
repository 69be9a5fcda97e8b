/*
 * Relays a tag tap from a row's TagAdapter to the SelectLabelAdapter's listener. The listener is
 * looked up at tap time, and the tap is skipped when it is null.
 */
package io.talvilia.client.module.myTeam.adapter;

import io.talvilia.client.bean.TagBean;
import io.talvilia.client.listener.TagListener;

class SelectLabelTagListener implements TagListener {
    final SelectLabelAdapter adapter;

    SelectLabelTagListener(SelectLabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagSelected(TagBean tagBean) {
        if (adapter.listener != null) {
            adapter.listener.onTagSelected(tagBean);
        }
    }
}
