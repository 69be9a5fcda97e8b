/*
 * Shows a user's home page. onCreateView binds the name, introduction and introduction-row views
 * and runs setupViews. It then starts a queued request for the user named by the static
 * PersonalHomePageActivity.userId, and the response goes to a HomePageUserCallback holding this
 * fragment.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.module.my.activity.PersonalHomePageActivity;

public class HomePageFragment extends CustomerBaseFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.rel_introduction)
    RelativeLayout rel_introduction;
    final String tag2 = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_fragment, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        // The id is read from PersonalHomePageActivity's static field at this moment, so it must
        // be set before this fragment's view is created.
        fetchUserInfo(PersonalHomePageActivity.userId);
        return view;
    }

    private void fetchUserInfo(String user_id) {
        getApiService().getUser(user_id).enqueue(new HomePageUserCallback(this));
    }

    public void setupViews() {
    }
}
