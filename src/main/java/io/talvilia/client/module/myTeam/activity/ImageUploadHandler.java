/*
 * Finishes a logo upload. The loading indicator is closed in every case, and a failed result is
 * only logged. A successful one turns the returned key into a public URL and passes it with the
 * current company id to submitCompany.
 */
package io.talvilia.client.module.myTeam.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class ImageUploadHandler implements UpCompletionHandler {
  final MyTeamEditActivity activity;

  ImageUploadHandler(MyTeamEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    activity.dismissLoading();
    if (!info.isOK()) {
      Log.w(activity.tag, "Upload failed: " + info);
      return;
    }
    Log.i(activity.tag, "Upload: " + "https://media.example/" + key);
    // The URL is the fixed media base address followed directly by the key, so key "k1" yields
    // that base plus "k1".
    String logo = "https://media.example/" + key;
    activity.submitCompany(activity.company.id, logo);
  }
}
