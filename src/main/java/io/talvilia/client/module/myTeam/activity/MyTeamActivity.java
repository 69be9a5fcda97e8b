/*
 * Shows the current user's organization: its profile sits in a list header and its employers fill
 * the rows below it. onCreate reads organization_id from the preference cache, inflates the header
 * views and requests the organization. bindCompany renders a loaded Company into the header, tags
 * and employer list. The edit action opens the edit screen with the current company, and a
 * RESULT_OK for request code 7 brings back an updated "company" to rebind. Tapping a row opens a
 * peer-to-peer chat session with that employer, and onEmployerSelected opens the employer's
 * personal home page.
 */
package io.talvilia.client.module.myTeam.activity;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.Company;
import io.talvilia.client.bean.Employer;
import io.talvilia.client.bean.Industry;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.listener.EmployerListener;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.myTeam.adapter.EmployerAdapter;
import io.talvilia.client.module.myTeam.adapter.TagAdapter;
import io.talvilia.client.module.session.fragment.SessionFragment;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.ImageUrlUtils;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.util.cache.PreferenceStore;
import io.talvilia.client.view.flowTag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseCompatActivity implements AdapterView.OnItemClickListener,EmployerListener
 {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.lv_my_team)
    ListView lvMyTeam;
    /**
     * Inflated once in initHeaderViews but added to the ListView only when the employer adapter is
     * first created, so the header does not appear until the first bindEmployers call.
     */
    private View headerView;
    ImageView teamLogo;
    TextView teamName;
    TextView fullName;
    TextView introduction;
    RelativeLayout industryRow;
    TextView industryText;
    FlowTagLayout tagLayout;
    LinearLayout employerTitle;
    TextView description;
    /**
     * Null until a company is assigned; bindCompany returns early while it is null, and the edit
     * action passes it along as it is.
     */
    Company company;

    /**
     * Created on the first updateTags call and then cleared and refilled in place on later calls.
     */
    private List<TagBean> tags;
    private String organizationId;
    private List<Employer> employers;
    private TagAdapter tagAdapter;
    private EmployerAdapter employerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // organizationId has to be read here before loadCompany uses it below; if the cache is
        // unavailable it stays null.
        clearCache();
        ButterKnife.bind(this);
        // The header views must exist before bindCompany writes into them.
        initHeaderViews();
        setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.my_team), CustomerApplication.getStringById(R.string.edit));
        loadCompany(organizationId);
    }

    private void clearCache() {
        PreferenceStore preferenceStore = CustomerApplication.getCache();
        if (preferenceStore != null) {
            organizationId = preferenceStore.getString("organization_id");
        }
    }

    private void initHeaderViews() {
        // Inflated with no parent because the ListView attaches it later through addHeaderView.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_my_team, null, false);
        teamLogo = (ImageView) headerView.findViewById(R.id.iv_team_logo);
        teamName = (TextView) headerView.findViewById(R.id.tv_team_name);
        fullName = (TextView) headerView.findViewById(R.id.tv_full_name);
        introduction = (TextView) headerView.findViewById(R.id.tv_introduction);
        industryRow = (RelativeLayout) headerView.findViewById(R.id.rl_industry);
        industryText = (TextView) headerView.findViewById(R.id.tv_industry);
        tagLayout = (FlowTagLayout) headerView.findViewById(R.id.ftl_tag);
        employerTitle = (LinearLayout) headerView.findViewById(R.id.ll_emplory_title);
        description = (TextView) headerView.findViewById(R.id.tv_description);
    }

    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        ActivityLauncher.openMyTeamEdit(this, company);
    }


    /**
     * Package-private entry point that draws company into every header field and then into the tag
     * flow and employer list; it does nothing while company is null.
     */
    final void bindCompany() {
        if (company ==null){
            return;
        }
        // Loads a SMALL thumbnail of the logo and shows avatar_def if that fails.
        Glide.with(this).load(ImageUrlUtils.buildSizedThumbnailUrl(company.getLogo(), ImageOptions.ImageSize.SMALL)).error(R.drawable.avatar_def).into(teamLogo);
        TextViewUtils.setTextOrHide(description, company.getDescription(), false);
        TextViewUtils.setText(teamName, company.getName());
        TextViewUtils.setText(fullName, company.getFull_name());
        TextViewUtils.setText(introduction, company.getNotes());
        Industry industry = company.getIndustry();
        // With no industry, the industry text keeps whatever it showed before.
        if (industry != null) {
            TextViewUtils.setText(industryText, industry.getName());
        }
        updateTags(company.getTag_list());
        refreshTagAdapter();
        employers = company.getEmployers();
        bindEmployers();
    }

    /**
     * Rebuilds tags as one TagBean per string, in order, so ["A","B"] gives two beans; null or
     * empty input leaves the list empty.
     */
    private void updateTags(List<String> tagContentList) {
        if (tags == null) {
            tags = new ArrayList<>();
        } else {
            tags.clear();
        }
        if (tagContentList != null && tagContentList.size() > 0) {
            for (String tagContent : tagContentList) {
                TagBean tag = new TagBean(tagContent);
                tags.add(tag);
            }
        }

    }

    /**
     * The first call creates the adapter, sets checked mode 0, attaches it and adds the tags;
     * later calls just replace the adapter's tags.
     */
    private void refreshTagAdapter() {
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter(this, false);
            tagLayout.setTagCheckedMode(0);
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.addTags(tags);
        } else {
            tagAdapter.setTags(tags);
        }
    }

    /**
     * The employer title is hidden when the list is null or empty. The first call builds the
     * adapter around the current employers list; later calls only notify the existing adapter.
     */
    private void bindEmployers() {
        if (employers==null||employers.size()<1){
            employerTitle.setVisibility(View.GONE);
        }else{
            employerTitle.setVisibility(View.VISIBLE);
        }
        if (employerAdapter==null){
            employerAdapter = new EmployerAdapter(this,employers,this);
            // The header is added before setAdapter, which older ListView versions require; this
            // also makes the header position 0.
            lvMyTeam.addHeaderView(headerView);
            lvMyTeam.setAdapter(employerAdapter);
            lvMyTeam.setOnItemClickListener(this);
                } else {
            employerAdapter.notifyDataSetChanged();
        }
    }

    private void loadCompany(String organizationId) {
        showLoading();
        getApiService()
        .getOrganization(organizationId)
       .enqueue(new MyTeamLoadCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header was added without data, so tapping it yields null here and is ignored;
        // employer rows return their Employer.
        Object itemAtPosition = parent.getItemAtPosition(position);
        if (itemAtPosition != null) {
            Employer employer = (Employer) itemAtPosition;
            Bundle args = new Bundle();
            // The accid is both the chat session's user name and the key used below to clear that
            // session's unread count.
            args.putString("userName", employer.getAccid());
            args.putString("userIcon", ImageUrlUtils.buildSizedThumbnailUrl(employer.getAvatar(), ImageOptions.ImageSize.MEDIUM));
            args.putString("name", employer.getName());
            FragmentContainerActivity.startWithArguments(this, SessionFragment.class, args);
            NIMClient.getService(MsgService.class).clearUnreadCount(employer.getAccid(), SessionTypeEnum.P2P);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 7:
                    // The returned Company replaces the current one and is redrawn in full.
                    company = (Company) data.getSerializableExtra("company");
                    bindCompany();
                    break;
            }
        }
    }

    @Override
    public void onEmployerSelected(Employer employer) {
        // Opens the employer's home page by id with a fresh, empty Intent.
        ActivityLauncher.startPersonalHomePage(this, new Intent(), employer.id);
    }


}
