/*
 * Wraps a TaskModel in a public field that the constructor sets.
 */
package io.talvilia.client.event;

import io.talvilia.client.model.TaskModel;

public class TaskHolder {
    public TaskModel task;

    public TaskHolder(TaskModel task) {
        this.task = task;
    }
}
