/*
 * Withdraws the member's vote: the votes button gets its unvoted background at once, then the
 * fragment is asked to cancel the vote on this post.
 */
package io.talvilia.client.fragment;

import android.view.View;

import io.talvilia.client.R;

/**
 * Takes one's vote for the post back.
 */
class VoteCancelClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    VoteCancelClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.votes.setBackgroundResource(R.drawable.votes_icon_selector);
        holder.fragment.cancelVote(holder.post.id);
    }
}
