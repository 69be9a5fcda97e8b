/*
 * Handles taps on the password toggle after Android has already flipped its checked state. Turning
 * it on with no password stored shows a message, switches it back off and opens
 * ChangePasswordFragment in mode 1. The skip_set flag in cache is written only when a password
 * exists, so it stays unchanged until one is set.
 */
package io.talvilia.client.module.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class PasswordSetUpToggleListener implements View.OnClickListener{
    final PasswordSetUpFragment fragment;

    PasswordSetUpToggleListener(PasswordSetUpFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // isChecked is the state after the flip, so true here means the user has just switched it
        // on.
        if(fragment.toggle_button.isChecked() && TextUtils.isEmpty(fragment.cache.getString("application_password"))){
            ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.no_psd_set_psd));

            //turn off the button
            fragment.toggle_button.setChecked(false);
            Bundle bundle = new Bundle();
            bundle.putInt("source",1);
            FragmentContainerActivity.startWithArguments(fragment.getActivity(), ChangePasswordFragment.class,bundle);


        }


        // With no password stored, switching on resets to off and this check fails, so nothing is
        // saved; with a password stored, switching off saves false.
        if( !TextUtils.isEmpty(fragment.cache.getString("application_password"))){
            //设置密码才能修改skip_set状态
            fragment.cache.put("skip_set",fragment.toggle_button.isChecked());
        }
    }
}
