/*
 * Callback that is notified with a new int value.
 */
package io.talvilia.client.listener;

public interface IntListener {
    void onValueChanged(int value);
}
