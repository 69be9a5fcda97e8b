/*
 * Loads the task list into the fragment. On a successful response with a body, the old tasks are
 * replaced by the new ones, the static refresh flag is cleared, and the adapter redraws. Error
 * statuses and failures go to the error dispatcher, and loading is hidden in every case.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.model.TaskModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class TaskListLoadCallback implements retrofit2.Callback<List<TaskModel>> {
  final TaskListFragment fragment;

  TaskListLoadCallback(TaskListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(retrofit2.Call<List<TaskModel>> call, retrofit2.Response<List<TaskModel>> response) {
    fragment.dismissLoading();
    if (response.isSuccessful()) {
      List<TaskModel> taskModels = response.body();
      if (taskModels != null) {
        // Clearing first makes a reload replace the list rather than append to it; a null body
        // keeps the old tasks and leaves needRefresh unchanged.
        fragment.tasks.clear();
        TaskListFragment.needRefresh = false;
        fragment.tasks.addAll(taskModels);
        fragment.adapter.notifyDataSetChanged();
      }
    } else {
      ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
    }
  }

  @Override public void onFailure(retrofit2.Call<List<TaskModel>> call, Throwable t) {
    fragment.dismissLoading();
    ErrorDispatcher.dispatchThrowable(fragment.getActivity(), t);
  }
}
