/*
 * Shows one post's details. onCreateView inflates the details layout and binds its widgets through
 * Butter Knife. It reads the post id from the fragment arguments, stores a width taken from the
 * default display, and passes the id to loadPost. The widgets use the same ids as the list item:
 * author, date, content, images, comments, votes and address.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.view.NoScrollGridView;

public class PostsDetailsFragment extends CustomerBaseFragment {
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.company_name)
    TextView companyName;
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

    private String postId = "";

    private int columnWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the inflater ignores the layout_* attributes on the layout's root
        // element, so the container's layout params are not applied to fragmentView.
        View fragmentView = inflater.inflate(R.layout.posts_details_fragment, null);
        ButterKnife.bind(this, fragmentView);
        // The argument is cast to String, so any other type stored under "posts_id" throws
        // ClassCastException here.
        postId = (String) getArgument("posts_id");
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        columnWidth = wm.getDefaultDisplay().getWidth() / 116;
        loadPost(postId);
        return fragmentView;
    }

    private void loadPost(String pid) {

    }

}
