/*
 * Runs a paged guidance screen. onCreate removes the title bar, reads the cache and the bundle
 * extra, and loads the layout. It then finds the skip button, the pager and the dot row, and
 * installs GuidancePagerAdapter and GuidancePageChangeListener. Each of these helpers is built
 * with this activity, whose fields hold the shared views and state.
 */
package io.talvilia.client.module.main.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.cache.PreferenceStore;
import io.talvilia.client.main.MainUtil;

import java.util.ArrayList;

public class GuidanceActivity extends AppCompatActivity {

    public PreferenceStore customerApp;
    private Button skipButton;
    private ViewPager viewPager;
    Bundle extras;
    private PagerAdapter pagerAdapter;
    ArrayList<View> pages = new ArrayList<View>();
    LinearLayout dotLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow runs before setContentView because Android requires requestWindowFeature to
        // be called before content is added.
        initWindow();

        setContentView(R.layout.main);
        MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
        bindViews();
        setupAdapter();
        setupPageListener();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customerApp = CustomerApplication.getCache();
        // The bundle extra passed in the launching intent; null when the intent has none.
        extras = getIntent().getBundleExtra("bundle");
    }


    private void bindViews() {
        skipButton = (Button) findViewById(R.id.skip);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        dotLayout = (LinearLayout)findViewById(R.id.dot);
        skipButton.setOnClickListener(new GuidanceSkipClickListener(this));
    }

    private void setupAdapter() {
        pagerAdapter = new GuidancePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupPageListener() {
        viewPager.setOnPageChangeListener(new GuidancePageChangeListener(this));
    }

}
