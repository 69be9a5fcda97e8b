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
    AdapterView<?> parent, View view, int position, long id
  ) {
    MainUtil.openModuleEntry(activity, activity.orgAppModules.get(position));
    MobclickManager.moduleService(activity);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
