/*
 * Fragment base with lookups into the arguments Bundle.
 */
package io.talvilia.client.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public Object getArgumentOrDefault(String key, Object defaultValue) {
        Bundle bundle = getArguments();
        // The default is used only when no Bundle was set; a Bundle that lacks the key yields
        // null, not defaultValue.
        return bundle != null ? bundle.get(key) : defaultValue;
    }

    public Object getArgument(String key) {
        return getArgumentOrDefault(key, null);
    }
}
