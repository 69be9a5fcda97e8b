/*
 * Opens a task detail screen for the row's remindId through ActivityLauncher.startFragment.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class TaskDetailClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  TaskDetailClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    // The key "TAG_TASK_MODEL" and the fragment's class name are plain strings. A rename of either
    // is not checked by the compiler and must be matched by hand.
    bundle.putString("TAG_TASK_MODEL",holder.remindId);
    ActivityLauncher.startFragment(holder.sessionFragment.getActivity(), "io.talvilia.client.fragment.TaskDetailFragment",bundle);
  }
}
