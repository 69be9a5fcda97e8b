package io.talvilia.client.fragment;

import org.greenrobot.eventbus.EventBus;

import io.talvilia.client.event.TaskHolder;
import io.talvilia.client.model.TaskModel;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Handles task creation; success broadcasts the task, clears state and closes the screen.
 */
class TaskCreateCallback implements e.d_2<TaskModel> {
    final TaskCreateFragment fragment;

    TaskCreateCallback(TaskCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<TaskModel> call, e.u<TaskModel> response) {
        if (response.c()) {
            TaskModel result = response.d();
            // Posts the new task on EventBus before the screen finishes so subscribers receive it.
            EventBus.a().c(new TaskHolder(result));
            fragment.dismissLoading();
            // Makes the task list reload when shown again.
            TaskListFragment.needRefresh=true;
            // Attachments are cleared so a reused fragment does not resubmit them.
            fragment.attachments.clear();
            fragment.getActivity().finish();
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void a(e.b_2<TaskModel> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
