/*
 * Lists enterprise service providers in tabs, one per service category fetched from the server.
 * onCreate binds views, hides the tab indicator, attaches an adapter over the initially empty
 * categories list and starts the request. ServiceProviderSubscriber then refills categories on the
 * main thread, notifies the adapter and shows the indicator when the stream completes. The
 * toolbar's right-hand action opens the order screen, and each page is a
 * ServiceProviderListFragment that receives its category model and index.
 */
package io.talvilia.client.module.serviceProvider.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.model.ServiceCategoryModel;
import io.talvilia.client.module.serviceProvider.fragment.ServiceProviderListFragment;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.DeviceInfo;
import io.talvilia.client.main.MainUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderActivity extends BaseCompatActivity {

    /**
     * These fields, like pagerAdapter and categories, are package-private because the generated
     * unbinder assigns them and ServiceProviderSubscriber reads them directly.
     */
    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    private IndicatorViewPager indicatorHelper;
    ServiceProviderPagerAdapter pagerAdapter;
    /**
     * Starts as an empty list rather than null, so the adapter reports zero pages until the first
     * response arrives. The subscriber clears and refills this same list.
     */
    List<ServiceCategoryModel> categories = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_provider_activity);
        ButterKnife.bind(this);
        MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
        // The indicator stays hidden until ServiceProviderSubscriber.onCompleted. After onError it
        // is not shown.
        mIndicator.setVisibility(View.GONE);

        mViewPager.setOffscreenPageLimit(2);
        indicatorHelper = new IndicatorViewPager(mIndicator, mViewPager);
        pagerAdapter = new ServiceProviderPagerAdapter(getSupportFragmentManager());
        indicatorHelper.setAdapter(pagerAdapter);
        // The adapter must be attached before this call, since the subscriber calls
        // pagerAdapter.notifyDataSetChanged when the result arrives.
        loadCategories();
        initToolbar();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initToolbar() {
        setTitleWithLeftText(toolbar, "", getResources().getString(R.string.enterprise_serve), getResources().getString(R.string.my_order));
    }

    @Override
    public void onTitleTitleRightClick(View v) {
        super.onTitleTitleRightClick(v);
        ActivityLauncher.startServiceOrder(this, new Intent());
    }

    private void loadCategories() {
        // The request runs on the io scheduler and results arrive on the Android main thread,
        // where the subscriber touches views and the adapter. showLoading is matched by
        // dismissLoading in both onCompleted and onError.
        showLoading();
        ApiClient.createRxService(ApiService.class)
                .getServiceCategories()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ServiceProviderSubscriber(this));
    }

    class ServiceProviderPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public ServiceProviderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With categories initialised to an empty list, this is its size. For example, it is 4
            // after a response of three categories plus the prepended top entry.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = ServiceProviderActivity.this.getLayoutInflater().inflate(R.layout.service_provider_tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(categories.get(position).name);
            // Label width is the measured text width times 1.3, truncated, plus the pixel value
            // for 8 dp. For example, 40 px of text gives 52 plus that padding.
            textView.setWidth(((int) (measureTextWidth(textView) * 1.3F)) + DeviceInfo.dpToPx(getApplicationContext(), 8.0F));
            return convertView;
        }

        private int measureTextWidth(TextView textView) {
            int width = 0;
            if (textView != null) {
                Rect bound = new Rect();
                String tv = textView.getText().toString();
                textView.getPaint().getTextBounds(tv, 0, tv.length(), bound);
                width = bound.left + bound.width();
            }
            return width;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            ServiceProviderListFragment fragment = new ServiceProviderListFragment();
            Bundle bundle = new Bundle();
            // Page 0 receives the locally built top-serve model, which has only its name set.
            // Later pages get the server's categories in order.
            ServiceCategoryModel model = categories.get(position);
            bundle.putSerializable(ServiceProviderListFragment.categoryTag, model);
            bundle.putSerializable("position", position);
            fragment.setArguments(bundle);

            return fragment;
        }
    }


}
