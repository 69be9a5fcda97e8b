/*
 * Reloads a task with its notes and refreshes the detail screen; errors are reported through
 * ErrorDispatcher, and network failures are also logged under the fragment's log tag.
 */
package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.TaskModel;
import io.talvilia.client.util.ErrorDispatcher;

class TaskNotesCallback implements retrofit2.Callback<TaskModel> {
    final TaskDetailFragment fragment;

    TaskNotesCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<TaskModel> call, retrofit2.Response<TaskModel> response) {
        if (response.isSuccessful()) {
            // Storing the body first means fillViews and the note adapter refresh run after the
            // newly loaded task is in place.
            fragment.task = response.body();
            fragment.fillViews();
            fragment.noteAdapter.notifyDataSetChanged();
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<TaskModel> call, Throwable throwable) {
        Log.e(fragment.logTag, "load task notes failed: " + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
