/*
 * Builds a member's page from the "user_id" intent extra. That id goes into the static userId, and
 * the back button and app-bar offset are wired to listener classes holding this activity. A
 * two-tab pager is bound to the tab strip, and the member is then requested from the API with
 * PersonalHomeUserCallback as its handler. refreshHeader fills the header from userInfo, so
 * userInfo must be set before it runs.
 */
package io.talvilia.client.module.my.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.fragment.HomePageFragment;
import io.talvilia.client.fragment.PersonalCenterPostFragment;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;

/**
 * A member's personal page ("user_id"): the header, their profile and their posts in two tabs, and
 * a button to message them that one's own page hides.
 */
public class PersonalHomePageActivity extends BaseCompatActivity {
    /** The member shown; the page's fragments read it. */
    public static String userId;
    public UserModelInIf userInfo;

    UserModelInIf currentUser;
    View contactLayout;
    View infoLayout;
    View titleLayout;
    TextView topLayout;
    final String className = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
        userId = getIntent().getStringExtra("user_id");
        currentUser = UserSession.getUserModel();
        contactLayout = findViewById(R.id.contact_layout);
        infoLayout = findViewById(R.id.info_layout);
        titleLayout = findViewById(R.id.title_layout);
        topLayout = (TextView) findViewById(R.id.top_layout);
        // The contact button starts hidden on every page, one's own or another member's.
        contactLayout.setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        ((AppBarLayout) findViewById(R.id.app_bar)).addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // Each fragment is made once here and getItem hands back the same instance. titles[i]
        // names pages[i], so both arrays must keep the same order and length.
        final Fragment[] pages = {new HomePageFragment(), new PersonalCenterPostFragment()};
        final String[] titles = {getString(R.string.home_page), getString(R.string.posts)};
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        getApiService().getUser(userId).enqueue(new PersonalHomeUserCallback(this));
    }

    /** Shows the loaded member in the header and the title bar. */
    void refreshHeader() {
        topLayout.setText(userInfo.user.name);
        ((TextView) findViewById(R.id.tv_name)).setText(userInfo.user.name);
        // A blank organization_title becomes "", and an organization's name is put in front with "
        // · " between. For name "Main Office" and title "Designer" the line is "Main Office ·
        // Designer"; with no title it is just "Main Office", and with no organization it is the
        // title alone.
        String title = TextUtils.isEmpty(userInfo.user.organization_title) ? "" : userInfo.user.organization_title;
        if (userInfo.organization != null) {
            title = TextUtils.isEmpty(title) ? userInfo.organization.name : userInfo.organization.name + " · " + title;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The small avatar is drawn as a circle, and the head drawable stands in if loading fails.
        Glide.with(this).load(userInfo.user.getAvatar(ImageOptions.ImageSize.SMALL)).transform(new CircleTransform(this))
                .error(R.drawable.head).into((ImageView) findViewById(R.id.iv_head));
    }
}
