package io.talvilia.client.module.main.activity;

import android.util.Log;

import io.talvilia.client.R;
import io.talvilia.client.model.AppModulesModel;
import io.talvilia.client.main.MainUtil;

import java.util.List;

//获取所有应用的回调
class AppModulesCallback implements retrofit2.Callback<List<AppModulesModel>> {
  AppModulesCallback(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onResponse(
    retrofit2.Call<List<AppModulesModel>> call, retrofit2.Response<List<AppModulesModel>> response
  ) {
    List<AppModulesModel> appModulesModels = response.body();
    activity.memberAppModules.clear();
    activity.orgAppModules.clear();
    if (appModulesModels != null) {
      activity.cache.put(activity, "appList", appModulesModels);
      activity.memberAppModules.add(new AppModulesModel(activity.getResources().getString(R.string.association), "talvilia://server/community", R.drawable.icon_circle));
      for (AppModulesModel modelModel : appModulesModels) {
        if (MainUtil.isSupportedTalviliaUrl(modelModel.entry_url)) {
          if (modelModel.category.equalsIgnoreCase("member")) {
            activity.memberAppModules.add(modelModel);
          } else if (modelModel.category.equalsIgnoreCase("organization")) {
            activity.orgAppModules.add(modelModel);
          }
        }
      }
    }
    activity.memberAppsAdapter.notifyDataSetChanged();
    activity.orgAppsAdapter.notifyDataSetChanged();
  }
  @Override public void onFailure(
    retrofit2.Call<List<AppModulesModel>> call, Throwable throwable
  ) {
    Log.e(activity.tag, "Failed to get app modules: " + throwable);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
