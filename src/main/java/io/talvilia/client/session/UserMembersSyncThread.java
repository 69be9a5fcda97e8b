/*
 * Copies each organization member of a user model into the local User table, on its own thread.
 * Where a row with that user_id exists it updates accid, name and avatar; otherwise it saves a new
 * row. A null model or a null member list ends the thread without any database work.
 */
package io.talvilia.client.session;

import android.content.ContentValues;

import io.talvilia.client.db.User;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;

import org.litepal.crud.DataSupport;

import java.util.List;

final class UserMembersSyncThread extends Thread {
    final UserModelInIf userModel;

    UserMembersSyncThread(UserModelInIf model) {
        userModel = model;
    }

    @Override
    public void run() {
        super.run();
        if (userModel == null) {
            return;
        }
        if (userModel.organization_members != null) {
            // Inside the loop, userModel names the current member and hides the field of the same
            // name.
            for (UserModel userModel : userModel.organization_members) {
                List<User> list = DataSupport.where("user_id =?", userModel.id).find(User.class);
                if (list.size() > 0) {
                    ContentValues values = new ContentValues();
                    values.put("accid", userModel.yunxin.accid);
                    values.put("user_name", userModel.name);
                    values.put("avatar", userModel.avatar);
                    // Every row matching the member's id is updated, so duplicate rows stay in
                    // step.
                    DataSupport.updateAll(User.class, values, "user_id = ?", userModel.id);
                } else {
                    // Saves a User for a member not found by user_id.
                    new User(userModel.id, userModel.yunxin.accid, userModel.name, userModel.avatar).save();
                }
            }
        }
    }
}
