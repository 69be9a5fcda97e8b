package io.talvilia.client.module.main.activity;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.main.MainUtil;

class OrganizationAppClickListener implements AdapterView.OnItemClickListener {
  OrganizationAppClickListener(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onItemClick(
    AdapterView<?> p0, View p1, int p2, long p3
  ) {
    MainUtil.openModuleEntry(activity, activity.orgAppModules.get(p2));
    MobclickManager.moduleService(activity);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
