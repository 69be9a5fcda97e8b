/*
 * Hands a tapped tag chip to its TagAdapter's listener, fetched at tap time. With no listener the
 * tap is ignored.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.view.View;

import io.talvilia.client.bean.TagBean;

class TagClickListener implements View.OnClickListener {
    final TagAdapter adapter;
    final TagBean tag;

    TagClickListener(TagAdapter adapter, TagBean tag) {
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
