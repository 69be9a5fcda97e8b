/*
 * Wires the team edit screen. Eight views are stored on the activity, and seven clickable rows
 * each get a debounced listener that calls the matching OnClick method on the activity. Each
 * lookup throws when its view is missing, and the quoted text only labels that error. The row
 * views are kept in this binder's own fields, not on the activity.
 */
package io.talvilia.client.module.myTeam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.flowTag.FlowTagLayout;

public class MyTeamEditActivityUnbinder<T extends MyTeamEditActivity> implements Unbinder {
  protected T target;

  private View teamHeadView;

  private View teamNameView;

  private View teamFullNameView;

  private View introductionView;

  private View detailView;

  private View industryView;

  private View tagView;

  public MyTeamEditActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", RelativeLayout.class);
    target.ivLOGO = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivLOGO'", ImageView.class);
    target.tvTeamName = finder.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamFullName = finder.findRequiredViewAsType(source, R.id.tv_team_full_name, "field 'tvTeamFullName'", TextView.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvIndustry = finder.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ftlTag = finder.findRequiredViewAsType(source, R.id.ftl_tag, "field 'ftlTag'", FlowTagLayout.class);
    // findRequiredView returns a plain View, which is enough because the row only needs
    // setOnClickListener; every listener receives this binder and the activity.
    teamHeadView = finder.findRequiredView(source, R.id.rl_team_head, "method 'OnClickTeamHead'");
    teamHeadView.setOnClickListener(new TeamHeadClickListener(this, target));
    teamNameView = finder.findRequiredView(source, R.id.rl_team_name, "method 'OnClickTeamName'");
    teamNameView.setOnClickListener(new TeamNameClickListener(this, target));
    teamFullNameView = finder.findRequiredView(source, R.id.rl_team_full_name, "method 'OnClickTeamFullName'");
    teamFullNameView.setOnClickListener(new TeamFullNameClickListener(this, target));
    introductionView = finder.findRequiredView(source, R.id.rl_introduction, "method 'OnClickIntroduction'");
    introductionView.setOnClickListener(new IntroductionClickListener(this, target));
    detailView = finder.findRequiredView(source, R.id.rl_detail, "method 'OnClickDetail'");
    detailView.setOnClickListener(new DetailClickListener(this, target));
    industryView = finder.findRequiredView(source, R.id.rl_industry, "method 'OnClickIndustory'");
    industryView.setOnClickListener(new IndustryClickListener(this, target));
    tagView = finder.findRequiredView(source, R.id.rl_tag, "method 'OnClickFtlTag'");
    tagView.setOnClickListener(new TagClickListener(this, target));

  }

  @Override
  public void unbind() {
    // Drops only the target reference; the seven listeners stay attached to their rows and keep
    // their own reference to the activity.
    target = null;
  }
}
