/*
 * Binds MyInfoActivity's views for ButterKnife. The constructor looks up each required view
 * through the Finder and assigns the typed ones to the target's fields. It also attaches debounced
 * click listeners to the head, sex, birthday and introduction rows, keeping those row views in its
 * own fields. unbind only drops the target reference, so the listeners stay on their views.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class MyInfoActivityBinding<T extends MyInfoActivity> implements Unbinder {
 protected T target;
 private View RlSex;
 private View RlTeamHead;
 private View RlBirthday;
 private View TlIntroduction;

 public MyInfoActivityBinding(T target, Finder finder, Object source) {
  super();
  this.target = target;
  // findRequiredViewAsType throws, naming the quoted field, when an id is absent or the view has
  // another type, so the layout must hold every id.
  target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", RelativeLayout.class);
  target.ivUserHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field \'ivUserHead\'", ImageView.class);
  target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_name, "field \'tvUserName\'", TextView.class);
  target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field \'tvSex\'", TextView.class);
  target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field \'tvBirthday\'", TextView.class);
  target.tvCompayName = finder.findRequiredViewAsType(source, R.id.tv_compay_name, "field \'tvCompayName\'", TextView.class);
  target.tvIntroductionContent = finder.findRequiredViewAsType(source, R.id.tv_introduction_content, "field \'tvIntroductionContent\'", TextView.class);
  // Each row listener receives this binding and the target, and calls the target method named in
  // the description string.
  View view = finder.findRequiredView(source, R.id.rl_team_head, "method \'onClickHead\'");
  this.RlTeamHead = view;
  view.setOnClickListener(new HeadClickListener(this, target));
  view = finder.findRequiredView(source, R.id.rl_sex, "method \'onClickSex\'");
  this.RlSex = view;
  view.setOnClickListener(new SexClickListener(this, target));
  view = finder.findRequiredView(source, R.id.rl_birthday, "method \'onClickBirthday\'");
  this.RlBirthday = view;
  view.setOnClickListener(new BirthdayClickListener(this, target));
  view = finder.findRequiredView(source, R.id.tl_introduction, "method \'onClickIntroduction\'");
  this.TlIntroduction = view;
  view.setOnClickListener(new IntroductionClickListener(this, target));
 }

 @Override
 public void unbind() {
  target = null;
 }
}
