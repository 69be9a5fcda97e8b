/*
 * Opens InvoiceDetailFragment inside FragmentContainerActivity for the row's remindId.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.fragment.InvoiceDetailFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class InvoiceDetailClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  InvoiceDetailClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    // The id is stored under the key InvoiceDetailFragment.modelName, so sender and receiver share
    // one constant rather than a literal.
    bundle.putString(InvoiceDetailFragment.modelName,holder.remindId);
    FragmentContainerActivity.startWithArguments(holder.sessionFragment.getActivity(),InvoiceDetailFragment.class,bundle);
  }
}
