package io.talvilia.client.module.main.activity;

import io.talvilia.client.model.AnnouncementsModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class AnnouncementsCallback implements e.d_2<List<AnnouncementsModel>> {
  AnnouncementsCallback(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void a(
    e.b_2<List<AnnouncementsModel>> p0, e.u<List<AnnouncementsModel>> p1
  ) {
    if (p1.c()) {
      List<AnnouncementsModel> list = p1.d();
      activity.announcements = list;
      activity.cache.put(activity, "adList", activity.announcements);
      activity.banner.b(activity.announcements);
    } else {
      ErrorDispatcher.dispatchResponseError(activity, p1);
    }
  }
  @Override public void a(
    e.b_2<List<AnnouncementsModel>> p0, Throwable p1
  ) {
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
