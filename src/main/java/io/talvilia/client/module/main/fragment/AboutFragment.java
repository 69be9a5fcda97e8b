/*
 * Shows an about screen: the toolbar title joins the "about" and app-name strings, and a text view
 * shows the current-version label followed by the version name from DeviceInfo. Views are injected
 * by ButterKnife inside onCreateView, so the title and version text can only be set after that
 * bind call. The log button carries a click handler that opens the log screen, but onCreateView
 * hides it each time the view is built.
 */
package io.talvilia.client.module.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.DeviceInfo;

public class AboutFragment extends CustomerBaseFragment {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.version_number)
    TextView version_number;

    @BindView(R.id.tv_show_log_btn)
    TextView showlogBtn;

    private Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the resource lookup on the version text below.
        context = getActivity();
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Must run before initToolbar and the setText calls, which read the injected fields and
        // would find them null without it.
        ButterKnife.bind(this, view);
        initToolbar();
        version_number.setText(context.getResources().getString(R.string.current_version) + DeviceInfo.getVersionName(this.getActivity()));
        hideShowlogButton();
        return view;
    }

    public void initToolbar() {
        setTitle(this.toolbar, CustomerApplication.getStringById(R.string.about) + CustomerApplication.getStringById(R.string.app_name));
    }

    private void hideShowlogButton(){
        // GONE takes the button out of the layout, so it uses no space and cannot be tapped.
        showlogBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_show_log_btn)
    public void showlog() {
        ActivityLauncher.openLog(AboutFragment.this.getActivity());
    }
}
