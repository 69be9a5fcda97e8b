/*
 * Callback that receives the TagBean chosen by the user.
 */
package io.talvilia.client.listener;

import io.talvilia.client.bean.TagBean;

public interface TagListener {
    void onTagSelected(TagBean tagbean);
}
