/*
 * Lets the user pick tags from the category list and returns them. Categories come from
 * CategoryTagData, the tags chosen earlier arrive in the "tags" extra, and matching tags are
 * marked chosen before the adapter is built. Taps come back through onTagSelected, which toggles a
 * tag's choose flag under a limit of 20. The save button returns every chosen tag in the "tags"
 * result extra.
 */
package io.talvilia.client.module.myTeam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CategoryTagData;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.SelectLable;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.listener.TagListener;
import io.talvilia.client.module.myTeam.adapter.SelectLabelAdapter;
import io.talvilia.client.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectLabelActivity extends BaseCompatActivity implements TagListener {

  @BindView(R.id.toolbar) RelativeLayout toolbar;
  @BindView(R.id.lv_tag) ListView lv_tag;

  private List<SelectLable> labels;
  private List<TagBean> selectedTags;
  private SelectLabelAdapter labelAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_label);
    ButterKnife.bind(this);

    setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.please_choose_tas),
        CustomerApplication.getStringById(R.string.save));
    labels = CategoryTagData.getCategories();
    // Order matters: selectedTags must be read before markSelectedTags uses it, and the list
    // header is added before setupAdapter attaches the adapter.
    clearCache();
    addListHeader();
    markSelectedTags();
    setupAdapter();
  }

  @SuppressWarnings("unchecked")
  private void clearCache() {
    // Null when the caller passes no "tags" extra; markSelectedTags then marks nothing.
    selectedTags = (List<TagBean>) getIntent().getSerializableExtra("tags");
  }

  private void addListHeader() {
    View view = LayoutInflater.from(this).inflate(R.layout.head_select_lable, null, false);
    lv_tag.addHeaderView(view);
  }

  @Override
  public void onTitleTitleRightClick(View v) {
    super.onTitleTitleRightClick(v);
    // Gathers chosen tags category by category, each in its list order, so the result keeps the
    // on-screen order.
    List<TagBean> tagBeen = new ArrayList<>();
    if (labels != null && labels.size() > 0) {
      for (SelectLable label : labels) {
        List<TagBean> tagBeans = label.getTagBean();
        if (tagBeans != null && tagBeans.size() >= 1) {
          for (TagBean tagBean : tagBeans) {
            if (tagBean.isChoose()) {
              tagBeen.add(tagBean);
            }
          }
        }
      }
    }
    Intent intent = new Intent();
    intent.putExtra("tags", (Serializable) tagBeen);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * The first call builds the adapter over labels; later calls only refresh it, so changed choose
   * flags are redrawn.
   */
  private void setupAdapter() {
    if (labelAdapter == null) {
      labelAdapter = new SelectLabelAdapter(this, labels, this);
      lv_tag.setAdapter(labelAdapter);
    } else {
      labelAdapter.notifyDataSetChanged();
    }
  }

  /**
   * For each earlier selected tag, marks the first tag across all categories with equal content
   * and stops searching for that one; null entries and tags with no match are skipped.
   */
  private void markSelectedTags() {
    boolean flag;
    TagBean tagBean;
    if (selectedTags != null && selectedTags.size() > 0) {
      if (labels != null && labels.size() > 0) {
        for (int i = 0; i < selectedTags.size(); i++) {
          tagBean = selectedTags.get(i);
          if (tagBean != null) {
            flag = false;
            for (int j = 0; j < labels.size() && !flag; j++) {
              SelectLable label = labels.get(j);
              if (label != null) {
                List<TagBean> tagBeans = label.getTagBean();
                if (tagBeans != null && tagBeans.size() >= 1) {
                  for (int k = 0; k < tagBeans.size(); k++) {
                    if (flag) {
                      break;
                    }
                    TagBean bean = tagBeans.get(k);
                    if (bean != null && tagBean.getContent().equals(bean.getContent())) {
                      bean.setChoose(true);
                      flag = true;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onTagSelected(TagBean bean) {
    TagBean change = null;
    boolean flag = false;
    boolean setTouch = true;
    if (labels != null && labels.size() > 0) {
      // Starts at 1 and grows by one per chosen tag scanned, so it passes 20 only once 20 chosen
      // tags exist. With 20 chosen and an unchosen tap, the 20th chosen tag brings it to 21, the
      // toast shows and nothing changes; with 19 chosen it peaks at 20 and the tap goes through.
      int selectNum = 1;
      for (SelectLable label : labels) {
        if (flag) {
          break;
        }
        List<TagBean> tagBeans = label.getTagBean();
        if (tagBeans != null && tagBeans.size() >= 1) {
          for (TagBean tagBean : tagBeans) {
            if (flag) {
              break;
            }
            if (tagBean.isChoose()) {
              selectNum += 1;
            }
            if (selectNum > 20 && !bean.isChoose()) {
              flag = true;
              ToastUtils.showInfo(this, "最多选择20个标签");
              break;
            }
            // Scanning continues after a match, so change ends as the last tag with equal content.
            if (tagBean.getContent().equals(bean.getContent())) {
              change = tagBean;
            }
          }
        }
      }
    }
    // Flips the matched tag's choose flag. When the tapped bean is already chosen the limit check
    // never fires, so it can be cleared even at 20.
    if (change != null && !flag) {
      if (change.isChoose()) {
        setTouch = false;
      }
      change.setChoose(setTouch);
    }
    setupAdapter();
  }
}
