/*
 * Dials the provider's contact phone when the call control is tapped. It checks in order: an empty
 * number shows a "no phone number" toast, and a number rejected by CommonUtils.isValidPhoneNumber
 * shows an error toast. A valid number starts an ACTION_CALL intent only if CALL_PHONE is already
 * granted; otherwise it asks for that permission and places no call, so the user must tap again
 * after granting.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.util.ToastUtils;

class CallPhoneClickListener implements View.OnClickListener {
    final ServiceProviderDetailFragment fragment;

    CallPhoneClickListener(ServiceProviderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Validity is computed before the emptiness check, but its result only matters once the
        // number is known to be non-empty.
        boolean phone = CommonUtils.isValidPhoneNumber(fragment.provider.contact_phone);
        if (TextUtils.isEmpty(fragment.provider.contact_phone)) {
            ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.nono_phone_number));
        } else if (!phone) {
            ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.phone_number_error));
        } else {
            if (AndPermission.hasPermission(fragment.getActivity(), new String[]{Manifest.permission.CALL_PHONE})) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + fragment.provider.contact_phone));//直接拨打
                fragment.startActivity(intent);
            } else {
                // Request code 100 identifies this permission request when its result is
                // delivered.
                AndPermission.with(fragment.getActivity()).requestCode(100).permission(new String[]{Manifest.permission.CALL_PHONE}).send();
            }
        }
    }
}
