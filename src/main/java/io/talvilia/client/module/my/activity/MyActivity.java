/*
 * Shows the signed-in member's header and opens the profile, points, buy-points, password,
 * feedback and About screens. Views and row handlers are bound by ButterKnife.bind;
 * MyActivityUnbinder shows how each row id maps to a handler here. The header is refilled from the
 * session on every resume, so changes made on other screens appear when the member comes back.
 */
package io.talvilia.client.module.my.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.main.fragment.AboutFragment;
import io.talvilia.client.module.main.fragment.ChangePasswordFragment;
import io.talvilia.client.module.main.fragment.FeedbackFragment;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;

/**
 * My page: the member's header and the rows to the profile, points, passcode, feedback and About.
 */
public class MyActivity extends BaseCompatActivity {
    RelativeLayout toolbar;
    ImageView ivHead;
    TextView tvName;
    TextView tvCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        // Must follow bind, since toolbar is null until then.
        setTitle(toolbar, getString(R.string.my));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the profile screen saves its changes in the session, so the header follows them
        UserModelInIf userModel = UserSession.getUserModel();
        tvName.setText(userModel.user.name);
        // A member without an organization gets an empty company line.
        tvCompany.setText(userModel.organization == null ? "" : userModel.organization.name);
        // Loads the SMALL avatar thumbnail cropped to a circle; the head drawable is shown when
        // loading fails.
        Glide.with(this).load(userModel.user.getAvatar(ImageOptions.ImageSize.SMALL)).transform(new CircleTransform(this)).error(R.drawable.head).into(ivHead);
    }

    /**
     * Package-private rather than private, so listeners in this package that are given the
     * activity can call these handlers.
     */
    void onClickMyInfo() {
        ActivityLauncher.openMyInfo(this);
    }

    void onClickMyIntegeral() {
        ActivityLauncher.openMyIntegral(this);
    }

    void onClickBuyIntegral() {
        ActivityLauncher.openBuyIntegral(this);
    }

    void onClickSet() {
        Bundle arguments = new Bundle();
        // The password row passes source 0 to ChangePasswordFragment; feedback passes null
        // arguments, and About uses start with none.
        arguments.putInt("source", 0);
        FragmentContainerActivity.startWithArguments(this, ChangePasswordFragment.class, arguments);
    }

    void onClickFeedBack() {
        FragmentContainerActivity.startWithArguments(this, FeedbackFragment.class, null);
    }

    void onClickAbout() {
        FragmentContainerActivity.start(this, AboutFragment.class);
    }
}
