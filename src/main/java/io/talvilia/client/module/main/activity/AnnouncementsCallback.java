package io.talvilia.client.module.main.activity;

import io.talvilia.client.model.AnnouncementsModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class AnnouncementsCallback implements retrofit2.Callback<List<AnnouncementsModel>> {
  AnnouncementsCallback(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onResponse(
    retrofit2.Call<List<AnnouncementsModel>> call, retrofit2.Response<List<AnnouncementsModel>> response
  ) {
    if (response.isSuccessful()) {
      List<AnnouncementsModel> list = response.body();
      activity.announcements = list;
      activity.cache.put(activity, "adList", activity.announcements);
      activity.banner.update(activity.announcements);
    } else {
      ErrorDispatcher.dispatchResponseError(activity, response);
    }
  }
  @Override public void onFailure(
    retrofit2.Call<List<AnnouncementsModel>> call, Throwable throwable
  ) {
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
