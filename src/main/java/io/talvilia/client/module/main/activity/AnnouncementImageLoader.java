package io.talvilia.client.module.main.activity;

import android.content.Context;
import android.widget.ImageView;

import io.talvilia.client.model.AnnouncementsModel;

//公告图片加载
class AnnouncementImageLoader extends com.youth.banner.loader.ImageLoader {
  AnnouncementImageLoader(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override
  public void displayImage(
    Context p0, Object p1, ImageView p2
  ){
  String url = ((AnnouncementsModel)p1).image;
  com.bumptech.glide.Glide.with(p0).load(url).into(p2);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
