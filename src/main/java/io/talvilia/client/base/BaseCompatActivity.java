/*
 * Base activity that gives every screen the same shared behaviour. In onCreate it fetches the
 * app-wide PreferenceStore. It builds title bars and an empty-data view from standard view ids,
 * and it shows or hides a global StyledDialog loading spinner. While the activity is resumed it
 * holds a fresh AuthFailureReceiver on the default EventBus, so an UnauthorizedEvent posted
 * anywhere triggers logout2(true) only in resumed activities. logout2 clears session data, opens
 * login with an expiry flag, logs out of the NIM SDK, resets the current space and location, wipes
 * the preference store and finishes.
 */
package io.talvilia.client.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.umeng.analytics.MobclickAgent;

import io.talvilia.client.R;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.cache.PreferenceStore;
import io.talvilia.client.view.TextViewTouchColor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseCompatActivity extends FragmentActivity {

    private EventBus eventBus = EventBus.getDefault();
    private AuthFailureReceiver authReceiver;
    /**
     * Uses the runtime class, so a subclass logs under its own simple name rather than this base
     * class's.
     */
    public final String tag = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "######################" + this.getClass().getSimpleName() + "###################");
        // Assigned here, so cache is null until onCreate has run; clearCache and logout2 read it.
        cache = CustomerApplication.getCache();
    }

    public ApiService getApiService() {

        // Each call asks ApiClient.createService for an ApiService; nothing is kept on the
        // activity.
        return ApiClient.createService(ApiService.class);
    }

    public void showLoading() {
        com.hss01248.dialog.StyledDialog.buildLoading().show();
    }

    public void dismissLoading() {
        com.hss01248.dialog.StyledDialog.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Closes any spinner opened through showLoading so it does not stay on screen once this
        // activity is gone.
        com.hss01248.dialog.StyledDialog.dismissLoading();
        super.onDestroy();
    }

    /**
     * Expects view to contain title_text and title_left_img_icon; the left icon is made visible
     * and its listener receives this activity.
     */
    public void setTitle(View view, String title) {
        TextView text = (TextView) view.findViewById(R.id.title_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.title_left_img_icon);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.white));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new FinishClickListener(this));
    }

    public void setTitleWithRightText(View view, String title, String rightText, int isRightIcon) {
        TextView text = (TextView) view.findViewById(R.id.title_text);
        TextViewTouchColor rightLabel = (TextViewTouchColor) view.findViewById(R.id.title_right_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.title_left_img_icon);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.white));

        // A null or empty rightText leaves the right label in whatever visibility the layout gives
        // it.
        if (!TextUtils.isEmpty(rightText)) {
            rightLabel.setVisibility(View.VISIBLE);
            rightLabel.setText(rightText);
            rightLabel.setOnClickListener(new TitleRightTextListener(this));
        }

        //显示左边的标题栏
        if (isRightIcon >= -1) {
            // Reached for any isRightIcon of -1 or more; ClipImagesBaseActivity passes 0, so its
            // back icon appears.
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new TitleLeftIconClickListener(this));
        }
    }

    public void setTitleWithLeftText(View view, String leftTitle, String title, String rightText) {
        TextView text = (TextView) view.findViewById(R.id.title_text);
        TextView rightLabel = (TextView) view.findViewById(R.id.title_right_text);
        TextView leftTextView = (TextView) view.findViewById(R.id.title_left_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.title_left_img_icon);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.white));

        if (!TextUtils.isEmpty(rightText)) {
            rightLabel.setVisibility(View.VISIBLE);
            rightLabel.setText(rightText);
            rightLabel.setOnClickListener(new TitleRightTextClickListener(this));
        }
        // A non-empty leftTitle shows a text button on the left; otherwise the back icon is shown,
        // so this call makes exactly one of the two visible.
        if (!TextUtils.isEmpty(leftTitle)) {
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setText(leftTitle);
            leftTextView.setOnClickListener(new TitleLeftTextClickListener(this));
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new TitleLeftIconClickListener(this));
        }
    }

    /**
     * Shared preference store from CustomerApplication.getCache(), set in onCreate.
     */
    public PreferenceStore cache;
    /**
     * Kept as a field so subclasses can reach the home title's left icon after setTitleWithImage
     * has run; it is null before that.
     */
    public ImageView titleLeftIcon;

    //   修改主页的标题栏
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setTitleWithImage(View view, String imgUrl) {
        ImageView titleImage = (ImageView) view.findViewById(R.id.title_img);
        titleLeftIcon = (ImageView) view.findViewById(R.id.title_left_img_icon);
        ImageView imageView = (ImageView) view.findViewById(R.id.title_right_img_icon);

        imageView.setVisibility(View.VISIBLE);
        titleLeftIcon.setVisibility(View.VISIBLE);
        titleImage.setVisibility(View.VISIBLE);

        imageView.setImageResource(R.drawable.message_icon_selector);
        titleLeftIcon.setImageResource(R.drawable.message_my_icon_selector);
        titleLeftIcon.setOnClickListener(new TitleLeftImageListener(this));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new TitleRightImageListener(this));
        // Glide loads imgUrl asynchronously into title_img and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(imgUrl).into(titleImage);
    }

    /**
     * Looked up on the first visible call to setNoDataView and reused afterwards, even if a later
     * call passes a different container.
     */
    private ImageView noDataImage;
    private TextView noDataText;

    /**
     * 设置空页面显示隐藏
     *
     * @param noDataView
     * @param visible
     */
    public void setNoDataVisible(RelativeLayout noDataView, boolean visible) {
        // Passing 0 and null keeps the layout's default image and text, so only visibility
        // changes.
        setNoDataView(noDataView, 0, null, visible);
    }

    /**
     * 设置空页面显示图片,描述及其隐藏显示
     *
     * @param noDataView
     * @param visible
     */
    public void setNoDataView(RelativeLayout noDataView, int resId, String depict, boolean visible) {
        // A null container is ignored, so screens without an empty view can call this
        // unconditionally.
        if (noDataView == null)
            return;
        if (visible) {
            noDataView.setVisibility(View.VISIBLE);

            noDataView.setOnClickListener(new NoDataClickListener(this));

            if (noDataImage == null) {
                noDataImage = (ImageView) noDataView.findViewById(R.id.iv_no_data);
            }
            if (noDataText == null) {
                noDataText = (TextView) noDataView.findViewById(R.id.tv_no_data);
            }
            // A resId of 0 or less keeps the current image, and a null or empty depict keeps the
            // current text.
            if (resId > 0) {
                noDataImage.setImageResource(resId);
            }
            if (!TextUtils.isEmpty(depict)) {
                noDataText.setText(depict);
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hooks for subclasses to override; the base class does nothing on retry or title
     * clicks.
     */
    public void onNoDataRetry() {
    }

    public void onTitleTitleRightClick(View view) {
    }

    public void onTitleTitleLeftClick(View view) {
    }


    public class AuthFailureReceiver {
        @Subscribe
        public void onAuthFailure(ErrorDispatcher.UnauthorizedEvent event) {
            logout2(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created on every resume and removed in onPause, so no receiver of this
        // activity stays registered while it is paused.
        authReceiver = new AuthFailureReceiver();
        eventBus.register(authReceiver);
        MobclickAgent.onResume(this);
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(authReceiver);
        MobclickAgent.onPause(this);
        Bugtags.onPause(this);
    }

    private void clearCache() {
        cache.clear();
    }

    /**
     * User data is cleared and login started before the NIM logout and cache wipe, and finish
     * comes last so this activity closes after everything is reset.
     */
    protected void logout2(boolean isTokenExpired) {

        UserSession.clearUserData(this);

        final Bundle args = new Bundle();
        // The flag travels to the login screen in args; it is true when logout2 is reached through
        // AuthFailureReceiver.
        args.putBoolean("is_token_expired", isTokenExpired);

        ActivityLauncher.startUserLogin(this, new Intent(), args);
        //云信注销
        NIMClient.getService(AuthService.class).logout();
        // Both setters also write through to SpacesCache, so passing null clears the cached space
        // and location too.
        CustomerApplication.setCurrentSpace(null);
        CustomerApplication.setCurrentLocation(null);
        clearCache();

        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to Bugtags first; the return value still comes from normal
        // dispatch, so touch handling is unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
