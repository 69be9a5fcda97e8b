/*
 * Captures the generic type List<LocksModel> so Gson can turn the locks JSON extra into LocksModel
 * items.
 */
package io.talvilia.client.module.bindCard.activity;

import com.google.gson.reflect.TypeToken;

import io.talvilia.client.model.LocksModel;

import java.util.List;

class LocksListType extends TypeToken<List<LocksModel>> {
    final BindCardLocklistsActivity activity;
    LocksListType(BindCardLocklistsActivity bindCardLocklistsActivity) {
        activity = bindCardLocklistsActivity;
    }
}
