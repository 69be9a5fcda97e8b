/*
 * Hosts the posts screen: a tab indicator over a ViewPager, a search button and two publish
 * controls. onCreate binds the views and then builds the tabs in clearCache. Each click handler
 * opens a fragment inside FragmentContainerActivity: search opens SearchPostsFragment, and either
 * publish control opens PublishPostFragment.
 */
package io.talvilia.client.module.posts.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.posts.fragment.PublishPostFragment;
import io.talvilia.client.module.posts.fragment.SearchPostsFragment;

public class PostsListActivity extends BaseCompatActivity {

    @BindView(R.id.indicator)
    FixedIndicatorView mIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    private IndicatorViewPager indicatorPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_fragment);
        // This must come before clearCache, which reads mIndicator and mViewPager.
        ButterKnife.bind(this);
        clearCache();
    }

    @OnClick(R.id.search)
    public void search(View v) {
        FragmentContainerActivity.start(this, SearchPostsFragment.class);
    }

    public void clearCache() {
        // Builds the tabs: PostsListTabAdapter supplies them, and IndicatorViewPager ties the
        // indicator to the pager.
        PostsListTabAdapter tabAdapter = new PostsListTabAdapter(this, getSupportFragmentManager());
        mIndicator.setSplitMethod(1);
        indicatorPresenter = new IndicatorViewPager(mIndicator, mViewPager);
        indicatorPresenter.setPageOffscreenLimit(1);
        indicatorPresenter.setAdapter(tabAdapter);

    }

    @OnClick({R.id.release, R.id.release_text})
    public void release() {
        FragmentContainerActivity.start(this, PublishPostFragment.class);
    }

}
