/*
 * Shows one post with its author, text, images, votes and comments, loaded by the id passed in the
 * launching intent. onCreate binds views, reads posts_id and sizes the vote strip in clearCache,
 * then starts the request. PostDetailCallback later hands the response body to showPost. showPost
 * fills every view and attaches listener objects that hold the activity and the post.
 * CommentsAdapter renders each comment as one highlighted line of text.
 */
package io.talvilia.client.module.posts.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import io.talvilia.client.R;
import io.talvilia.client.adapter.ImageGridAdapter;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.TextHighlighter;
import io.talvilia.client.view.ActionPopupWindow;
import io.talvilia.client.view.DirectMessagesPopWindow;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.RepayDeletePopWindow;
import io.talvilia.client.view.ReplyPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态内容详情
 */
public class PostsDetailsActivity extends BaseCompatActivity {

    ReplyPopWindow reportMenu;
    DirectMessagesPopWindow commentInput;
    ActionPopupWindow shareMenu;

    RepayDeletePopWindow confirmDialog;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.imgList)
    NoScrollGridView imgList;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.votesList)
    LinearLayout votesList;
    @BindView(R.id.votes_number)
    TextView votesNumber;
    @BindView(R.id.commentsList)
    ListView commentsList;
    @BindView(R.id.votes)
    ImageView votes;
    @BindView(R.id.votes_count)
    TextView votesCount;
    @BindView(R.id.comments)
    ImageView comments;
    @BindView(R.id.comments_count)
    TextView commentsCount;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * The number of voter avatars that fit across the screen, set in clearCache. showPost uses it
     * to cap the avatar row and to decide whether to write the vote label.
     */
    private int maxVotesShown;

    private final int avatarSizeDp = 28;
    private final int avatarMarginDp = 8;

    /**
     * Empty until clearCache reads posts_id from the intent. It becomes null if the intent has no
     * such extra, since getStringExtra returns null for a missing key.
     */
    String postId = "";

    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posts_details_fragment);

        // clearCache must run first: it binds the views and sets postId. Without it, loadPost
        // below would send the empty default id.
        clearCache();

        loadPost(postId);
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so a response that reaches showPost after this point returns
        // without touching the views.
        destroyed = true;
        super.onDestroy();
    }

    private void clearCache() {
        ButterKnife.bind(this);

        postId = getIntent().getStringExtra("posts_id");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenW = wm.getDefaultDisplay().getWidth();
        // This is the width left after 32 dp and 50 dp are taken off, split into 36 dp slots by
        // integer division. Example: at 1080 px wide, if the three dp values come to 96, 150 and
        // 108 px, then (1080 - 96 - 150) / 108 = 834 / 108 = 7 avatars.
        maxVotesShown = (screenW - DensityUtil.dip2px(this, 32.0F) -
                DensityUtil.dip2px(this, 50.0F)) /
                DensityUtil.dip2px(this, 36.0F);

    }

    private void initToolbar() {
        setTitle(toolbar, getResources().getString(R.string.invitation_detail));
    }

    /**
     * Asynchronous: this returns at once, and the result reaches showPost later through
     * PostDetailCallback.
     */
    void loadPost(String postId) {
        getApiService().getPostDetails(postId).enqueue(new PostDetailCallback(this));
    }

    final void submitComment(String id, String message, String commentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", message);
        // post_comment_id is added only when commentId is non-empty, so a null or empty commentId
        // leaves the key out of the request map.
        if (!TextUtils.isEmpty(commentId))
            params.put("post_comment_id", commentId);
        getApiService().createPostComment(id, params).enqueue(new PostCommentCallback(this));
    }

    void votePost(String id, String method) {
        getApiService().deletePostComment(id, method).enqueue(new PostCommentCallbackTwo(this));
    }

    void loadVotes(String id) {
        getApiService().deletePost(id).enqueue(new PostCommentCallbackThree(this));
    }

    final void loadComments(String id) {
        getApiService().upvotePost(id).enqueue(new PostVoteCallback(this));
    }


    final void loadImages(final String id) {
        getApiService().downvotePost(id).enqueue(new PostVoteCallbackLogged(this));
    }

    public void showPost(final PostModel post) {
        if (destroyed) {
            return;
        }

        // MoonUtil writes post.content into the content view and passes ALIGN_BOTTOM for the image
        // spans it creates.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), content, post.content, ImageSpan.ALIGN_BOTTOM);

        userName.setText(post.user_name);
        companyName.setText(post.organization_name);
        // A null or empty location hides the address line instead of showing a blank one.
        if (TextUtils.isEmpty(post.location_name)) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText(post.location_name);
        }
        if (post.prioritized) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }

        // A missing created_at clears the date text rather than leaving the earlier text in place.
        if (post.created_at != null) {
            date.setText(DateHelper.formatRelativeTime(post.created_at));
        } else {
            date.setText("");
        }

        // These counts come from the post's count fields, not from the sizes of its votes or
        // comments lists.
        votesCount.setText(String.valueOf(post.post_votes_count));
        commentsCount.setText(String.valueOf(post.post_comments_count));

        Glide.with(this)
                .load(post.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] {new CircleTransform(this)})
                .error(R.drawable.head)
                .into(userIcon);

        // These views are hidden and their listeners cleared first, so that below only the branch
        // matching this post turns one back on. A post with no votes and no images leaves all
        // three hidden.
        imgList.setVisibility(View.GONE);
        votesList.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        imgList.setOnItemClickListener(null);
        img.setOnClickListener(null);
        // Each listener receives the activity and this post, so a click acts on the post that is
        // currently shown.
        userIcon.setOnClickListener(new PostAuthorClickListener(this, post));
        bindMoreButton(post);

        int votesLen = post.votes.size();
        if (votesLen > 0) {
            votesList.setVisibility(View.VISIBLE);
            // Drops avatars added by an earlier call before adding new ones.
            votesList.removeAllViews();
            // Caps the number of avatars at maxVotesShown. With 12 votes and room for 7, avatars 0
            // to 6 are added; with 3 votes, all 3 are added.
            int index = votesLen > maxVotesShown ? maxVotesShown : votesLen;
            for (int i = 0; i < index; i++) {
                ImageView avatarImage = new ImageView(this);
                PostModel.Vote vote = post.votes.get(i);
                // Square 28 dp avatar with an 8 dp right margin, which makes 36 dp per slot, the
                // same slot size used to compute maxVotesShown.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, avatarSizeDp), DensityUtil.dip2px(this, avatarSizeDp));
                params.setMargins(0, 0, DensityUtil.dip2px(this, avatarMarginDp), 0);
                avatarImage.setLayoutParams(params);

                Glide.with(this)
                        .load(vote.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] {new CircleTransform(this)})
                        .error(R.drawable.head)
                        .into(avatarImage);

                avatarImage.setOnClickListener(new VoteAuthorClickListener(this, vote));
                votesList.addView(avatarImage);
            }
            // Uses the post's vote count field, which can differ from the number of avatars. With
            // room for 7, a count of 12 shows "12" plus the vote string, 150 shows "99+" plus it,
            // and 5 leaves the label as it was.
            int voteCount = post.post_votes_count;
            if (voteCount > maxVotesShown) {
                String label = getResources().getString(R.string.vote);
                if (voteCount > 99) {
                    votesNumber.setText("99+" + label);
                } else {
                    votesNumber.setText(voteCount + label);
                }
            }
        }
        // A new adapter is created on each call, over post.comments.
        commentsList.setAdapter(new CommentsAdapter(this, post.comments));
        comments.setOnClickListener(new PostReplyClickListener(this, post));
        // is_voted chooses both the background selector and which of the two listener classes the
        // vote button gets.
        if (post.is_voted) {
            votes.setBackgroundResource(R.drawable.votes_icon_selector_1);
            votes.setOnClickListener(new PostUnvoteClickListener(this, post));
        } else {
            votes.setBackgroundResource(R.drawable.votes_icon_selector);
            votes.setOnClickListener(new PostVoteClickListener(this, post));
        }

        // Two or more images use the grid, and exactly one uses the large image view. With none,
        // both stay hidden from the reset above.
        if (post.images.size() > 1) {
            imgList.setVisibility(View.VISIBLE);
            imgList.setAdapter(new ImageGridAdapter(this, post.images));
            imgList.setOnItemClickListener(new PostImageItemClickListener(this, post));
        } else if (post.images.size() == 1) {
            img.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams cParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            // A single image gets a height of half the screen width and a wrapping width.
            // fitCenter then scales the image into that box and keeps its aspect ratio.
            cParams.height = DensityUtil.getScreenWidth(this) / 2;
            cParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            img.setLayoutParams(cParams);
            Glide
                    .with(this)
                    .load(post.images.get(0))
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.placeholder)
                    .fitCenter()
                    .into(img);
            img.setOnClickListener(new PostFirstImageClickListener(this, post));
        }
        content.setOnLongClickListener(new PostLongClickListener(this, post));
    }

    private void bindMoreButton(final PostModel post) {
        iv_more.setOnClickListener(new PostMoreClickListener(this, post));
    }

    /**
     * Adapter over one post's comments, where index n is comment n. getItemId returns the position
     * itself.
     */
    class CommentsAdapter extends BaseAdapter {

        final PostsDetailsActivity activity = PostsDetailsActivity.this;
        ActionPopupWindow shareMenu;
        ReplyPopWindow reportMenu;
        DirectMessagesPopWindow commentInput;
        RepayDeletePopWindow confirmDialog;
        private LayoutInflater inflater;
        private List<PostModel.Comment> comments;

        /**
         * The inflater comes from ctx, which showPost passes as the activity.
         */
        public CommentsAdapter(Context ctx, List<PostModel.Comment> comments) {
            this.comments = comments;
            this.inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return this.comments.size();
        }

        @Override
        public Object getItem(int position) {
            return this.comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PostModel.Comment comment = this.comments.get(position);
            // A row is inflated only when the list has no view to recycle. A reused row is fully
            // rewritten below.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.comments_item, null);
            }

            TextView commentText = (TextView) convertView.findViewById(R.id.comments);

            final int color_blue86 = getResources().getColor(R.color.color_blue_86);
            final int color_black153 = getResources().getColor(R.color.text_color_black_153);
            String reply = getResources().getString(R.string.replay);

            String voterName = "";
            String parentCommentAuthorName = "";
            // Builds the line as user_name, then either the reply string, parent_user_name and ":
            // ", or just ": ", then the content. Example: Ann replying to Bo with "hi" gives Ann +
            // reply string + "Bo: hi", and a plain comment by Ann gives "Ann: hi".
            StringBuffer comm = new StringBuffer();
            comm.append(comment.user_name);
            if (!TextUtils.isEmpty(comment.parent_user_name)) {
                comm.append(PostsDetailsActivity.this.getResources().getString(R.string.replay));
                comm.append(comment.parent_user_name);
                comm.append(": ");

                parentCommentAuthorName = comment.parent_user_name + ": ";
            } else {
                comm.append(": ");
                voterName = comm.toString();
            }

            // Exactly one of voterName and parentCommentAuthorName is non-empty. In the reply
            // example the array is {Ann, "", "Bo: "}; for a plain comment it is {Ann, "Ann: ",
            // ""}.
            String[] hightLighter = new String[] {comment.user_name, voterName, parentCommentAuthorName};

            comm.append(comment.content);
            // TextHighlighter.highlight receives the full line, these strings, the reply string
            // and the two colors, and produces the styled text.
            commentText.setText(TextHighlighter.highlight(comm.toString(), hightLighter, reply, color_blue86, color_black153));

            // New listeners are attached on every getView call, so a recycled row acts on the
            // comment now at this position.
            convertView.setOnLongClickListener(new CommentLongClickListener(this, comment));
            convertView.setOnClickListener(new CommentMoreClickListener(this, comment));

            return convertView;
        }

    }

}
