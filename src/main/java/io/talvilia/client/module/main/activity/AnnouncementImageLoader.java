package io.talvilia.client.module.main.activity;

import android.content.Context;
import android.widget.ImageView;

import io.talvilia.client.model.AnnouncementsModel;

//公告图片加载
class AnnouncementImageLoader extends com.youth.banner.b.a_2 {
  AnnouncementImageLoader(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override
  public void a(
    Context p0, Object p1, ImageView p2
  ){
  String url = ((AnnouncementsModel)p1).image;
  com.bumptech.glide.e_2.b(p0).a(url).a(p2);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
