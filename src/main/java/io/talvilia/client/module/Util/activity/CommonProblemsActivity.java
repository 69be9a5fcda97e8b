/*
 * Shows one static help screen: a title bar and a text view, both filled from string resources.
 */
package io.talvilia.client.module.Util.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.TextViewUtils;

public class CommonProblemsActivity extends BaseCompatActivity {
    @BindView(R.id.tv_probilems)
    TextView tvProbilems;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problems);
        // Binding has to come after setContentView, because the bound toolbar and text view are
        // looked up in that layout. Before it they would stay null, and the two setter calls below
        // would get null views.
        ButterKnife.bind(this);
        setTitle(toolbar, CustomerApplication.getStringById(R.string.common_problems));
        TextViewUtils.setText(tvProbilems, CustomerApplication.getStringById(R.string.common_problems_content));
    }
}
