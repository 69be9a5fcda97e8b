package io.talvilia.client.module.main.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.youth.banner.Banner;

import io.talvilia.client.R;
import io.talvilia.client.view.BlurringView;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.WSCircleRotate;

public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivityBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    this.target.content_main = finder.findRequiredViewAsType(source, R.id.ll_content_main, "field 'content_main'", LinearLayout.class);
    this.target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    this.target.rl_open_dialog = finder.findRequiredViewAsType(source, R.id.rl_open_dialog, "field 'rl_open_dialog'", RelativeLayout.class);
    this.target.blurring_view = finder.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    this.target.tv_anim_content = finder.findRequiredViewAsType(source, R.id.tv_anim_content, "field 'tv_anim_content'", TextView.class);
    this.target.circleRotate = finder.findRequiredViewAsType(source, R.id.cr_anim, "field 'circleRotate'", WSCircleRotate.class);
    this.target.openSuccess = finder.findRequiredViewAsType(source, R.id.iv_open_uccess, "field 'openSuccess'", ImageView.class);
    this.target.memberApps = finder.findRequiredViewAsType(source, R.id.member_apps, "field 'memberApps'", NoScrollGridView.class);
    this.target.orgApps = finder.findRequiredViewAsType(source, R.id.org_apps, "field 'orgApps'", NoScrollGridView.class);
    this.target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    this.target.openDoorName = finder.findRequiredViewAsType(source, R.id.open_door_name, "field 'openDoorName'", TextView.class);
    this.target.openDoorButton = finder.findRequiredViewAsType(source, R.id.open_door_button, "field 'openDoorButton'", TextView.class);
    this.target.banner = finder.findRequiredViewAsType(source, R.id.ad_carousel, "field 'banner'", Banner.class);
    this.target.appBar = finder.findRequiredView(source, R.id.app_bar_main, "field 'appBar'");
  }

  @Override
  public void unbind() {
    target = null;
  }
}
