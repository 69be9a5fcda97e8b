package io.talvilia.client.module.main.activity;

import io.talvilia.client.model.AnnouncementsModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class AnnouncementsCallback implements retrofit2.Callback<List<AnnouncementsModel>> {
  AnnouncementsCallback(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onResponse(
    retrofit2.Call<List<AnnouncementsModel>> p0, retrofit2.Response<List<AnnouncementsModel>> p1
  ) {
    if (p1.isSuccessful()) {
      List<AnnouncementsModel> list = p1.body();
      activity.announcements = list;
      activity.cache.put(activity, "adList", activity.announcements);
      activity.banner.update(activity.announcements);
    } else {
      ErrorDispatcher.dispatchResponseError(activity, p1);
    }
  }
  @Override public void onFailure(
    retrofit2.Call<List<AnnouncementsModel>> p0, Throwable p1
  ) {
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
