/*
 * Edits an organization profile that arrives as the "company" extra. Tapping a field launches a
 * helper screen for a result: text input, industry chooser, label selector or photo menu.
 * onActivityResult dispatches on request codes 3, 4, 5 and 6 and writes each result into the views
 * and into company or the industry field. Save either uploads a newly picked logo first (an upload
 * token request, then uploadLogoToQiniu) or goes straight to submitCompany, which builds the
 * update from the current text views, tags and industry.
 */
package io.talvilia.client.module.myTeam.activity;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.bean.Company;
import io.talvilia.client.bean.Industry;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.listener.TagListener;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.PhotoMenuActivity;
import io.talvilia.client.module.myTeam.adapter.TagAdapter;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.ImageUrlUtils;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.view.flowTag.FlowTagLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamEditActivity extends BaseCompatActivity implements TagListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolBar;

    @BindView(R.id.iv_team_logo)
    ImageView ivLOGO;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_full_name)
    TextView tvTeamFullName;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ftl_tag)
    FlowTagLayout ftlTag;

    /**
     * Must be non-null after clearCache; text edits and tag changes are written back into this
     * object.
     */
    Company company;
    /**
     * Kept apart from company: the chooser result updates only this field, and submitCompany sends
     * this field's id.
     */
    private Industry industry;

    private List<TagBean> tags;
    private TagAdapter tagAdapter;
    /**
     * Requires a non-null "company" extra, because getIndustry is called on it without a check.
     */
    private void clearCache() {
        company = (Company) getIntent().getSerializableExtra("company");
        industry = company.getIndustry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_edit);
        ButterKnife.bind(this);
        setTitleWithLeftText(toolBar, "", CustomerApplication.getStringById(R.string.my_team), CustomerApplication.getStringById(R.string.save));
        // Must run after ButterKnife.bind and before populateViews, which reads company and the
        // bound views.
        clearCache();
        populateViews();
    }

    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        // logoUri is set only by a photo result; when one exists, the save goes through the upload
        // path, and otherwise it submits without a logo.
        if (logoUri != null) {
            uploadLogo(logoFile);
        } else {
            submitCompany(company.id);
        }
    }

    private void populateViews() {
        if (company == null) {
            return;
        }
        // A freshly picked local photo is previewed cropped to a circle; otherwise the company's
        // remote SMALL thumbnail is shown.
        if (logoUri != null) {
            Glide.with(this).load(logoUri).error(R.drawable.head).transform(new CircleTransform(this)).into(ivLOGO);
        } else {
            Glide.with(this).load(ImageUrlUtils.buildSizedThumbnailUrl(company.getLogo(), ImageOptions.ImageSize.SMALL)).error(R.mipmap.ic_default_head).into(ivLOGO);
        }
        TextViewUtils.setText(tvTeamName, company.getName());
        TextViewUtils.setText(tvTeamFullName, company.getFull_name());
        TextViewUtils.setText(tvIntroduction, company.getNotes());
        TextViewUtils.setText(tvDetail, company.getDescription());
        // This local variable shadows the field, so the industry text shown here comes from
        // company, not from the industry field.
        Industry industry = company.getIndustry();
        if (industry != null) {
            TextViewUtils.setText(tvIndustry, industry.getName());
        }
        updateTags(company.getTag_list());
        refreshTagAdapter();

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.iv_team_logo})
    public void OnClickTeamHead() {
        PhotoMenuActivity.start(this, 1, 6);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_team_name})
    public void OnClickTeamName() {
        String teamName = tvTeamName.getText().toString().trim();
        ActivityLauncher.openInput(this, CustomerApplication.getStringById(R.string.my_t_name), 1, 1, teamName);

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_team_full_name})
    public void OnClickTeamFullName() {
        String teamFullName = tvTeamFullName.getText().toString().trim();
        ActivityLauncher.openInput(this, CustomerApplication.getStringById(R.string.my_t_full_name), 1, 2, teamFullName);

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_introduction})
    public void OnClickIntroduction() {
        String introduction = tvIntroduction.getText().toString().trim();
        ActivityLauncher.openInput(this, CustomerApplication.getStringById(R.string.my_t_introduction), 5, 3, introduction);

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_detail})
    public void OnClickDetail() {
        String detail = tvDetail.getText().toString().trim();
        ActivityLauncher.openInput(this, CustomerApplication.getStringById(R.string.my_t_detail), 5, 4, detail);

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_industry})
    public void OnClickIndustory() {
        ActivityLauncher.openChooseIndustry(this, industry);
    }


    @Override
    public void onTagSelected(TagBean tag) {
        // Tapping any single tag opens the label selector with the whole list, just as tapping the
        // tag layout does.
        ActivityLauncher.openSelectLabel(this, tags);
    }

   @SuppressWarnings("unused")
    @OnClick({R.id.ftl_tag})
    public void OnClickFtlTag() {
        ActivityLauncher.openSelectLabel(this, tags);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
           if(requestCode==3){
                //编辑
                int editContentType = data.getIntExtra("edit_content_type", 0);//1：团队名字；2：团队全称；3：团队简介；4：团队详情；
                String content = data.getStringExtra("content");
               // The type echoed back by the input screen picks the field; any other value,
               // including the default 0, changes nothing.
               switch (editContentType){
                   case 1:
                       TextViewUtils.setText(tvTeamName, content);
                       company.setName(content);
                       break;
                   case 2:
                       TextViewUtils.setText(tvTeamFullName, content);
                       company.setFull_name(content);
                       break;
                   // Type 3 updates the view and the company copy, which populateViews refills
                   // the view from.
                   case 3:
                       TextViewUtils.setText(tvIntroduction, content);
                       company.setNotes(content);
                       break;
                   case 4:
                       TextViewUtils.setText(tvDetail, content);
                       company.setDescription(content);
                       break;
                       }

            }else if (requestCode==4){
                //标签
                tags = (List<TagBean>) data.getSerializableExtra("tags");
                // tags now holds the list returned under "tags"; company's tag_list is rebuilt
                // from it so later redraws and the save see the same tags.
                company.setTag_list(collectTagList());
                refreshTagAdapter();

            }else if (requestCode==6){
                //头像
                if (data != null) {
                    String photoPath = data.getStringExtra(PhotoMenuActivity.EXTRA_PATH);
                    // The URI and the File both point to the same path; the URI drives the preview
                    // and the File is what gets uploaded.
                    logoUri = Uri.fromFile(new File(photoPath));
                    logoFile = new File(photoPath);
                    // Redraws every field from company, not just the logo, and also rebuilds the
                    // tags from company's tag list.
                    populateViews();

                }

            }else if (requestCode==5){
                //行业
                industry = (Industry) data.getSerializableExtra("industry");
                // Only the field and its label change; company's own industry keeps its old value.
                TextViewUtils.setText(tvIndustry, industry.getName());
            }

        }

    }


    /**
     * Both stay null until a photo result arrives, and a non-null logoUri sends the next save
     * through uploadLogo.
     */
    private Uri logoUri;
    private File logoFile;

    /**
     * The parameter shadows the field. This only requests an upload token; TokenRequestCallback
     * receives the file so the upload can continue once the token arrives.
     */
    private void uploadLogo(final File logoFile) {
        showLoading();
        getApiService()
        .getUploadToken()
        .enqueue(new TokenRequestCallback(this, logoFile));
    }
    /**
     * Package-private so the token callback can call it. It uploads through Qiniu's UploadManager,
     * and ImageUploadHandler receives the outcome.
     */
    final void uploadLogoToQiniu(final UserModelInIf userModel, final String token, File logoFile) {
        showLoading();
        // The upload goes to the storage zone, using the token fetched in uploadLogo.
        Configuration config = new Configuration.Builder().zone(io.talvilia.client.api.ApiClient.uploadZone()).build();
        UploadManager manager = new UploadManager(config);
        // The object key combines the user's id with DateUtils.generateTimestampId(); the final
        // null is the upload options argument.
        manager.put(logoFile, userModel.user.id + DateUtils.generateTimestampId(), token, new ImageUploadHandler(this), null);
    }
    /**
     * Turns each string into a TagBean in order, reusing the same list object; null or empty input
     * leaves it empty.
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

    private void refreshTagAdapter() {
        if (tagAdapter == null) {
            // This activity is passed as the TagListener, so a tap on any tag reaches
            // onTagSelected.
            tagAdapter = new TagAdapter(this, false, this);
            ftlTag.setTagCheckedMode(0);
            ftlTag.setAdapter(tagAdapter);
            tagAdapter.setTags(tags);
        } else {
            tagAdapter.setTags(tags);
        }
    }

    /**
     * An empty logo URL means no "logo" parameter is sent.
     */
    private void submitCompany(String id) {
        submitCompany(id, "");
    }

    /**
     * Reads the current text views rather than company and adds only values that are non-empty
     * after trimming, so a cleared field is left out rather than sent empty. For example, name "A"
     * with an empty full name, tags [x, y] and an industry whose id is "5" gives {name=A,
     * tag_list=x,y, industry_id=5}. SaveCompanyCallback handles the response.
     */
    void submitCompany(String id, String logoUrl) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        String name = tvTeamName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        String fullName = tvTeamFullName.getText().toString().trim();
        if (!TextUtils.isEmpty(fullName)) {
            params.put("full_name", fullName);
        }
        String intro = tvIntroduction.getText().toString().trim();
        if (!TextUtils.isEmpty(intro)) {
            params.put("notes", intro);
        }
        if (!TextUtils.isEmpty(logoUrl)) {
            params.put("logo", logoUrl);
        }
        String tagString = collectTagNames();
        if (!TextUtils.isEmpty(tagString)) {
            params.put("tag_list", tagString);
        }
        if (industry != null) {
            params.put("industry_id", industry.id);
        }
        String detail = tvDetail.getText().toString().trim();
        if (!TextUtils.isEmpty(detail)) {
            params.put("description", detail);
        }
        getApiService()
        .updateOrganization(id, params)
        .enqueue(new SaveCompanyCallback(this));

    }

    /**
     * Joins the tag contents with commas and no spaces, so [red, blue] gives "red,blue"; a null or
     * empty list gives "", which submitCompany then leaves out.
     */
    private String collectTagNames() {
        StringBuilder sb = new StringBuilder();
        if (tags != null && tags.size() > 0) {
            for (TagBean tag : tags) {
                if (sb.length() < 1) {
                    sb.append(tag.getContent());
                } else {
                    sb.append(",");
                    sb.append(tag.getContent());
                }
            }
        }
        return sb.toString();

    }

    /**
     * Returns a new list of tag contents in order, which is empty when tags is null or empty.
     */
    private List<String> collectTagList() {
        List<String> tagList = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            for (TagBean tag : tags) {
                tagList.add(tag.getContent());
            }
        }
        return tagList;
    }


}
