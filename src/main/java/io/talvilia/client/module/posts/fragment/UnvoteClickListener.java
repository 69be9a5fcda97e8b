/*
 * Resets the vote button to its default drawable, shows one less than the stored count and asks
 * the fragment to cancelVote for the post.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

import io.talvilia.client.R;

class UnvoteClickListener implements View.OnClickListener {

    final PostsListFragment.PostViewHolder holder;

    UnvoteClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.votes.setBackgroundResource(R.drawable.votes_icon_selector);
        // post_votes_count itself is not changed here, so a stored 5 shows as 4.
        holder.votesCount.setText((holder.post.post_votes_count - 1) + "");
        holder.fragment.cancelVote(holder.post.id);
    }

}
