/*
 * Shows password settings: a toggle that mirrors the cached skip_set flag and a row that opens
 * ChangePasswordFragment in mode 1 to set a new password. The toggle's state is loaded from cache
 * before PasswordSetUpToggleListener is attached, and that listener decides whether a flip may be
 * saved. Binding must come first, since it fills the view fields used here.
 */
package io.talvilia.client.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

public class PasswordSetUpFragment extends CustomerBaseFragment {



    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.rl_change_password)
    RelativeLayout rl_change_password;

    @BindView(R.id.toggle_button)
    public ToggleButton toggle_button;

    private Boolean skipSet = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_set_up, null);
        ButterKnife.bind(this, view);

        skipSet = cache.getBoolean("skip_set");
        initToolbar();

        // setChecked does not fire an OnClickListener, and the listener is attached only
        // afterwards, so loading the saved state writes nothing back to cache.
        toggle_button.setChecked(skipSet);
        toggle_button.setOnClickListener(new PasswordSetUpToggleListener(PasswordSetUpFragment.this));
        return view;
    }

    public void initToolbar(){
        setTitle(mToolBar, CustomerApplication.getStringById(R.string.psd));
    }

    @OnClick(R.id.rl_change_password)
    public void changePassword( View v){

        Bundle bundle = new Bundle();
        // Source 1 makes ChangePasswordFragment ask for a new password twice instead of checking
        // the old one.
        bundle.putInt("source",1);
        FragmentContainerActivity.startWithArguments(getActivity(), ChangePasswordFragment.class,bundle);
    }

}
