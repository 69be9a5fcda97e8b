/*
 * Opens the task detail screen for the row. The holder's resourceId is passed as a String under
 * 'TAG_TASK_MODEL' to TaskDetailFragment, which is started inside FragmentContainerActivity.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.fragment.TaskDetailFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class TaskDetailClickListener2 implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    TaskDetailClickListener2(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Stored with putString, unlike the service and reservation listeners, which use
        // putSerializable.
        bundle.putString("TAG_TASK_MODEL", holder.resourceId);
        FragmentContainerActivity.startWithArguments(holder.sessionFragment.getActivity(), TaskDetailFragment.class, bundle);
    }
}
