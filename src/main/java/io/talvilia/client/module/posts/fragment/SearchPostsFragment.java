/*
 * Search screen for posts. The info field gets a SearchKeyListener, and search sends the query to
 * the API asking for every match in one page, with the response going to SearchResultCallback.
 * Results live in posts, which PostsAdapter reads on each bind. Each row is a
 * ServiceProviderHolder that shows the author, the text with emoticons, the place, a relative date
 * and zero, one or several images. Tapping a row opens that post's details by id.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import io.talvilia.client.R;
import io.talvilia.client.adapter.ImageGridAdapter;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.view.ActionPopupWindow;
import io.talvilia.client.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPostsFragment extends CustomerBaseFragment {

  /**
   * Backing list for the adapter; created empty in onCreateView, before any row is bound.
   */
  List<PostModel> posts;
  @BindView(R.id.info) EditText info;
  @BindView(R.id.results) TextView results;
  @BindView(R.id.recycler_view) XRecyclerView recyclerView;
  PostsAdapter adapter;
  ActionPopupWindow loadingView;
  private int pageSize = 10;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.search_posts_fragment, null);
    ButterKnife.bind(this, view);
    posts = new ArrayList<>();
    initViews();
    info.setOnKeyListener(new SearchKeyListener(this));
    // Asks the window to show the soft keyboard when the screen opens, so typing can start at
    // once.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    return view;
  }

  public void initViews() {
    // Pull-to-refresh and load-more are both off because a search returns every match at once, so
    // the list never pages.
    recyclerView.setPullRefreshEnabled(false);
    recyclerView.setLoadingMoreEnabled(false);
    recyclerView.setLoadingMoreProgressStyle(0);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new PostsAdapter();
    recyclerView.setAdapter(adapter);
    // The count label starts at zero, joining the find string, the number and the about_invitation
    // string with no added spaces.
    results.setText(CustomerApplication.getStringById(R.string.find) + "0" + CustomerApplication.getStringById(R.string.about_invitation));
  }

  @OnClick(R.id.cancel) public void cancel() {
    getActivity().finish();
  }

  void search(String info) {
    Map<String, String> map = new HashMap<>();
    // Integer.MAX_VALUE as per_page requests every match in a single response, and no page number
    // is sent.
    map.put("per_page", String.valueOf(Integer.MAX_VALUE));
    map.put("info", info);
    getApiService().searchPosts(map).enqueue(new SearchResultCallback(this));
  }

  /**
   * A raw RecyclerView.Adapter, so onBindViewHolder casts each holder back to
   * ServiceProviderHolder; the cast holds because createHolder is the only place holders are made.
   */
  class PostsAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHolder((ServiceProviderHolder) holder, position);
    }

    public ServiceProviderHolder createHolder(ViewGroup parent, int viewType) {
      // Inflated against parent with attachToRoot false, so the row keeps the layout params from
      // its XML.
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.search_posts_item, parent, false);
      return new ServiceProviderHolder(view);
    }

    public void bindHolder(ServiceProviderHolder holder, int position) {
      holder.post = posts.get(position);
      holder.bindPost();
    }

    @Override
    public int getItemCount() {
      // A null list reports zero rows.
      return posts == null ? 0 : posts.size();
    }
  }

  /**
   * One search result row; post must be set before bindPost is called, which bindHolder does.
   */
  class ServiceProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SearchPostsFragment fragment = SearchPostsFragment.this;

    public View rootView;
    public PostModel post;
    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.company_name) TextView companyName;
    @BindView(R.id.top) TextView top;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.img_list) NoScrollGridView imgList;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.user_icon) ImageView userIcon;

    public ServiceProviderHolder(View itemView) {
      super(itemView);
      this.rootView = itemView;
      // ButterKnife fills the annotated fields once per holder, so recycled rows reuse the same
      // views.
      ButterKnife.bind(this, rootView);
    }

    public void bindPost() {
      // The row's listener is the holder itself, so a tap opens whichever post is bound at that
      // moment.
      rootView.setOnClickListener(this);
      top.setVisibility(View.GONE);
      // Renders emoticon codes in post.content inside the content view.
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
      Glide.with(getActivity()).load(post.user_avatar).transform(new CircleTransform(getActivity())).error(R.drawable.placeholder_round).into(userIcon);
      // Both image views are hidden and their listeners cleared first, because a recycled row may
      // still carry the previous post's images.
      imgList.setVisibility(View.GONE);
      img.setVisibility(View.GONE);
      imgList.setOnItemClickListener(null);
      img.setOnClickListener(null);
      // Two or more images use the grid, exactly one uses the single view, and zero leaves both
      // hidden; post.images must not be null.
      if (post.images.size() > 1) {
        imgList.setVisibility(View.VISIBLE);
        imgList.setAdapter(new ImageGridAdapter(getContext(), post.images));
        imgList.setOnItemClickListener(new SearchImageItemClickListener(this));
      } else if (post.images.size() == 1) {
        img.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) img.getLayoutParams();
        // The single image is half the screen width tall, so a 1080 px wide screen gives 540 px,
        // with the width wrapping and fitCenter scaling.
        layoutParams.height = DensityUtil.getScreenWidth(getContext()) / 2;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        img.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(post.images.get(0)).error(R.drawable.default_error).placeholder(R.drawable.placeholder).fitCenter().into(img);
        img.setOnClickListener(new SearchImageClickListener(this));
      }
      content.setOnLongClickListener(new SearchLongClickListener(this));
    }

    @Override
    public void onClick(View v) {
      // Opens the details screen with a fresh empty Intent and the bound post's id.
      ActivityLauncher.startPostsDetails(getContext(), new Intent(), post.id);
    }
  }
}
