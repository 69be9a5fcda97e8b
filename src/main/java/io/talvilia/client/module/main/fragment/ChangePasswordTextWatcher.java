/*
 * Acts on the password field each time its text reaches four characters, reading and writing
 * ChangePasswordFragment's fields. In mode 1 the first entry is kept in newPassword and the field
 * cleared for confirmation; a matching second entry is hashed into cache under
 * application_password and the activity finished. In mode 0 the entry is hashed and compared with
 * the stored hash, and a match opens the password settings screen.
 */
package io.talvilia.client.module.main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.PasswordHasher;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class ChangePasswordTextWatcher implements android.text.TextWatcher{

    final ChangePasswordFragment fragment;

    ChangePasswordTextWatcher(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s) {
        // Shorter or longer text is ignored, so each attempt is judged once, at the moment it
        // reaches exactly four characters.
        if(s.length() == 4){
            if(fragment.source == 1){
                if(TextUtils.isEmpty(fragment.newPassword)){
                    fragment.newPassword = s.toString().trim();
                    // Clearing fires this watcher again with length 0, which the check above
                    // ignores; newPassword is now set, so the next four characters count as the
                    // confirmation.
                    fragment.passwordInputView.setText("");
                    fragment.prompt.setText(CustomerApplication.getStringById(R.string.please_confirm_psd));
                    ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.please_confirm_psd));
                }else{

                    fragment.confirmPassword = s.toString().trim();
                    if(fragment.newPassword.equals(fragment.confirmPassword)){
                        // Only the hash is stored, so mode 0 must hash the entry the same way
                        // before comparing.
                        fragment.cache.put("application_password", PasswordHasher.hash(s.toString().trim()));
                        fragment.getActivity().finish();

                    }else{
                        // newPassword is kept and the field is not cleared: for 1234 then 1243,
                        // editing the entry back to four characters compares it with 1234 again.
                        ToastUtils.showInfo(fragment.getActivity(),CustomerApplication.getStringById(R.string.twice_psd_not_same));
                    }
                }

            }else if(fragment.source == 0){
                // Example: typing 1234 passes only if hash("1234") equals the hash saved when the
                // password was set.
                if(fragment.savedPassword.equals(PasswordHasher.hash(s.toString().trim()))){

                    fragment.getActivity().finish();

                    // finish only marks the activity to close, so getActivity still returns it
                    // here for starting the settings screen.
                    FragmentContainerActivity.start(fragment.getActivity(),PasswordSetUpFragment.class);
                }else{
                    ToastUtils.showInfo(fragment.getActivity(),CustomerApplication.getStringById(R.string.psd_error_reinput));
                }
            }
        }
    }

}
