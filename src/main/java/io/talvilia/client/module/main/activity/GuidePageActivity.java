/*
 * Inflates activity_guide_page and has ButterKnife bind its ViewPager field. Binding must follow
 * setContentView so the lookup can find the pager.
 */
package io.talvilia.client.module.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;

public class GuidePageActivity extends BaseCompatActivity {

    @BindView(R.id.vp_gulid) ViewPager vpGulid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);

    }


}
