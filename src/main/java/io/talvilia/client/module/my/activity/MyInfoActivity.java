/*
 * Shows the signed-in user's profile and sends each edit to the server as a single-field update.
 * onCreate binds the views and requests the profile. Edits come from a date picker, or from other
 * screens whose results reach onActivityResult under request codes 6 (photo), 9 (sex) and 3
 * (introduction). An avatar change takes extra steps: first an upload token is fetched, then the
 * file goes up through Qiniu's UploadManager, and saveProfile stores the address. onProfileUpdated
 * replaces the models from a reply, saves them in UserSession and redraws through clearCache.
 */
package io.talvilia.client.module.my.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.OrganizationModel;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.PhotoMenuActivity;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.TextViewUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * My profile: the avatar, sex, birthday and introduction, each saved on the server as it changes.
 */
public class MyInfoActivity extends BaseCompatActivity implements DatePickerDialog.OnDateSetListener {
    RelativeLayout toolbar;
    ImageView ivUserHead;
    TextView tvUserName;
    TextView tvSex;
    TextView tvBirthday;
    TextView tvCompayName;
    TextView tvIntroductionContent;

    /**
     * These three are set together in onProfileUpdated from one reply; organization may be null,
     * which clearCache shows as an empty company name.
     */
    UserModelInIf userInfo;
    UserModel user;
    OrganizationModel organization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        setTitle(toolbar, getString(R.string.my_info));
        showLoading();
        getApiService().getUserProfile().enqueue(new UserInfoLoadCallback(this));
    }

    /** Shows the loaded profile. */
    void clearCache() {
        tvUserName.setText(user.name);
        // Any gender other than "female" or "male", including null, shows as not set.
        tvSex.setText(getString("female".equals(user.gender) ? R.string.female : "male".equals(user.gender) ? R.string.male : R.string.not_set));
        TextViewUtils.setText(tvBirthday, user.birthday);
        TextViewUtils.setText(tvCompayName, organization == null ? null : organization.full_name);
        TextViewUtils.setText(tvIntroductionContent, user.description);
        Glide.with(this).load(user.getAvatar(ImageOptions.ImageSize.SMALL)).transform(new CircleTransform(this)).error(R.drawable.head).into(ivUserHead);
    }

    void onClickHead() {
        // The 6 here is the same number onActivityResult tests for to receive the chosen picture's
        // path.
        PhotoMenuActivity.start(this, 1, 6);
    }

    void onClickSex() {
        // Passes 1 for female and 0 otherwise; onActivityResult maps the returned "sex" of 1 back
        // to female and anything else to male.
        ActivityLauncher.openSexSelect(this, "female".equals(user.gender) ? 1 : 0);
    }

    void onClickBirthday() {
        // the picker opens at the saved birthday, if there is one
        String[] saved = user.birthday == null ? new String[0] : user.birthday.split("-");
        // Only a three-part value is used; DatePickerDialog counts months from 0, so a saved month
        // "05" opens at index 4.
        if (saved.length == 3) {
            new DatePickerDialog(this, this, Integer.parseInt(saved[0]), Integer.parseInt(saved[1]) - 1, Integer.parseInt(saved[2])).show();
        } else {
            Calendar day = Calendar.getInstance();
            // Without a saved birthday, the picker opens thirty years before today.
            new DatePickerDialog(this, this, day.get(Calendar.YEAR) - 30, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Adding 1 to month and zero-padding writes the same y-MM-dd form onClickBirthday splits:
        // month index 4 and day 7 become "-05-07".
        updateProfile("birthday", String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }

    void onClickIntroduction() {
        ActivityLauncher.openInput(this, getString(R.string.my_t_introduction), 5, 3, user.description);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the screen returned OK with data and the profile has already
        // loaded.
        if (resultCode != Activity.RESULT_OK || data == null || user == null) {
            return;
        }
        if (requestCode == 6) {
            File file = new File(data.getStringExtra(PhotoMenuActivity.EXTRA_PATH));
            showLoading();
            getApiService().getUploadToken().enqueue(new AvatarUploadCallback(this, file));
        } else if (requestCode == 9) {
            updateProfile("gender", data.getIntExtra("sex", 0) == 1 ? "female" : "male");
        } else if (requestCode == 3) {
            updateProfile("description", data.getStringExtra("content"));
        }
    }

    void uploadFile(UserModelInIf userModel, String token, File file) {
        Configuration config = new Configuration.Builder().zone(io.talvilia.client.api.ApiClient.uploadZone()).build();
        // The storage key is the user's id followed by a millisecond timestamp, so repeated
        // uploads by one user get different keys; the outcome goes to
        // AvatarUploadCompletionHandler.
        new UploadManager(config).put(file, userModel.user.id + DateUtils.generateTimestampId(), token, new AvatarUploadCompletionHandler(this), null);
    }

    /**
     * Stores an uploaded avatar's address as the profile's "avatar" field.
     */
    void saveProfile(String url) {
        updateProfile("avatar", url);
    }

    /**
     * Each edit sends a one-entry map through updateUserInfo and hands the reply to
     * UserInfoCallback2.
     */
    private void updateProfile(String field, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(field, value);
        showLoading();
        getApiService().updateUserInfo(params).enqueue(new UserInfoCallback2(this));
    }

    void onProfileUpdated(Response<UserModelInIf> response) {
        // One reply replaces all three models, so the screen and the saved session hold what the
        // server returned.
        userInfo = response.body();
        user = userInfo.user;
        organization = userInfo.organization;
        UserSession.saveUserModel(userInfo);
        clearCache();
    }
}
