/*
 * Forwards a tap on an employer avatar to the adapter's listener, passing the employer captured
 * when the row was bound. The listener is read at tap time, and a null listener makes the tap do
 * nothing.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.view.View;

import io.talvilia.client.bean.Employer;

class EmployerClickListener implements View.OnClickListener {
    final EmployerAdapter adapter;
    final Employer employer;

    EmployerClickListener(EmployerAdapter adapter, Employer employer) {
        this.adapter = adapter;
        this.employer = employer;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onEmployerSelected(employer);
        }
    }
}
