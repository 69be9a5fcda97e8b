/*
 * Click listener that keeps a holder reference and performs no action when clicked.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

class SessionHolderNoOpClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  SessionHolderNoOpClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {

  }
}
