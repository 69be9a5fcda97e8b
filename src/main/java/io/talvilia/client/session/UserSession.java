/*
 * Holds the signed-in user's data in the application's PreferenceStore, under the keys
 * "user_model" and "user_token". init must run first: it takes the store from CustomerApplication
 * and creates the single instance, and the static save, read and clear methods all go through that
 * store. The static getters read the stored model on each call rather than the instance's field.
 * Saving or updating the model starts a background sync of organization members into the local
 * database.
 */
package io.talvilia.client.session;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.MeetingRoomSetting;
import io.talvilia.client.bean.Credit;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.util.cache.PreferenceStore;

import java.util.List;

public class UserSession {
    private static UserSession instance;
    private static PreferenceStore storage;
    private UserModelInIf userModel;
    private Context context;

    private UserSession(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Later calls do nothing, so the first context passed in is the one kept.
        if (instance == null) {
            storage = CustomerApplication.getCache();
            instance = new UserSession(context);

            // Loads the model from an earlier save; this is null when nothing has been stored.
            UserModelInIf userModelInIf = UserSession.getUserModel();
            instance.setUserModel(userModelInIf);
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void saveUserModel(UserModelInIf userModelInIf) {
        // The token is taken from user.jwt_token and stored under its own key before the model, so
        // getToken works without reading the model.
        saveToken(userModelInIf.user.jwt_token);
        storage.put("user_model", userModelInIf);
        instance.setUserModel(userModelInIf);
        // The member sync runs on a new thread, so this method returns before the local User rows
        // are updated.
        startMemberSync(userModelInIf);
    }

    private static void startMemberSync(final UserModelInIf userModelInIf) {
        new UserMembersSyncThread(userModelInIf).start();
    }

    public static void saveToken(String token) {
        storage.put("user_token", token);
    }

    public static UserModelInIf getUserModel() {
        // Each call reads from the store; the instance's userModel field is not used here.
        return storage.get("user_model", UserModelInIf.class);
    }

    public static UserModel getUser() {
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null) {
            return userModelInIf.user;
        }
        return null;
    }

    public static String getOrganizationId(){
        String organization_id = null;
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null && userModelInIf.organization != null)
            organization_id = userModelInIf.organization.id;
        return organization_id;
    }

    public static String getOrganizationName(){
        String name = null;
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null && userModelInIf.organization != null)
            name = userModelInIf.organization.name;
        return name;
    }

    public static String getUserId(){
        String id = null;
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null && userModelInIf.user != null)
            id = userModelInIf.user.id;
        return id;
    }

    public static MeetingRoomSetting getMeetingRoomSetting() {
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null && userModelInIf.spaces != null
                && userModelInIf.spaces.size() > 0) {
            // Only the first space's meeting room setting is returned; no spaces, or a null first
            // space, gives null.
            SpacesModel spacesModel = userModelInIf.spaces.get(0);
            if (spacesModel != null) {
                return spacesModel.meeting_room_setting;
            }
        }
        return null;
    }

    public static void clearUserData(Context context) {
        // Removes the file named user_model from the app's private files as well as the two stored
        // keys.
        context.deleteFile("user_model");
        storage.remove("user_model");
        storage.remove("user_token");
    }

    public static String getToken() {
        return storage.get("user_token");
    }

    public void setUserModel(UserModelInIf model) {
        userModel = model;
    }

    public static void setPoints(List<Credit> points) {
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null && userModelInIf.user != null) {
            userModelInIf.user.points = points;
        }
        // The sync starts even when no model is stored; for a null model the thread returns at
        // once.
        startMemberSync(userModelInIf);
    }

    public static void setCredits(List<Credit> credits) {
        UserModelInIf userModelInIf = getUserModel();
        if (userModelInIf != null && userModelInIf.user != null) {
            userModelInIf.user.credits = credits;
        }
        startMemberSync(userModelInIf);
    }
}
