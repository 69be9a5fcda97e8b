/*
 * Shows one user's posts as a scrolling list and sends post actions (comment, delete, vote,
 * unvote) to the server. onCreateView binds the views, works out how many voter avatars fit on one
 * row, starts the first load and attaches PostAdapter. onResume reloads the first page. Every
 * request is enqueued with a callback object that receives this fragment, and click handling is
 * given to listener objects that receive a holder or adapter. The shared posts list is what
 * PostAdapter reads by position. ServiceProviderHolder.bind fills each row from one post and
 * builds a CommentAdapter for that post's comments.
 */
package io.talvilia.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import io.talvilia.client.R;
import io.talvilia.client.adapter.ImageGridAdapter;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.my.activity.PersonalHomePageActivity;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DensityUtil;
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

public class PersonalCenterPostFragment extends CustomerBaseFragment {

  @BindView(R.id.recycler_view) XRecyclerView recyclerView;
  @BindView(R.id.no_record) TextView noRecord;

  /**
   * Backs PostAdapter by position and is created empty in onCreateView. Until then getItemCount
   * reports 0 because the field is null.
   */
  List<PostModel> posts;
  PostAdapter postAdapter;

  UserModelInIf currentUser;
  /**
   * Every load asks for page 1 and sends this value as per_page, so the count of posts fetched is
   * set here rather than by a page number. onResume resets it to 10.
   */
  int pageSize = 10;
  private final int votesIconSize = 28;
  private final int votesIconMargin = 8;
  /**
   * Caps how many voter avatars a row draws. It is computed once per view creation from the
   * display width.
   */
  private int maxVotesShown;
  ActionPopupWindow dialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.personal_center_post_fragment, container, false);
    ButterKnife.bind(this, v);

    posts = new ArrayList<>();
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    // The width left after reserving 32dp and 50dp is divided by a 36dp step, which is the 28dp
    // icon plus its 8dp margin. Integer division drops the remainder. For example, at 1080px wide
    // with dip2px giving 96, 150 and 108, the result is (1080-96-150)/108 = 834/108 = 7 avatars.
    maxVotesShown = (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(getContext(), 32) - DensityUtil.dip2px(getContext(),50)) / DensityUtil.dip2px(getContext(),36);

    currentUser = UserSession.getUserModel();

    // The request is enqueued before the adapter exists. Its callback runs later on the main
    // thread, after this method has returned and the adapter has been attached. isFr is false for
    // this first load.
    loadPosts(pageSize + "", false);
    showLoading();

    recyclerView.setPullRefreshEnabled(false);
    recyclerView.setLoadingMoreEnabled(true);
    recyclerView.setLoadingMoreProgressStyle(0);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    postAdapter = new PostAdapter();
    recyclerView.setAdapter(postAdapter);

    bindLoadMore();
    return v;
  }

  @Override public void onResume() {
    super.onResume();
    pageSize = 10;
    // Restores the page size to 10 and reloads with isFr true, so coming back to the screen
    // refetches only the first page.
    loadPosts(pageSize + "", true);
  }

  /**
   * Always requests page "1" and takes the user id from the static
   * PersonalHomePageActivity.userId, so the list is for whichever user that field holds when the
   * call is made.
   */
  void loadPosts(String pageSize, final boolean isFr) {
      Map<String, String> map = new HashMap<>();
      map.put("page", "1");
      map.put("per_page", pageSize);
      map.put("user_id", PersonalHomePageActivity.userId);
      getApiService().searchUserPosts(map)
          .enqueue(new PersonalCenterPostCallback(this, isFr));
    }

  /**
   * With an empty or null previousId the comment goes to the post itself. Otherwise
   * post_comment_id makes it a reply to that comment.
   */
  void sendComment(String postId, String comment, String previousId) {
    Map<String, String> map = new HashMap<>();
    map.put("content", comment);
    if (!TextUtils.isEmpty(previousId)){
      map.put("post_comment_id", previousId);
    }
    getApiService().createPostComment(postId, map).enqueue(
        new PostCommentRefreshCallback(this));
  }

  /**
   * Despite its name, this sends a delete for comment commentId on post postId and passes the
   * result to PostCommentCallback.
   */
  void updateVote(String postId, String commentId) {
    getApiService().deletePostComment(postId, commentId).enqueue(
        new PostCommentCallback(this));
  }

  void deletePost(String postId) {
    getApiService().deletePost(postId)
        .enqueue(new PostCommentReplyCallback(this));
  }

  final void vote(String postId) {
    getApiService().upvotePost(postId)
        .enqueue(new PostVoteAddCallback(this));
  }

  final void cancelVote(String postId) {
    getApiService().downvotePost(postId)
        .enqueue(new PostVoteRemoveCallback(this));
  }

  /**
   * Pull-to-refresh is turned off in onCreateView, so this listener is reached through load-more.
   * It receives the fragment so it can act on its state.
   */
  private void bindLoadMore(){
      recyclerView.setLoadingListener(new PersonalCenterPagingListener(this));
    }

  /**
   * 帖子适配器
   */
  class PostAdapter extends RecyclerView.Adapter<ServiceProviderHolder> {

    /**
     * The layout is inflated against parent with attachToRoot false, as RecyclerView requires, so
     * the row gets the parent's layout params without being added to it.
     */
    @Override public ServiceProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v =
          LayoutInflater.from(getActivity()).inflate(R.layout.post_item, parent, false);
      return new ServiceProviderHolder(v);
    }

    @Override public void onBindViewHolder(ServiceProviderHolder holder, int position) {
      // post must be set before bind() because bind reads every field from it.
      holder.post = posts.get(position);
      holder.bind();
    }

    @Override public int getItemCount() {
      return posts == null ? 0 : posts.size();
    }
  }

  /**
   * 评论适配器(reply for comment)
   */
  class CommentAdapter extends BaseAdapter {
    /**
     * Must not be null: getCount and getView use it without a check, unlike PostAdapter's null
     * guard.
     */
    private List<PostModel.Comment> comments;
    private LayoutInflater inflater;
    ActionPopupWindow actionPopup;
    ReplyPopWindow replyPopup;
    RepayDeletePopWindow deletePopup;
    /**
     * Kept so the comment click listeners, which receive this adapter, can reach the enclosing
     * fragment.
     */
    final PersonalCenterPostFragment fragment = PersonalCenterPostFragment.this;

    public CommentAdapter(Context context, List<PostModel.Comment> comments) {
      this.comments = comments;
      this.inflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
      return comments.size();
    }

    @Override public Object getItem(int position) {
      return comments.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      final PostModel.Comment comment = comments.get(position);
      if (convertView == null) {
        // Rows are inflated without a parent and reused when convertView is passed back. Text and
        // listeners are therefore set again below on every call.
        convertView = inflater.inflate(R.layout.comments_item, null);
      }
      TextView textView = (TextView) convertView.findViewById(R.id.comments);
      StringBuffer sb = new StringBuffer();
      // self holds the "name: " prefix for a top-level comment, and ta holds the "parent: " part
      // for a reply. Whichever does not apply stays "".
      String self = "",ta = "";

      sb.append(comment.user_name);
      // For a reply the text reads user_name, then parent_user_name, then ": ". For example "Ann"
      // replying to "Bo" with "ok" gives "AnnBo: ok" and ta = "Bo: ". For a top-level comment it
      // is "Ann: ok" with self = "Ann: ".
      if (!TextUtils.isEmpty(comment.parent_user_name)){
        sb.append("");
        sb.append(comment.parent_user_name);
        sb.append(": ");
        ta = comment.parent_user_name + ": ";
      }else {
        sb.append(": ");
        self = sb.toString();
      }
      String s[] = {comment.user_name,self,ta};
      sb.append(comment.content);
      // The full line, the name and prefix parts in s, the reply string and two colours are passed
      // to TextHighlighter. Its result is what the row shows.
      CharSequence charSequence = TextHighlighter.highlight(sb.toString(),s, CustomerApplication.getStringById(R.string.replay),getResources().getColor(R.color.color_blue_86),getResources().getColor(R.color.text_color_black_153));
      textView.setText(charSequence);

      // Listeners are rebuilt per call so a recycled row acts on its current comment, not the one
      // it last showed.
      convertView.setOnLongClickListener(new CommentLongClickListener(this, comment));
      convertView.setOnClickListener(new CommentMenuClickListener(this, comment));

      return convertView;
    }
  }

  /**
   * 帖子控件(item)
   */
  class ServiceProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.user_icon) ImageView userIcon;
    @BindView(R.id.top) TextView top;
    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.company_name) TextView companyName;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.comments_count) TextView commentsCount;
    @BindView(R.id.votes_count) TextView votesCount;
    @BindView(R.id.votes_number) TextView votesNumber;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.votes_list) LinearLayout votesList;
    @BindView(R.id.comments_list) ListView commentsList;
    @BindView(R.id.votes_icon) ImageView votes;
    @BindView(R.id.comments_icon) ImageView comments;
    @BindView(R.id.image) ImageView img;
    @BindView(R.id.img_list) NoScrollGridView imgList;
    @BindView(R.id.more) ImageView more;

    /**
     * Lets the row's listener objects, which receive this holder, reach the fragment's request
     * methods.
     */
    final PersonalCenterPostFragment fragment = PersonalCenterPostFragment.this;
    ReplyPopWindow shareMenu;
    RepayDeletePopWindow voteMenu;
    DirectMessagesPopWindow moreMenu;

    public View itemView;
    public PostModel post;

    public ServiceProviderHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;

      ButterKnife.bind(this, itemView);
    }

    /**
     * Called by onBindViewHolder after post is set. Because holders are recycled, every view whose
     * state depends on the post is reset or overwritten here.
     */
    public void bind() {
      itemView.setOnClickListener(this);

      MoonUtil.identifyFaceExpression(NimUIKit.getContext(), content, post.content, 0);
      userName.setText(post.user_name);

      companyName.setText(post.organization_name);
      if (TextUtils.isEmpty(post.location_name)) {
        address.setVisibility(View.GONE);
      } else {
        address.setVisibility(View.VISIBLE);
        address.setText(post.location_name);
      }

      date.setText(DateHelper.formatRelativeTime(post.created_at));
      votesCount.setText(String.valueOf(post.post_votes_count));//点赞的数量
      commentsCount.setText(String.valueOf(post.post_comments_count));//评论的数量

      com.bumptech.glide.Glide.with(getActivity())
          .load(post.user_avatar)
          .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getActivity())})
          .placeholder(R.drawable.placeholder_round)
          .into(userIcon);

      // Hides the optional sections and clears their click listeners first, so a recycled row
      // never keeps images, avatars or listeners from the post it showed before. The branches
      // below turn back on only what this post has.
      imgList.setVisibility(View.GONE);
      votesList.setVisibility(View.GONE);
      img.setVisibility(View.GONE);
      imgList.setOnItemClickListener(null);
      img.setOnClickListener(null);

      //点击更多
      more.setOnClickListener(new PostMenuClickListener(this));

      int voteSize = post.votes.size();
      if (post.votes.size() > 0) {
        votesList.setVisibility(View.VISIBLE);
        // Removing the old avatars first stops them from piling up each time a recycled row is
        // bound again.
        votesList.removeAllViews();
        // Draws at most maxVotesShown avatars. For example, 12 votes with a cap of 7 draws 7.
        if (voteSize > maxVotesShown) {
          voteSize = maxVotesShown;
        }
        for (int i = 0; i < voteSize; ++i) {
          ImageView votesImage = new ImageView(getContext());
          PostModel.Vote vote = post.votes.get(i);
          // Each avatar is a 28dp square with an 8dp right margin. That 36dp step is the divisor
          // used to compute maxVotesShown.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(),votesIconSize), DensityUtil.dip2px(getContext(),votesIconSize));
          params.setMargins(0, 0, DensityUtil.dip2px(getContext(),votesIconMargin), 0);
          votesImage.setLayoutParams(params);
          com.bumptech.glide.Glide.with(getActivity())
              .load(vote.user_avatar)
              .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getActivity())})
              .placeholder(R.drawable.placeholder_round)
              .into(votesImage);
          // The click listener receives the holder and the specific vote, so each avatar acts on
          // its own voter.
          votesImage.setOnClickListener(new VoteUserClickListener(this, vote));
          votesList.addView(votesImage);
        }
        Integer votesCount = Integer.valueOf(post.post_votes_count);//点赞的数量
        // The count label is only written when more votes exist than avatars are drawn. With 12
        // votes and 7 avatars it shows "12". Above 99 it is set to an empty string.
        if (votesCount > voteSize) {
          if (votesCount > 99) {
            votesNumber.setText("");
          } else {
            votesNumber.setText(votesCount + "");
          }
        }
      }

      // A new CommentAdapter is built on every bind. It wraps the post's own comments list.
      CommentAdapter adapter = new CommentAdapter(getContext(), post.comments);
      commentsList.setAdapter(adapter);

      comments.setOnClickListener(new PostReportClickListener(this));

      //点赞或取消点赞
      if (post.is_voted) {
        // The icon and the listener are chosen together from is_voted. A voted post gets the
        // cancel-vote listener, and any other post gets the vote listener.
        votes.setBackgroundResource(R.drawable.votes_icon_selector_1);
        votes.setOnClickListener(new VoteCancelClickListener(this));
      } else {
        votes.setBackgroundResource(R.drawable.votes_icon_selector);
        votes.setOnClickListener(new VoteClickListener(this));
      }

      //显示图片
      if (post.images.size() > 1) {
        // More than one image goes into the grid. An empty image list leaves both image views
        // hidden from the reset above.
        imgList.setVisibility(View.VISIBLE);
        imgList.setAdapter(new ImageGridAdapter(getContext(), post.images));
        imgList.setOnItemClickListener(new PostImageItemClickListener(this));
      } else if(post.images.size() == 1){
        img.setVisibility(View.VISIBLE);
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)img.getLayoutParams();

          // A single image is shown at half the screen width in height, for example 540px on a
          // 1080px screen. Its width wraps and the picture is center-cropped.
          layoutParams.height=DensityUtil.getScreenWidth(getContext())/2;
          layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
          img.setLayoutParams(layoutParams);
          com.bumptech.glide.Glide.with(getContext())
              .load(post.images.get(0)).error(R.drawable.default_error).placeholder(R.drawable.placeholder).centerCrop()
              .into(img);
        img.setOnClickListener(new PostImageClickListener(this));
      }
      //长按
        content.setOnLongClickListener(new PostLongClickListener(this));
    }

    //item点击
    @Override public void onClick(View v) {
    }
  }
}
