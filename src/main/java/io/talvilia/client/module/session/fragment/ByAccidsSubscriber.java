/*
 * Receives lists of account records from an RxJava stream, mirrors them into the local LitePal
 * User table, then refreshes the chat user list. Each onNext upserts by accid and notifies the
 * fragment's adapter. When the stream completes, setupRecyclerView runs. An error only logs, and
 * under Rx rules onCompleted does not follow an error, so the recycler view setup is skipped in
 * that case.
 */
package io.talvilia.client.module.session.fragment;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import io.talvilia.client.db.User;
import io.talvilia.client.model.ByAccidsModel;

import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

class ByAccidsSubscriber extends rx.Subscriber<List<ByAccidsModel>> {
    final ChatUserListFragment fragment;

    ByAccidsSubscriber(ChatUserListFragment target) {
        super();
        fragment = target;
    }

    @Override
    public void onCompleted() {
        fragment.setupRecyclerView();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("失败===========", "失败" + e.toString());
    }

    @Override
    public void onNext(List<ByAccidsModel> models) {
        // An empty list writes nothing and skips the adapter refresh.
        if(models.size() > 0) {
            Iterator values = models.iterator();

            // Insert new users into the local database, update known ones
            while(values.hasNext()) {
                ByAccidsModel v = (ByAccidsModel)values.next();
                // Existence is decided by accid, so a second record in one batch with the same
                // accid updates the row saved earlier in this loop.
                if(DataSupport.where(new String[]{"accid =?", v.accid}).find(User.class).size() > 0) {
                    ContentValues values1 = new ContentValues();
                    values1.put("accid", v.accid);
                    values1.put("user_name", v.name);
                    values1.put("avatar", v.avatar);
                    // With an empty id the row is matched by accid; otherwise it is matched by
                    // user_id, so a row with this accid but another user_id is left as it was.
                    if(TextUtils.isEmpty(v.id)) {
                        DataSupport.updateAll(User.class, values1, "accid = ?", v.accid);
                    } else {
                        DataSupport.updateAll(User.class, values1, "user_id = ?", v.id);
                    }
                } else {
                    (new User(v.id, v.accid, v.name, v.avatar)).save();
                }
            }

            fragment.adapter.notifyDataSetChanged();

        }
    }
}
