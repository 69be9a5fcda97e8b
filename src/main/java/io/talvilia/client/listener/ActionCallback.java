/*
 * Callback with no arguments that runs when a user confirms an action.
 */
package io.talvilia.client.listener;

public interface ActionCallback {
    void onAction();
}
