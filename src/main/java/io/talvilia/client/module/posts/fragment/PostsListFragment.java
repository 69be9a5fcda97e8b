/*
 * Shows a pull-to-refresh, load-more list of posts for one category in an XRecyclerView. onCreate
 * fixes the category. onCreateView works out how many voter avatars fit in a row and requests
 * currentPage. loadPosts sends the search, and PostsListLoadCallback receives the reply along with
 * the clear flag. The shared posts list feeds PostAdapter, and updateAdapter attaches or refreshes
 * that adapter and toggles the no-data view. Each PostViewHolder binds one post, including its
 * voter row, its single image or image grid, and a nested CommentAdapter. The other methods send
 * comment, vote and delete requests, each handled by its own callback class.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import io.talvilia.client.R;
import io.talvilia.client.adapter.ImageGridAdapter;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.ImageUrlUtils;
import io.talvilia.client.util.TextHighlighter;
import io.talvilia.client.view.ActionPopupWindow;
import io.talvilia.client.view.DirectMessagesPopWindow;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.RepayDeletePopWindow;
import io.talvilia.client.view.ReplyPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostsListFragment extends CustomerBaseFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private final int pageSize = 28;
    private final int spacing = 8;
    /**
     * Upper bound on voter avatars drawn in one post's row; set in onCreateView and read by
     * bindPost, so it is 0 until a view has been created.
     */
    private int columnCount;
    protected String category;
    /**
     * Backing list for PostAdapter; findPost, getItemCount and updateAdapter all accept a null
     * list.
     */
    protected List<PostModel> posts = new ArrayList<>();

    /**
     * Page sent by loadPosts; onCreateView and onNoDataRetry both request this page with clear
     * set.
     */
    protected int currentPage = 1;
    /**
     * Created once by updateAdapter and kept on the fragment, so a recreated view can reattach it
     * in onCreateView.
     */
    protected PostAdapter adapter;
    protected ActionPopupWindow loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null or this throws. A missing "category" becomes "normal",
        // so category is never null afterwards, which the equals call in loadPosts depends on.
        super.onCreate(savedInstanceState);
        category = getArguments().getString("category");
        if (category == null)
            category = "normal";
    }

    /**
     * Width in pixels of the window manager's default display, read through DisplayMetrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posts_list, container, false);
        ButterKnife.bind(this, view);
        // Width left after subtracting 32dp and 50dp of padding, divided by a 36dp slot and
        // truncated. For example, if dip2px gives 96, 150 and 108 on a 1080px-wide screen, (1080 -
        // 96 - 150) / 108 = 834 / 108 = 7.
        columnCount = (getScreenWidth(this.getActivity()) - DensityUtil.dip2px(this.getContext(), 32.0F) - DensityUtil.dip2px(this.getContext(), 50.0F)) / DensityUtil.dip2px(this.getContext(), 36.0F);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A recreated view gets back the existing adapter and its data right away; on the first
        // creation updateAdapter attaches it later.
        if (adapter != null)
            recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new PostsListRefreshListener(this));
        // Every view creation requests the page again with clear set, so the list is fetched
        // afresh.
        loadPosts(currentPage, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading view before the request. An empty category leaves the filter out entirely.
     * per_page is sent as 10. Both this fragment and clear go to PostsListLoadCallback.
     */
    void loadPosts(final int page, final boolean clear) {
        showLoading();
        Map<String, String> options = new HashMap<>();
        if (!category.equals(""))
            options.put("category", category);
        options.put("page", Integer.toString(page));
        options.put("per_page", Integer.toString(10));
        getApiService().searchPosts(options)
                .enqueue(new PostsListLoadCallback(this, clear));
    }

    /**
     * Linear search by id. It returns null when the list is null or nothing matches. postId must
     * not be null, because equals is called on it.
     */
    PostModel findPost(String postId) {
        if (posts != null)
            for (PostModel post : posts)
                if (postId.equals(post.id))
                    return post;
        return null;
    }

    /**
     * post_comment_id is only sent when parentCommentId is neither null nor empty; otherwise the
     * request carries just the content.
     */
    void postComment(final String postId, String content, String parentCommentId) {
        Map<String, String> options = new HashMap<>();
        options.put("content", content);
        if (!TextUtils.isEmpty(parentCommentId))
            options.put("post_comment_id", parentCommentId);
        getApiService().createPostComment(postId, options)
                .enqueue(new PostCommentCallback(this, postId));
    }

    void votePost(String postId, String commentId) {
        getApiService().deletePostComment(postId, commentId)
                .enqueue(new CommentDeleteCallback(this, postId, commentId));
    }

    final void deletePost(String postId) {
        getApiService().deletePost(postId)
        .enqueue(new PostDeleteCallback(this, postId));
    }

    final void unvotePost(String postId) {
        getApiService().upvotePost(postId)
        .enqueue(new VoteCallback(this, postId));
    }

    /**
     * Takes a vote id rather than a post id and hands it to both downvotePost and
     * CancelVoteCallback.
     */
    final void cancelVote(String voteId) {
        getApiService().downvotePost(voteId)
        .enqueue(new CancelVoteCallback(this, voteId));
    }

    /**
     * The first call creates the adapter and attaches it, which triggers a full bind; later calls
     * only notify. A null or empty posts list shows rlNoData, and any other list hides it.
     */
    final void updateAdapter() {
        if(adapter == null) {
            adapter = new PostsListFragment.PostAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if(posts == null || posts.size() < 1) {
            setNoDataVisible(rlNoData, true);
        } else {
            setNoDataVisible(rlNoData, false);
        }
    }

    /**
     * Single view type: every row is a PostViewHolder inflated from post_item.
     */
    class PostAdapter
            extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPostViewHolder((PostViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPostViewHolder(parent, viewType);
        }

        public PostViewHolder createPostViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity())
                    .inflate(R.layout.post_item, parent, false);
            return new PostViewHolder(v);
        }

        public void bindPostViewHolder(PostViewHolder holder, int position) {
            // position comes from getItemCount, so it stays within the list as long as posts is
            // not changed without a notify.
            holder.post = posts.get(position);
            holder.bindPost();
        }

        @Override
        public int getItemCount() {
            return posts == null ? 0 : posts.size();
        }

    }

    /**
     * Recycled across posts, so bindPost must set or reset every widget and listener. Otherwise
     * state from a previous post would show on this row.
     */
    class PostViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {
        final PostsListFragment fragment = PostsListFragment.this;
        DirectMessagesPopWindow voteDialog;
        @BindView(R.id.top)
        TextView top;
        @BindView(R.id.user_icon)
        ImageView userIcon;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.post_category)
        TextView textViewPostCategory;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_list)
        NoScrollGridView imgList;
        @BindView(R.id.comments_list)
        ListView commentsList;
        @BindView(R.id.votes_number)
        TextView votesNumber;
        @BindView(R.id.votes_list)
        LinearLayout votesList;
        @BindView(R.id.more)
        ImageView more;
        @BindView(R.id.votes)
        ImageView votes;
        @BindView(R.id.votes_count)
        TextView votesCount;
        @BindView(R.id.comments)
        ImageView comments;
        @BindView(R.id.comments_count)
        TextView commentsCount;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.post_category_line)
        View viewPostCategoryLine;

        ReplyPopWindow commentDialog;
        public PostModel post;
        RepayDeletePopWindow moreDialog;

        /**
         * Registers this holder as the click listener for the whole item view, then binds the
         * child views by id.
         */
        PostViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(final View view) {

        }

        /**
         * Needs post, post.category, post.votes, post.images and post.comments to be non-null,
         * since equals and size are called on them directly.
         */
        public void bindPost() {
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), content, post.content, 0);
            if (post.category.equals("demand")) {
                textViewPostCategory.setVisibility(View.VISIBLE);
                viewPostCategoryLine.setVisibility(View.VISIBLE);
                textViewPostCategory.setText(CustomerApplication.getStringById(R.string.cooperation_needs));
            } else {
                textViewPostCategory.setVisibility(View.GONE);
                viewPostCategoryLine.setVisibility(View.GONE);
            }
            userName.setText(post.user_name);
            companyName.setText(post.organization_name);
            if(TextUtils.isEmpty(post.location_name)) {
                address.setVisibility(View.GONE);
            } else {
                address.setVisibility(View.VISIBLE);
                address.setText(post.location_name);
            }
            // The top marker is shown only for prioritized posts.
            if (post.prioritized)
                top.setVisibility(View.VISIBLE);
            else
                top.setVisibility(View.GONE);
            date.setText(DateHelper.formatRelativeTime(post.created_at));
            votesCount.setText(String.valueOf(post.post_votes_count));
            commentsCount.setText(String.valueOf(post.post_comments_count));
            Glide.with(getActivity())
                    .load(post.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getActivity())})
                    .error(R.drawable.head)
                    .into(userIcon);
            // Clears the image, grid, voter row and click handlers left over from the previous
            // post this holder showed; the branches below turn back on only what this post needs.
            imgList.setVisibility(View.GONE);
            votesList.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            imgList.setOnItemClickListener(null);
            img.setOnClickListener(null);

            userIcon.setOnClickListener(new UserProfileClickListener(this));
            more.setOnClickListener(new PostMenuClickListener(this));
            // The voter row is filled only when there are voters. With none it stays hidden from
            // the reset above, so the old avatars are never seen.
            int votersCount = post.votes.size();
            if (votersCount > 0) {
                votesList.setVisibility(View.VISIBLE);
                // Removes avatars added for a previous post before adding this post's.
                votesList.removeAllViews();
                // At most columnCount avatars. With 10 voters and columnCount 7, seven 28dp
                // avatars are added, each with an 8dp right margin.
                int maxPerRow = votersCount > columnCount ? columnCount : votersCount;
                for (int i = 0; i < maxPerRow; i++) {
                    ImageView image = new ImageView(getContext());
                    final PostModel.Vote voter = post.votes.get(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 28.0F), DensityUtil.dip2px(getContext(), 28.0F));
                    params.setMargins(0, 0, DensityUtil.dip2px(getContext(), 8.0F), 0);
                    image.setLayoutParams(params);
                    Glide.with(getActivity())
                            .load(voter.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getActivity())})
                            .error(R.drawable.head)
                            .into(image);
                    image.setOnClickListener(new VoterProfileClickListener(this, voter));
                    votesList.addView(image);
                }
                // The count label appears only when votes exceed columnCount. For example, 10 > 7
                // gives "10" plus the fixed suffix, 150 gives the fixed "99+" label, and 5 gives
                // empty text.
                int post_votes_count = post.post_votes_count;
                if (post_votes_count > columnCount) {
                    if (post_votes_count > 99) {
                        votesNumber.setText("99+人赞");
                    } else {
                        votesNumber.setText(post_votes_count + "人赞");
                    }
                } else {
                    votesNumber.setText("");
                }
            }
            // A fresh CommentAdapter is built on every bind so that the nested list shows this
            // post's comments.
            commentsList.setAdapter(new CommentAdapter(getContext(), post.comments));
            comments.setOnClickListener(new ReportPostClickListener(this));
            // The icon and click handler both follow is_voted, so a voted post gets the unvote
            // listener and any other post gets the vote listener.
            if (post.is_voted) {
                votes.setBackgroundResource(R.drawable.votes_icon_selector_1);
                votes.setOnClickListener(new UnvoteClickListener(this));
            } else {
                votes.setBackgroundResource(R.drawable.votes_icon_selector);
                votes.setOnClickListener(new VoteClickListener(this));
            }

            // More than one image goes to the grid, exactly one to the single ImageView, and none
            // hides both.
            if (post.images.size() > 1) {
                img.setVisibility(View.GONE);
                imgList.setVisibility(View.VISIBLE);
                imgList.setAdapter(new ImageGridAdapter(getContext(), post.images));
                imgList.setOnItemClickListener(new ImageItemClickListener(this));
            } else if (post.images.size() == 1) {
                img.setVisibility(View.VISIBLE);
                imgList.setVisibility(View.GONE);
                //进行图片自适应
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                // Height is half the screen width and width wraps the content. On a 1080px screen
                // that gives a 540px-tall view, and the thumbnail is requested at 1080 x 540.
                int screenWidth = DensityUtil.getScreenWidth(getContext());
                linearParams.height = screenWidth / 2;
                linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                img.setLayoutParams(linearParams);
                String largeUrl = post.images.get(0);

                Glide.with(getContext())
                        .load(ImageUrlUtils.buildThumbnailUrl(largeUrl, screenWidth, screenWidth / 2))
                        .error(R.drawable.default_error)
                        .fitCenter()
                        .into(img);
                img.setOnClickListener(new FirstImageClickListener(this));
            } else {
                img.setVisibility(View.GONE);
                imgList.setVisibility(View.GONE);
            }

            // Long-pressing the post text goes to PostLongClickListener.
            content.setOnLongClickListener(new PostLongClickListener(this));
        }

    }

    /**
     * Nested adapter for one post's comments, built per bind. The list must be non-null, because
     * getCount and getItem call it directly.
     */
    class CommentAdapter extends BaseAdapter {
        final PostsListFragment fragment = PostsListFragment.this;
        private List<PostModel.Comment> comments;
        private LayoutInflater inflater;
        ReplyPopWindow menuView;
        RepayDeletePopWindow shareView;
        ActionPopupWindow districtView;


        CommentAdapter(Context context, List<PostModel.Comment> comments) {
            this.comments = comments;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return comments.size();
        }

        public Object getItem(int position) {
            return comments.get(position);
        }

        public long getItemId(int position) {
            // Ids are the positions, so they are not stable when the list changes.
            return position;
        }

        public View getView(int position, View convertView, final ViewGroup parent) {
            final PostModel.Comment comment = comments.get(position);
            // Reuses the recycled row when one is given and inflates comments_item only otherwise.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.comments_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.comments);

            // The text is the author, then either a reply marker and the parent's name or nothing,
            // then ": " and the content. For example, author A replying to B gives A + marker +
            // "B: " + content, and highlight2 becomes "B: ". A top-level comment gives "A: " +
            // content, with highlight1 as "A: ". Only one of the two is set, and the other keeps
            // its initial value.
            StringBuffer sb = new StringBuffer();
            sb.append(comment.user_name);

            String highlight1 = "", highlight2 = "";
            if (!TextUtils.isEmpty(comment.parent_user_name)) {
                sb.append("回复");
                sb.append(comment.parent_user_name);
                sb.append(": ");
                highlight2 = comment.parent_user_name + ": ";
            } else {
                sb.append(": ");
                highlight1 = sb.toString();
            }
            sb.append(comment.content);
            //给字符串中的关键字修改为指定颜色
            SpannableString spannableString = TextHighlighter.highlight(sb.toString(), new String[]{
                    comment.user_name,
                    highlight1,
                    highlight2
            }, CustomerApplication.getStringById(R.string.replay), getResources().getColor(R.color.color_blue_86), getResources().getColor(R.color.text_color_black_153));
            textView.setText(spannableString);
            // Listeners are set again on every call, so a reused row points at the current comment
            // and not the one it showed before.
            convertView.setOnLongClickListener(new CommentLongClickListener(this, comment));
            convertView.setOnClickListener(new CommentClickListener(this, comment));
            return convertView;
        }

    }

    @Override
    public void onNoDataRetry() {
        loadPosts(currentPage, true);
    }

}
