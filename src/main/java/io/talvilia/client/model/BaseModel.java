package io.talvilia.client.model;

import java.io.Serializable;

/**
 * Common base of the server's models: each has a string id and travels in intents as a
 * Serializable extra.
 */
public class BaseModel implements Serializable {
    /**
     * The id is a string. Code comparing it checks for null first, as openLock does.
     */
    public String id;
}
