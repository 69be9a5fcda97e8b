/*
 * Binds the seventeen views of one post row to the fields of a ServiceProviderHolder, the holder
 * from which PostImageClickListener and PostLongClickListener later read the fragment and the
 * post. Every lookup is required, so binding fails at once if the row layout lacks one of these
 * ids or holds a view of another type there.
 */
package io.talvilia.client.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

public class PersonalCenterPostHolderUnbinder<T extends PersonalCenterPostFragment.ServiceProviderHolder> implements Unbinder {
    protected T target;

    public PersonalCenterPostHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
        target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // imgList is a non-scrolling grid and img a single image view; both are bound for every
        // row, so the row layout must contain both ids whatever the number of pictures.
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
        // Only the holder reference is cleared; the seventeen views stay assigned to the holder's
        // fields.
        target = null;
    }
}
