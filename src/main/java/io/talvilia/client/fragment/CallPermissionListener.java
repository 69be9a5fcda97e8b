/*
 * Handles the result of the runtime permission request for calling the reservation's contact: a
 * grant starts a phone call, a permanent denial offers the system settings dialog.
 */
package io.talvilia.client.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

class CallPermissionListener implements PermissionListener {
    final ReservationDetailFragment fragment;

    CallPermissionListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Only request code 100 places the call; grants reported for any other code are ignored.
        if(requestCode == 100){
            Log.d(fragment.tag, "权限设置成功回调: "+grantPermissions);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+fragment.reservation.contacts_phone));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // The settings dialog appears only when some denied permission is marked as always denied;
        // an ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(fragment.getActivity(), deniedPermissions)) {
            // 用AndPermission默认的提示语。
            AndPermission.defaultSettingDialog(fragment.getActivity(), 300).show();
        }

    }

}
