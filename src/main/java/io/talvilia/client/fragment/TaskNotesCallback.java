package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.TaskModel;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Reloads the task and refreshes the detail views and notes list.
 */
class TaskNotesCallback implements e.d_2<TaskModel> {
    final TaskDetailFragment fragment;

    TaskNotesCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<TaskModel> call, e.u<TaskModel> response) {
        if (response.c()) {
            // The task is replaced before fillViews so the views show the new data.
            fragment.task = response.d();
            fragment.fillViews();
            // Notes list redraws after the views are filled.
            fragment.noteAdapter.notifyDataSetChanged();
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void a(e.b_2<TaskModel> call, Throwable throwable) {
        // Failure is logged with the fragment tag and then shown through the dispatcher.
        Log.e(fragment.logTag, "load task notes failed: " + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
