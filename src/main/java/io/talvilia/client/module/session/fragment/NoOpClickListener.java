/*
 * Click handler that ignores clicks; it only keeps a reference to a row's ViewHolder.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    NoOpClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // no-op
    }
}
