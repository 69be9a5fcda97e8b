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
    Context context, Object path, ImageView imageView
  ){
  String url = ((AnnouncementsModel)path).image;
  com.bumptech.glide.Glide.with(context).load(url).into(imageView);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
