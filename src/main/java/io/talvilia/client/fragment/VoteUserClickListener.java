/*
 * Opens the personal home page of the member who cast one vote; each listener holds the vote it
 * was built for.
 */
package io.talvilia.client.fragment;

import android.content.Intent;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.session.ActivityLauncher;

/**
 * Opens a voter's personal page.
 */
class VoteUserClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;
    final PostModel.Vote vote;

    VoteUserClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder, PostModel.Vote vote) {
        this.holder = holder;
        this.vote = vote;
    }

    @Override
    public void onClick(View view) {
        // An empty new Intent goes along with the voter's user_id; the fragment's context is used,
        // so the fragment must be attached.
        ActivityLauncher.startPersonalHomePage(holder.fragment.getContext(), new Intent(), vote.user_id);
    }
}
