/*
 * Launch screen that routes on the stored token. When the token is non-empty and
 * CommonUtils.isJwtValid accepts it, a profile request is started and WelcomeLoginCallback handles
 * the reply. In that case the is_jump, type and posts_id extras are also copied into jumpBundle.
 * In any other case the user is sent to the login screen with jumpBundle and this activity
 * finishes. selectDefaultSpace picks the first space and a location for it, stores both as
 * current, and reports whether both were found.
 */
package io.talvilia.client.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.model.SpacesModel;

import java.util.List;

public class WelcomePageActivity extends BaseCompatActivity {
  private boolean isJump = false;
  private String type;
  private String postsId;
  Bundle jumpBundle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.welcome_page_activity);
    String token = UserSession.getToken();
    // Goes on to fetch home data only when a token exists and has not expired.
    if (!TextUtils.isEmpty(token) && CommonUtils.isJwtValid(token)) {
      // The request is only queued here, so clearCache finishes building jumpBundle before the
      // reply is handled on the main thread.
      requestHomeData();
      clearCache();
    } else {
      ActivityLauncher.startUserLogin(WelcomePageActivity.this, new Intent(), jumpBundle);
      this.finish();
    }
  }

  private void clearCache() {
    isJump = getIntent().getBooleanExtra("is_jump", false);
    type = getIntent().getStringExtra("type");
    postsId = getIntent().getStringExtra("posts_id");
    // When the intent has no is_jump extra, jumpBundle stays null.
    if (isJump) {
      jumpBundle = new Bundle();
      jumpBundle.putBoolean("is_jump", isJump);
      jumpBundle.putString("type", type);
      jumpBundle.putString("posts_id", postsId);
    }
  }

  private void requestHomeData() {
    this.getApiService().getUserProfile().enqueue(new WelcomeLoginCallback(this));
  }

  // Picks the first space and its home location (or its first location) as current
  final boolean selectDefaultSpace() {
    SpacesModel space = null;
    SpacesModel.LocationModel loca = null;
    // Expects a saved user model with its spaces list.
    List<SpacesModel> spaces = UserSession.getUserModel().spaces;
    if (spaces != null && spaces.size() > 0) {
      space = spaces.get(0);
    }
    if (space != null) {
      List<SpacesModel.LocationModel> locations = space.locations;
      String home_location_id = space.home_location_id;
      if (locations != null && locations.size() > 0) {
        if (!TextUtils.isEmpty(home_location_id)) {
          // Example: home id 2 with locations 1, 2, 3 picks 2. An empty home id skips this loop,
          // and the first location is used.
          for (SpacesModel.LocationModel l : locations) {
            if (home_location_id.equals(l.id)) {
              loca = l;
            }
          }
        }
        if (loca == null) {
          loca = locations.get(0);
        }
      }
    }
    // A first space without locations returns false, the same as having no spaces at all.
    if (space == null || loca == null) {
      return false;
    } else {
      CustomerApplication.setCurrentLocation(loca);
      CustomerApplication.setCurrentSpace(space);
      return true;
    }
  }
}
