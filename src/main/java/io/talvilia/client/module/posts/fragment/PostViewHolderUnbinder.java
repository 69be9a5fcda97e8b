/*
 * Binds nineteen views of a post list row to the fields of a PostsListFragment.PostViewHolder,
 * looking each one up by resource id in the given source through a ButterKnife Finder. All binding
 * happens in one pass inside the constructor, so the holder is fully populated as soon as this
 * object exists. unbind only drops this object's reference to the holder; the holder keeps its
 * view fields.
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
 * The type parameter lets a subclass of PostViewHolder be bound with the same lookups; fields a
 * subclass adds are not touched here.
 */
public class PostViewHolderUnbinder<T extends PostsListFragment.PostViewHolder> implements Unbinder {

  protected T target;

  public PostViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing from source or the view has the wrong
    // type, and the quoted string names the field in that failure, so a layout lacking any one of
    // these ids stops the whole binding.
    target.textViewPostCategory = finder.findRequiredViewAsType(source, R.id.post_category, "field 'textViewPostCategory'", TextView.class);
    // The category line is kept as a plain View, so no type is checked for it.
    target.viewPostCategoryLine = finder.findRequiredView(source, R.id.post_category_line, "field 'viewPostCategoryLine'");
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The view at img_list must be the app's NoScrollGridView or a subclass of it for this
    // cast-checked lookup to succeed.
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
