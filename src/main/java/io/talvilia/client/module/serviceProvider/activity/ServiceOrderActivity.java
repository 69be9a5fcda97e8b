/*
 * Shows the user's service orders as swipeable tabs, one per order status. onCreate binds views,
 * sets the title and fills the fixed status list before it attaches the IndicatorViewPager
 * adapter, so the adapter sees all six statuses from its first layout. Each tab label is widened
 * from its measured text. Each page is a new SerivceOrderFragment whose arguments carry its status
 * model and index.
 */
package io.talvilia.client.module.serviceProvider.activity;

import android.annotation.TargetApi;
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
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.model.ServiceCategoryModel;
import io.talvilia.client.model.ServiceOrderStatusModel;
import io.talvilia.client.module.serviceProvider.fragment.SerivceOrderFragment;
import io.talvilia.client.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderActivity extends BaseCompatActivity {

    /**
     * Holds the simple class name of ServiceCategoryModel, which is the same text as the literal
     * key used in getFragmentForPage.
     */
    public static final String CATEGORY_MODEL_NAME = ServiceCategoryModel.class.getSimpleName();

    private List<ServiceOrderStatusModel> statuses;
    private IndicatorViewPager indicatorHelper;
    private ServiceOrderPagerAdapter pagerAdapter;

    /**
     * These fields are non-private so that the generated ServiceOrderActivity_Unbinder can assign
     * them directly from the same package.
     */
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.indicator)
    ScrollIndicatorView indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_provider_activity);
        // Must follow setContentView, because binding looks up the toolbar, indicator and pager in
        // the inflated layout.
        ButterKnife.bind(this);
        initToolbar();

        initStatuses();
        // Keeps one page on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(1);
        indicatorHelper = new IndicatorViewPager(indicator, viewPager);
        pagerAdapter = new ServiceOrderPagerAdapter(getSupportFragmentManager());
        indicatorHelper.setAdapter(pagerAdapter);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initToolbar() {
        setTitle(toolbar, getResources().getString(R.string.my_order));
    }

    /**
     * Each entry pairs a tab label with a status key. The order of entries here is the tab order,
     * and the first entry's key is an empty string.
     */
    private void initStatuses() {
        statuses = new ArrayList<>();
        statuses.add(new ServiceOrderStatusModel("全部订单", ""));
        statuses.add(new ServiceOrderStatusModel("已申请", "requested"));
        statuses.add(new ServiceOrderStatusModel("接单", "request_accepted"));
        statuses.add(new ServiceOrderStatusModel("完成", "completed"));
        statuses.add(new ServiceOrderStatusModel("取消", "canceled"));
        statuses.add(new ServiceOrderStatusModel("拒接", "rejected"));
    }


    private class ServiceOrderPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public ServiceOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return statuses == null ? 0 : statuses.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = ServiceOrderActivity.this.getLayoutInflater().inflate(R.layout.service_provider_tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(statuses.get(position).name);
            // Width is the measured text width times 1.3, truncated, plus the pixel value for 8
            // dp. For example, text measuring 60 px, with 16 px for 8 dp, gives 78 + 16 = 94.
            textView.setWidth(((int) (measureTextWidth(textView) * 1.3F)) + DeviceInfo.dpToPx(getApplicationContext(), 8.0F));
            return convertView;
        }

        /**
         * Returns the right edge of the text's bounding box (left offset plus width), or 0 for a
         * null view. An empty label gives an empty box and so returns 0.
         */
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

            SerivceOrderFragment fragment = new SerivceOrderFragment();
            Bundle bundle = new Bundle();
            // The status model goes under the ServiceCategoryModel key. The index goes under
            // position, boxed to an Integer so it can be stored as Serializable.
            bundle.putSerializable("ServiceCategoryModel", statuses.get(position));
            bundle.putSerializable("position", position);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
}
