/*
 * Binds seventeen views of the post details layout to fields of a PostsDetailsFragment by resource
 * id through a ButterKnife Finder. The ids are the same ones bound for a list row except the
 * category label and its line, which are not looked up here. Everything is bound in the
 * constructor; unbind only forgets the fragment reference.
 */
package io.talvilia.client.module.posts.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

/**
 * Generic over the fragment type, so a subclass of PostsDetailsFragment can reuse these lookups.
 */
public class PostsDetailsFragmentUnbinder<T extends PostsDetailsFragment> implements Unbinder {

  protected T target;

  public PostsDetailsFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong type fails the binding, with the quoted field name in
    // the message.
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The details layout must place a NoScrollGridView, or a subclass, at img_list.
    target.imgList = finder.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", NoScrollGridView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.votes = finder.findRequiredViewAsType(source, R.id.votes, "field 'votes'", ImageView.class);
    target.votesCount = finder.findRequiredViewAsType(source, R.id.votes_count, "field 'votesCount'", TextView.class);
    target.comments = finder.findRequiredViewAsType(source, R.id.comments, "field 'comments'", ImageView.class);
    target.commentsCount = finder.findRequiredViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
    target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.votesNumber = finder.findRequiredViewAsType(source, R.id.votes_number, "field 'votesNumber'", TextView.class);
    target.votesList = finder.findRequiredViewAsType(source, R.id.votes_list, "field 'votesList'", LinearLayout.class);
    target.commentsList = finder.findRequiredViewAsType(source, R.id.comments_list, "field 'commentsList'", ListView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
