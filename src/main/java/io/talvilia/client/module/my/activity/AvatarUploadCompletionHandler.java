/*
 * Finishes an avatar upload done through the Qiniu SDK. On a successful ResponseInfo it builds the
 * avatar URL from the returned key, saves it to the profile, and stores it on the activity's user.
 */
package io.talvilia.client.module.my.activity;

import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class AvatarUploadCompletionHandler implements UpCompletionHandler {
 final MyInfoActivity activity;

 AvatarUploadCompletionHandler(MyInfoActivity activity) {
  super();
  this.activity = activity;
 }

 @Override
 public void complete(String key, ResponseInfo info, JSONObject response) {
  // This runs before the status check so the loading indicator also closes when the upload fails.
  this.activity.dismissLoading();
  Log.i(this.activity.tag, "Upload: " + "https://media.example/" + key);
  if(info == null || !info.isOK()) {
   return;
  }
  // The URL is built from the key once info reports success.
  String avatarUrl = "https://media.example/" + key;
  this.activity.saveProfile(avatarUrl);
  if(!TextUtils.isEmpty(avatarUrl)) {
   this.activity.user.avatar = avatarUrl;
  }
 }
}
