package io.talvilia.client.module.main.activity;

import android.util.Log;

import java.util.List;

/**
 * 权限申请
 */
class MainPermissionCallback implements com.yanzhenjie.permission.PermissionListener {
  MainPermissionCallback(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onSucceed(
    int requestCode, List<String> grantPermissions
  ) {
    if (requestCode == 100) {
      Log.d(activity.tag, "权限设置成功回调: " + grantPermissions);
    }
  }
  @Override public void onFailed(
    int requestCode, List<String> deniedPermissions
  ) {
    //权限设置有权限被拒绝，提示用户需要权限
    if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
      //300是执行setting回调事件标示
      com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity, 300).show();
    }
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
