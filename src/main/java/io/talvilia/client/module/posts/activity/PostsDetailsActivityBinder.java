/*
 * Fills PostsDetailsActivity's view fields from the inflated layout in the ButterKnife style. The
 * constructor looks up each view by resource id through the Finder and casts it to the field's
 * widget type. unbind drops the binder's hold on the activity. Every lookup is required, so a
 * missing id or a wrong widget type fails during binding instead of at first use. The constructor
 * must therefore run after source's layout has been inflated.
 */
package io.talvilia.client.module.posts.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

public class PostsDetailsActivityBinder<T extends PostsDetailsActivity> implements Unbinder {
    /**
     * The activity whose fields are assigned; unbind sets this to null.
     */
    protected T target;

    public PostsDetailsActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each description, such as "field 'toolbar'", names the target field in the exception
        // that is raised when the view is absent or of another type.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
        target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // Bound as the custom NoScrollGridView type, so the layout must declare that class for
        // this id.
        target.imgList = finder.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", NoScrollGridView.class);
        target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.votes = finder.findRequiredViewAsType(source, R.id.votes, "field 'votes'", ImageView.class);
        target.votesCount = finder.findRequiredViewAsType(source, R.id.votes_count, "field 'votesCount'", TextView.class);
        target.comments = finder.findRequiredViewAsType(source, R.id.comments, "field 'comments'", ImageView.class);
        target.commentsCount = finder.findRequiredViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
        // This is the only lookup whose id does not follow its field's name: iv_more comes from
        // R.id.more.
        target.iv_more = finder.findRequiredViewAsType(source, R.id.more, "field 'iv_more'", ImageView.class);
        target.votesNumber = finder.findRequiredViewAsType(source, R.id.votes_number, "field 'votesNumber'", TextView.class);
        target.votesList = finder.findRequiredViewAsType(source, R.id.votes_list, "field 'votesList'", LinearLayout.class);
        target.commentsList = finder.findRequiredViewAsType(source, R.id.comments_list, "field 'commentsList'", ListView.class);
    }

    @Override
    public void unbind() {
        // Only the binder's reference is cleared; the activity's fields still hold their views.
        target = null;
    }
}
