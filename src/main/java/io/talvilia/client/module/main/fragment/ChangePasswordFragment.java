/*
 * Runs a four-character password screen in one of two modes chosen by the "source" argument: 0
 * checks the stored password before opening the password settings, 1 sets a new password by entry
 * and confirmation. onCreateView reads the stored hash and the skip_set flag from cache, attaches
 * ChangePasswordTextWatcher, then sets up the toolbar. The watcher reads and writes this
 * fragment's package-visible fields directly. In mode 0 with skip_set off, initToolbar opens the
 * settings screen and finishes the activity without asking for a password.
 */
package io.talvilia.client.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.view.PasswordInputView;

public class ChangePasswordFragment extends CustomerBaseFragment {


    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.passwordInputView)
    public PasswordInputView passwordInputView;
    @BindView(R.id.prompt)
    public TextView prompt;

    /**
     * Hash read from cache key application_password; mode 0 compares it with the hash of what the
     * user types.
     */
    String savedPassword;
    /**
     * Filled by the watcher in mode 1: while newPassword is empty, the next four characters count
     * as the first entry rather than a confirmation.
     */
    String newPassword,confirmPassword;

     /**
      * Holds -1 only until onCreateView replaces it; values other than 0 and 1 get no title change
      * and the watcher ignores their input.
      */
     int source = - 1;
    private Boolean skipSet = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password, null);
        ButterKnife.bind(this, view);
        savedPassword = cache.getString("application_password");
        source = (int)getArgumentOrDefault("source",0);
        skipSet =  cache.getBoolean("skip_set");


        // In mode 0 with skip_set off, initToolbar leaves this screen at once, so this watcher
        // never sees input.
        addPasswordWatcher();
        initToolbar();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the soft keyboard on each resume so the password can be typed without tapping
        // the field first.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void initToolbar(){

        if(source == 0){
            //输入密码
            if(skipSet) {
                setTitleWithRightText(mToolBar, CustomerApplication.getContext().getResources().getString(R.string.input_psd)
                        , CustomerApplication.getContext().getResources().getString(R.string.cancel));
            }else {
                //没有开启 skip_set，转到密码设置页
                FragmentContainerActivity.start(getActivity(),PasswordSetUpFragment.class);
                // Finishing right after starting leaves only the settings screen, so no password
                // prompt is shown in this case.
                getActivity().finish();
            }

        }else if(source == 1){
            //修改密码
            setTitle(mToolBar, CustomerApplication.getContext().getResources().getString(R.string.change_password));
            // Asks for the new password; the watcher swaps this for the confirm text after the
            // first entry.
            prompt.setText(CustomerApplication.getContext().getResources().getString(R.string.set_psd));

        }
    }

    @Override
    public void onTitleBarClick(View view) {
        super.onTitleBarClick(view);
        // Any title-bar click closes the screen after the base handling, including the cancel text
        // shown in mode 0.
        getActivity().finish();
    }

    protected void addPasswordWatcher() {
        this.passwordInputView.addTextChangedListener(new ChangePasswordTextWatcher(ChangePasswordFragment.this));
    }


}
