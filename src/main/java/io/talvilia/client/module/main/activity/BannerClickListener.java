package io.talvilia.client.module.main.activity;

import android.content.Intent;

import io.talvilia.client.module.Util.activity.WebActivity;
import io.talvilia.client.util.network.NetworkChecker;

// 设置事件 ，轮播图点击；跳转到相应的链接地址
class BannerClickListener implements com.youth.banner.listener.OnBannerClickListener {
  BannerClickListener(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void OnBannerClick(
    int position
  ) {
    if (activity.announcements != null && activity.announcements.size() >= position && NetworkChecker.isNetworkAvailable(activity)) {
      String url = activity.announcements.get(position - 1).link;
      Intent intent = new Intent(activity, WebActivity.class);
      intent.putExtra("url", url);
      activity.startActivity(intent);
    }
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
