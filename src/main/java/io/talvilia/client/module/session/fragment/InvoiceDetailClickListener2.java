/*
 * Opens the invoice detail screen for a card row. The holder's resourceId goes into a Bundle under
 * InvoiceDetailFragment.modelName, and that fragment is started inside FragmentContainerActivity
 * from the session's activity.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.fragment.InvoiceDetailFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class InvoiceDetailClickListener2 implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    InvoiceDetailClickListener2(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(InvoiceDetailFragment.modelName, holder.resourceId);
        FragmentContainerActivity.startWithArguments(holder.sessionFragment.getActivity(), InvoiceDetailFragment.class, bundle);
    }
}
