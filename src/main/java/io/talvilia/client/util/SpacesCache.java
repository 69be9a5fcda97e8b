package io.talvilia.client.util;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.SpacesModel;

/**
 * Keeps the current space and location under "user_space" and "user_location", where the other
 * screens read them; null removes them.
 */
public class SpacesCache {
    /**
     * Created eagerly; it holds no state, everything lives in the app cache.
     */
    private static final SpacesCache instance = new SpacesCache();

    public static SpacesCache getInstance() {
        return instance;
    }

    public void setSpace(SpacesModel space) {
        store("user_space", space);
    }

    public void setLocation(SpacesModel.LocationModel location) {
        store("user_location", location);
    }

    /**
     * Null removes the key, so a later read finds no entry instead of a stored null.
     */
    private void store(String key, Object value) {
        if (value == null) {
            CustomerApplication.getCache().remove(key);
        } else {
            CustomerApplication.getCache().put(key, value);
        }
    }
}
