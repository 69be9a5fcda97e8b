/*
 * Handles the answer to the create-task request: on success the new task is broadcast on the
 * default EventBus, the task list is flagged for reload and the form screen closes; any failure
 * hides the loading indicator and reports the error.
 */
package io.talvilia.client.fragment;

import org.greenrobot.eventbus.EventBus;

import io.talvilia.client.event.TaskHolder;
import io.talvilia.client.model.TaskModel;
import io.talvilia.client.util.ErrorDispatcher;

class TaskCreateCallback implements retrofit2.Callback<TaskModel> {
    final TaskCreateFragment fragment;

    TaskCreateCallback(TaskCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<TaskModel> call, retrofit2.Response<TaskModel> response) {
        if (response.isSuccessful()) {
            TaskModel result = response.body();
            EventBus.getDefault().post(new TaskHolder(result));
            fragment.dismissLoading();
            TaskListFragment.needRefresh=true;
            // Clearing attachments before finish drops the photo records together with the form.
            fragment.attachments.clear();
            fragment.getActivity().finish();
        } else {
            fragment.dismissLoading();
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<TaskModel> call, Throwable throwable) {
        fragment.dismissLoading();
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
