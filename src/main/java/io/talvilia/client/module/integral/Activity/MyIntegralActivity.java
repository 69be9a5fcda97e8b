/*
 * Shows the organization's point ledger entries for the user account in a vertical XRecyclerView.
 * onCreate reads the organization id and loads the first page. The load callback and the refresh
 * listener both receive this activity, and clearCache puts the current list into the adapter and
 * shows or hides the no-data view. A retry from the no-data view starts again at page 1.
 */
package io.talvilia.client.module.integral.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.Integral;
import io.talvilia.client.module.integral.adapter.MyIntegralAdapter;
import io.talvilia.client.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyIntegralActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rx_my_integral)
    XRecyclerView rx_my_integral;
    @BindView(R.id.rl_no_date)
    RelativeLayout rlNoDate;
    String orgId;
    private MyIntegralAdapter adapter;

    /**
     * Page number sent with each ledger request; it starts at 1 and is reset to 1 on retry.
     */
    int page = 1;

    List<Integral> integrals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        initRecyclerView();
        setTitle(toolbar, CustomerApplication.getStringById(R.string.my_integral));
        orgId = UserSession.getOrganizationId();
        loadIntegrals(orgId);
    }

    void loadIntegrals(String orgId) {
        showLoading();
        HashMap<String, String> options = new HashMap<>();
        // Each request asks for 20 entries of the current page, with customer_type fixed to user.
        options.put("per_page", String.valueOf(20));
        options.put("customer_type", "user");
        options.put("organization_id", orgId);
        options.put("page", String.valueOf(page));
        getApiService().getPointLedgers(options).enqueue(new MyIntegralLoadCallback(this));
    }

    final void clearCache() {
        // The first call creates the adapter around the integrals list; later calls pass the
        // current list to the existing adapter.
        if (adapter == null) {
            adapter = new MyIntegralAdapter(this, integrals);
            rx_my_integral.setAdapter(adapter);
        } else {
            adapter.setIntegrals(integrals);
        }
        // A null or empty list shows the no-data view; one or more entries hide it.
        if (integrals == null || integrals.size() < 1 ){
            setNoDataVisible(rlNoDate, true);
        }else {
            setNoDataVisible(rlNoDate, false);
        }
    }

    @Override
    public void onNoDataRetry() {
        page = 1;
        loadIntegrals(orgId);
    }

    private void initRecyclerView() {
        rx_my_integral.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rx_my_integral.setLoadingListener(new MyIntegralRefreshListener(this));
    }

}
