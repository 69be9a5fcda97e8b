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

  public MainActivityBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    this.target.content_main = finder.a(source, R.id.ll_content_main, "field 'content_main'", LinearLayout.class);
    this.target.ll_main = finder.a(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    this.target.rl_open_dialog = finder.a(source, R.id.rl_open_dialog, "field 'rl_open_dialog'", RelativeLayout.class);
    this.target.blurring_view = finder.a(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    this.target.tv_anim_content = finder.a(source, R.id.tv_anim_content, "field 'tv_anim_content'", TextView.class);
    this.target.circleRotate = finder.a(source, R.id.cr_anim, "field 'circleRotate'", WSCircleRotate.class);
    this.target.openSuccess = finder.a(source, R.id.iv_open_uccess, "field 'openSuccess'", ImageView.class);
    this.target.memberApps = finder.a(source, R.id.member_apps, "field 'memberApps'", NoScrollGridView.class);
    this.target.orgApps = finder.a(source, R.id.org_apps, "field 'orgApps'", NoScrollGridView.class);
    this.target.toolbar = finder.a(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    this.target.openDoorName = finder.a(source, R.id.open_door_name, "field 'openDoorName'", TextView.class);
    this.target.openDoorButton = finder.a(source, R.id.open_door_button, "field 'openDoorButton'", TextView.class);
    this.target.banner = finder.a(source, R.id.ad_carousel, "field 'banner'", Banner.class);
    this.target.appBar = finder.a(source, R.id.app_bar_main, "field 'appBar'");
  }
}
