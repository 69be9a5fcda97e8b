/*
 * Switches the vote button to the _1 drawable and shows the stored count plus one, so a stored 5
 * shows as 6. It then passes the post id to the fragment's unvotePost.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

import io.talvilia.client.R;

class VoteClickListener implements View.OnClickListener {

    final PostsListFragment.PostViewHolder holder;

    VoteClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.votes.setBackgroundResource(R.drawable.votes_icon_selector_1);
        holder.votesCount.setText((holder.post.post_votes_count + 1) + "");
        holder.fragment.unvotePost(holder.post.id);
    }

}
