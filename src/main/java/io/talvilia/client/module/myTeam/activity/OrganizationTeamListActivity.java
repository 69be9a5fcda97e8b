/*
 * Lists organizations in a recycler view with a loading listener. onCreate requests the current
 * page, and OrganizationTeamListCallback and OrganizationTeamListRefreshListener are given the
 * activity to work with organizations, page, showOrganizations and resetPage. Picking an item
 * opens the detail screen with its id.
 */
package io.talvilia.client.module.myTeam.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.Organization;
import io.talvilia.client.module.myTeam.adapter.OrganizationAdapter;
import io.talvilia.client.module.myTeam.callback.OrganizationCallback;
import io.talvilia.client.session.ActivityLauncher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationTeamListActivity extends BaseCompatActivity implements OrganizationCallback {

  @BindView(R.id.toolbar) RelativeLayout toolbar;
  @BindView(R.id.rl_no_data) RelativeLayout rl_no_data;
  @BindView(R.id.rl_org) XRecyclerView rl_org;
  private OrganizationAdapter organizationAdapter;
  List<Organization> organizations;
  /**
   * One-based page index sent with each request; resetPage puts it back to 1.
   */
  int page = 1;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_organization_team_list);
    ButterKnife.bind(this);
    setTitle(toolbar, CustomerApplication.getStringById(R.string.org_team));
    clearCache();
  }

  /**
   * Shows the loading indicator and requests page number page with 20 items per page, both sent as
   * strings; for page 2 the options are page=2 and per_page=20.
   */
  final void clearCache() {
    showLoading();
    Map<String, String> options = new HashMap<>();
    options.put("page", String.valueOf(page));
    options.put("per_page", String.valueOf(20));
    getApiService().getOrganizations(options).enqueue(new OrganizationTeamListCallback(this));
  }

  final void showOrganizations() {
    // Adapter, layout manager and loading listener are set up only once; later calls just replace
    // the adapter's data.
    if (organizationAdapter == null) {
      organizationAdapter = new OrganizationAdapter(this, this);
      rl_org.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      rl_org.setAdapter(organizationAdapter);
      rl_org.setLoadingListener(new OrganizationTeamListRefreshListener(this));
    }
    organizationAdapter.setOrganizations(organizations);
    // A null or empty list shows the no-data view; otherwise that view is hidden.
    if (organizations == null || organizations.size() < 1) {
      setNoDataVisible(rl_no_data, true);
    } else {
      setNoDataVisible(rl_no_data, false);
    }
  }

  @Override
  public void onOrganizationSelected(Organization organization) {
    // A null selection is ignored.
    if(organization != null) {
      ActivityLauncher.openOrganizationTeamDetail(this, organization.getId());
    }

  }

  final void resetPage() {
    page = 1;
  }
}
