/*
 * Shows the current user's team as a contact list and opens a one-to-one chat when a row is
 * tapped. onCreateView turns the user model's talvilia account and organization members into
 * UserYunxinSessionModel rows in the sessions field, and ChatUserListAdapter reads that list by
 * position. On each bind, a ChatUserListViewHolder refreshes its row's icon from the user session.
 * A tap on the row opens SessionFragment and clears that account's unread count. onResume and
 * onPause report to the NIM message service while the list is in front.
 */
package io.talvilia.client.module.myTeam.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.model.UserYunxinSessionModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天用户列表
 */
public class MyTeamFragment extends CustomerBaseFragment {

    @BindView(R.id.user_chat)
    RecyclerView user_chat;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    ChatUserListAdapter adapter;
    private UserModelInIf currentUser;
    /**
     * Row data for the adapter, rebuilt in onCreateView. Entry n here is row n on screen.
     */
    private List<UserYunxinSessionModel> sessions = new ArrayList<>();
    /**
     * Runs parallel to sessions: entry n holds the accid of sessions entry n, because each row
     * adds to both lists in the same step.
     */
    private List<String> accids = new ArrayList<>();

    /**
     * Builds the contact list once per view creation. The talvilia account, if present, goes first,
     * then each organization member in the order given.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout_* attributes are not applied. The
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.chat_user_list_fragment, null);
        // Binds user_chat and toolbar, which the next lines use. Both ids must exist in
        // chat_user_list_fragment.
        ButterKnife.bind(this, view);

        // The adapter must exist before initToolbar runs, because initToolbar calls
        // notifyDataSetChanged on it.
        adapter = new ChatUserListAdapter();
        // Snapshot used to build the rows. bindSession reads UserSession.getUserModel again on its
        // own at bind time.
        currentUser = UserSession.getUserModel();

        user_chat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        user_chat.setAdapter(adapter);
        initToolbar();
        sessions.clear();
        accids.clear();
        // Only the talvilia entry is optional. organization_members is iterated without a null check.
        if (currentUser.talvilia != null) {
            UserYunxinSessionModel userYunxinSessionModel = new UserYunxinSessionModel();
            userYunxinSessionModel.name = currentUser.talvilia.name;
            // For this row the accid comes from talvilia.yunxin_id, while member rows below take
            // it from yunxin.accid.
            userYunxinSessionModel.accid = currentUser.talvilia.yunxin_id;
            userYunxinSessionModel.icon = currentUser.talvilia.avatar;
            sessions.add(userYunxinSessionModel);
            accids.add(userYunxinSessionModel.accid);
        }
        // Members are appended on every onCreateView, and the lists are fields. They are cleared
        // above, so recreating the view without a new fragment does not append the members again.
        for (UserModel item : currentUser.organization_members) {
            UserYunxinSessionModel model = new UserYunxinSessionModel();
            // Only member rows carry an id, and AvatarClickListener needs an id before it opens a
            // home page.
            model.id = item.id;
            model.name = item.name;
            model.accid = item.yunxin.accid;
            model.icon = item.avatar;
            sessions.add(model);
            accids.add(model.accid);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes "all" as the chatting account while the list is resumed. onPause replaces it with
        // MSG_CHATTING_ACCOUNT_NONE, so the two calls bracket the time the list is visible.
        NIMClient.getService(MsgService.class).setChattingAccount(
                "all",
                SessionTypeEnum.None);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    /**
     * Sets the toolbar title and asks the adapter to redraw, so it needs toolbar bound and adapter
     * assigned.
     */
    public void initToolbar() {
        setTitle(toolbar, CustomerApplication.getStringById(R.string.my_team));
        adapter.notifyDataSetChanged();
    }

    /**
     * Plain adapter over the sessions field, with one view type and a row count equal to the size
     * of sessions.
     */
    class ChatUserListAdapter extends RecyclerView.Adapter<ChatUserListViewHolder> {

        @Override
        public ChatUserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated into parent with attachToRoot false because RecyclerView adds the row view
            // itself. Every row uses friend_list_fragment.
            View itemView = getLayoutInflater(null).inflate(R.layout.friend_list_fragment, parent, false);
            MyTeamFragment.ChatUserListViewHolder holder = new MyTeamFragment.ChatUserListViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ChatUserListViewHolder holder, int position) {
            // The holder fields are set before bindSession, which reads session.accid and may
            // write session.icon. When a holder is recycled, this overwrites the previous row's
            // data.
            holder.session = sessions.get(position);
            holder.accid = sessions.get(position).accid;
            holder.bindSession();
        }

        @Override
        public int getItemCount() {
            return sessions == null ? 0 : sessions.size();
        }
    }

    /**
     * One contact row. The holder is its own item click listener, and its avatar gets a separate
     * AvatarClickListener on every bind.
     */
    class ChatUserListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public String accid;
        public UserYunxinSessionModel session;

        @BindView(R.id.imageView3)
        public ImageView odr_img;
        @BindView(R.id.text_name)
        public TextView text_name;
        @BindView(R.id.text_content)
        public TextView text_content;
        @BindView(R.id.text_time)
        public TextView text_time;
        @BindView(R.id.unread_number_tip)
        public TextView unread_number_tip;

        public ChatUserListViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Before drawing, the icon is refreshed from the current user's organization members. It
         * matches on yunxin accid, ignoring case, and the last match wins. The talvilia row keeps its
         * own avatar unless a member shares its accid.
         */
        public void bindSession() {
            for (UserModel item : UserSession.getUserModel().organization_members) {
                // The isEmpty check skips members without an accid. A null session.accid never
                // matches, because equalsIgnoreCase returns false for null. For example, member
                // "AbC" matches session "abc".
                if (!TextUtils.isEmpty(item.yunxin.accid) && item.yunxin.accid.equalsIgnoreCase(session.accid))
                    session.icon = item.avatar;
            }
            // A fresh listener is made on each bind, so a recycled row's avatar opens the page for
            // the row now shown.
            odr_img.setOnClickListener(new AvatarClickListener(this));
            // Loads session.getIcon() cropped to a circle by CircleTransform, and shows
            // placeholder_round if the load fails.
            Glide.with(getActivity()).load(session.getIcon()).error(R.drawable.placeholder_round).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getActivity())}).into(odr_img);
            text_name.setText(session.name);
            // The unread badge is hidden on every bind, and nothing in this class ever makes it
            // visible.
            unread_number_tip.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // SessionFragment receives the display name, the accid under the key userName, and the
            // icon.
            Bundle bundle = new Bundle();
            bundle.putString("name", session.name);
            bundle.putString("userName", session.accid);
            bundle.putString("userIcon", session.getIcon());
            unread_number_tip.setVisibility(View.GONE);
            FragmentContainerActivity.startWithArguments(getActivity(), SessionFragment.class, bundle);
            // Clears the P2P unread count for this accid once the chat is launched. The badge was
            // already hidden above.
            NIMClient.getService(MsgService.class).clearUnreadCount(session.accid, SessionTypeEnum.P2P);
        }

    }

}
