/*
 * Passes a tapped organization tag to the OrgTagAdapter's listener. The listener is read at tap
 * time, and the tap is ignored when none is set.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.view.View;

import io.talvilia.client.bean.TagBean;

class OrgTagClickListener implements View.OnClickListener {
    final OrgTagAdapter adapter;
    final TagBean tag;

    OrgTagClickListener(OrgTagAdapter adapter, TagBean tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onTagSelected(tag);
        }
    }
}
