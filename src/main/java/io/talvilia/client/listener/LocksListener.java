/*
 * Callback that receives a loaded LocksModel.
 */
package io.talvilia.client.listener;

import io.talvilia.client.model.LocksModel;

public interface LocksListener {
    void onLocksLoaded(LocksModel locks);
}
