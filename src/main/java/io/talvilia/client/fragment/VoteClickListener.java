/*
 * Votes for the post: the votes button gets its voted background at once, then the fragment is
 * asked to vote on this post.
 */
package io.talvilia.client.fragment;

import android.view.View;

import io.talvilia.client.R;

/**
 * Votes for the post.
 */
class VoteClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    VoteClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.votes.setBackgroundResource(R.drawable.votes_icon_selector_1);
        holder.fragment.vote(holder.post.id);
    }
}
