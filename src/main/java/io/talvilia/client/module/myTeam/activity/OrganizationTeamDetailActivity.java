/*
 * Shows one organization read-only. onCreate binds the views, reads "organization_id" from the
 * intent and starts the request. OrganizationDetailCallback writes the result into company and
 * calls clearCache, which loads the logo thumbnail and fills the text fields and the tag layout.
 * Tags flow from the company's string list into TagBean objects kept in tags, and from there into
 * the adapter.
 */
package io.talvilia.client.module.myTeam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.Company;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.module.myTeam.adapter.OrgTagAdapter;
import io.talvilia.client.util.ImageUrlUtils;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.view.flowTag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizationTeamDetailActivity extends BaseCompatActivity {
  @BindView(R.id.toolbar) RelativeLayout toolbar;
  @BindView(R.id.iv_team_logo) ImageView iv_team_logo;
  @BindView(R.id.tv_description) TextView tv_description;
  @BindView(R.id.tv_team_name) TextView tv_team_name;
  @BindView(R.id.tv_full_name) TextView tv_full_name;
  @BindView(R.id.tv_website) TextView tv_website;
  @BindView(R.id.tv_location) TextView tv_location;
  @BindView(R.id.tv_introduction) TextView tv_introduction;
  @BindView(R.id.tv_phone) TextView tv_phone;
  @BindView(R.id.ftl_tag) FlowTagLayout ftlTag;

  /**
   * Package-private so OrganizationDetailCallback can assign it; null until a successful response
   * arrives.
   */
  Company company;
  private OrgTagAdapter tagAdapter;
  private List<TagBean> tags;
  private String organizationId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_organization_team_detail);

    ButterKnife.bind(this);

    // A missing extra gives null, which is passed to the request unchanged.
    organizationId = getIntent().getStringExtra("organization_id");

    setTitle(toolbar, CustomerApplication.getStringById(R.string.org_team));
    loadCompany(organizationId);
  }

  /**
   * Shows the loading indicator before enqueueing; the callback closes it on every outcome.
   */
  private void loadCompany(String organizationId) {
    showLoading();
    getApiService().getOrganization(organizationId)
        .enqueue(new OrganizationDetailCallback(this));
  }

  /**
   * Fills every field from the loaded company. It does nothing while company is null, e.g. before
   * the response arrives or when the body was empty, nor once the screen is closing.
   */
  final void clearCache() {
    if (company != null && !isFinishing()) {
      Glide.with(this)
          .load(ImageUrlUtils.buildSizedThumbnailUrl(company.getLogo(), ImageOptions.ImageSize.SMALL))
          .placeholder(R.drawable.placeholder)
          .into(iv_team_logo);

      TextViewUtils.setTextOrHide(tv_description, company.getDescription(), false);
      TextViewUtils.setText(tv_team_name, company.getName());
      TextViewUtils.setText(tv_full_name, company.getFull_name());
      TextViewUtils.setText(tv_introduction, company.getNotes());
      // A null location would make location.name throw, so the field is set with null instead.
      SpacesModel.LocationModel location = company.getLocation();
      if (location != null) {
        TextViewUtils.setText(tv_location, location.name);
      } else {
        TextViewUtils.setText(tv_location, null);
      }
      TextViewUtils.setText(tv_website, company.getWebsite());
      TextViewUtils.setText(tv_phone, company.getContacts_phone());

      setTags(company.getTag_list());
      updateTagLayout();
    }
  }

  /**
   * Reuses the same list across loads, clearing it first. A null or empty input leaves tags empty;
   * otherwise each string becomes one TagBean, so ["a","b"] gives two beans in that order.
   */
  private void setTags(List<String> strings) {
    if (tags == null) {
      tags = new ArrayList<>();
    } else {
      tags.clear();
    }
    if (strings != null && strings.size() > 0) {
      TagBean bean;
      for (String tag : strings) {
        bean = new TagBean(tag);
        tags.add(bean);
      }
    }
  }

  /**
   * On the first call the adapter is created and filled with addTags, and the layout's visibility
   * is left as it was. Only later calls swap the data with setTags and hide the layout when there
   * are no tags.
   */
  private void updateTagLayout() {
    if (tagAdapter == null) {
      // 新建并配置Adapter
      tagAdapter = new OrgTagAdapter(this, false);
      ftlTag.setTagCheckedMode(0);
      ftlTag.setAdapter(tagAdapter);
      tagAdapter.addTags(tags);
    } else {
      tagAdapter.setTags(tags);
      if (tags == null || tags.size() < 1) {
        ftlTag.setVisibility(View.GONE);
      } else {
        ftlTag.setVisibility(View.VISIBLE);
      }
    }
  }
}
