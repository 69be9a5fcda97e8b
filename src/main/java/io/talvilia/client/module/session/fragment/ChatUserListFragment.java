package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.db.User;
import io.talvilia.client.model.UserYunxinSessionModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.attachment.CustomAttachmentParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 最近聊天用户列表
 */
public class ChatUserListFragment extends CustomerBaseFragment {

  /**
   * Fields are bound by ButterKnife in onCreateView, so they are null before that call.
   */
  @BindView(R.id.rl_no_data) RelativeLayout rlNoData;
  @BindView(R.id.user_chat) RecyclerView user_chat;
  @BindView(R.id.toolbar) RelativeLayout toolbar;

  /**
   * Restored from the cache in onCreateView and written back to it in onPause.
   */
  List<UserYunxinSessionModel> userSessions = new ArrayList<>(); //用户与云信账号关联
  List<String> accountIds = new ArrayList<>();
  ChatUserListAdapter adapter;
  /**
   * Handler takes the fragment explicitly instead of being an anonymous inner class.
   */
  Handler handler = new ChatUserListHandler(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so layout params from the container are not applied to the
    // root.
    View v = inflater.inflate(R.layout.chat_user_list_fragment, null);
    // Binding must come before setupRecyclerView, which uses user_chat and rlNoData.
    ButterKnife.bind(this, v);
    setupRecyclerView(); //设置recycle-view
    // Cached account ids must be loaded first, because fetchUserInfo below sends accountIds as
    // they stand at this point.
    loadCachedSessions(); //加载缓存中的对话记录

    NIMClient.getService(UserService.class).fetchUserInfo(accountIds) //从服务器加载user_info
        .setCallback(new ChatUserInfoCallback(this));

    // The parser is registered before the observer so incoming custom attachments can be parsed.
    NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
    observeMessages(); //设置全局新消息通知
    // Recent contacts are queried here and again in onResume, so the list is refreshed on every
    // return to the screen.
    queryRecentContacts2(); //加载最近联系人
    refreshView();
    return v;
  }

  /**
   * adapter must already exist, so this is only valid after setupRecyclerView.
   */
  public void refreshView() {
    setTitle(toolbar, CustomerApplication.getStringById(R.string.menu_chat));
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onResume() {
    super.onResume();
    queryRecentContacts2();
    // While this list is visible the chatting account is set to "all"; onPause resets it to none.
    NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Saving on pause means the next onCreateView can show sessions before the network answers.
    cache.saveObject(getActivity(),"chat_users",userSessions); //缓存对话记录
    cache.saveObject(getActivity(),"chat_accounts",accountIds);
    NIMClient.getService(MsgService.class)
        .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
  }

  private void loadCachedSessions() {
    // Either cache entry may be null or empty; both are skipped and the lists keep their current
    // contents.
    List<UserYunxinSessionModel> cache_users = (List<UserYunxinSessionModel>) cache.readObject(getActivity(),"chat_users");
    List<String> cache_accounts = (List<String>) cache.readObject(getActivity(),"chat_accounts");
    if (cache_users != null && cache_users.size() > 0) {
      // Entries are appended, not replaced, so calling this again (as onNoDataRetry does) can add
      // duplicates.
      userSessions.addAll(cache_users);
    }
    if (cache_accounts != null && cache_accounts.size() > 0) {
      accountIds.addAll(cache_accounts);
    }
  }

  private ChatUserListMessageObserver messageObserver;

  private void observeMessages() {
    // 注册消息到达观察者
    messageObserver = new ChatUserListMessageObserver(this);
    NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
  }

  final void queryRecentContacts2() {
    // 查询最近联系人列表数据
    RequestCallback<List<RecentContact>> callback =
        new RecentContactsCallback(this);
    NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(callback);
  }

  //查询本地数据库, 本地没有的用户从服务器获取
  void fetchUnknownUsers(List<String> accIds) {
    // Collects unknown accids as a comma list with a trailing comma, for example "a1,a2,".
    StringBuffer buffer = new StringBuffer();

    for (String accId : accIds) {
      // One database query per accid; accids with a local User row are not sent to the server.
      List<User> users = DataSupport.where("accid =?", accId).find(User.class);

      if (users.size() <= 0) {
        buffer.append(accId);
        buffer.append(",");
      }
    }
    // The request is only made when at least one accid is unknown.
    if(buffer.length()>0) {
      Map<String, String> accids = new HashMap<>();
      accids.put("accids",buffer.toString());
      ApiClient.createRxService(ApiService.class)
              .getUsersByAccids(accids)
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribeOn(rx.schedulers.Schedulers.io())
              .subscribe(new ByAccidsSubscriber(this));
    }
  }

  /**
   * Creates the adapter once; later calls only refresh it and the empty-state view.
   */
  final void setupRecyclerView() {
    if (adapter == null) {
      adapter = new ChatUserListAdapter();
      user_chat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
      user_chat.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
    // The empty-state view shows when there are no sessions and hides as soon as there is one.
    if (userSessions != null && userSessions.size() >= 1) {
      setNoDataVisible(rlNoData, false);
    } else {
      setNoDataVisible(rlNoData,true);
    }
  }

  @Override
  public void onNoDataRetry() {
    // Retrying reloads only the cache; the view is not refreshed here.
    loadCachedSessions();
  }

  class ChatUserListAdapter extends RecyclerView.Adapter<ChatUserListViewHolder> {

    @Override
    public ChatUserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = getLayoutInflater(null).inflate(R.layout.friend_list_fragment, parent, false);
      ChatUserListViewHolder holder = new ChatUserListViewHolder(view);
      return holder;
    }

    @Override
    public void onBindViewHolder(ChatUserListViewHolder holder, int position) {
      // Fields are set before bindSession, which reads them.
      holder.session = userSessions.get(position);
      holder.accountId = userSessions.get(position).accid;
      holder.bindSession();
    }

    @Override
    public int getItemCount() {
      // Returns zero rather than failing if userSessions is null.
      return userSessions == null ? 0 : userSessions.size();
    }
  }

  class ChatUserListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.odr_img) public ImageView odr_img;
    @BindView(R.id.text_name) public TextView text_name;
    @BindView(R.id.text_content) public TextView text_content;
    @BindView(R.id.text_time) public TextView text_time;
    @BindView(R.id.unread_number_tip) public TextView unread_number_tip;
    public String accountId;
    public UserYunxinSessionModel session;

    public ChatUserListViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
      ButterKnife.bind(this,itemView);
    }

    /**
     * Local user data overrides the session's name and avatar, so the database row wins over
     * cached session values.
     */
    public void bindSession() {

      //从litepal本地数据库读取用户信息
      List<User> localUser = DataSupport.where("accid =?",session.accid).find(User.class);
      // Only the first matching row is used when several share an accid.
      if(localUser.size() > 0){
        session.icon = localUser.get(0).getAvatar();
        session.name = localUser.get(0).getName();
      }

      //显示聊天用户的头像
      Glide.with(ChatUserListFragment.this)
          .load(session.icon)
          .error(R.drawable.placeholder_round)
          .transform(new BitmapTransformation[]{new CircleTransform(getActivity())})
          .into(odr_img);

      text_name.setText(session.name);
      text_content.setText(session.content);

      //显示时间
      if (session.time != 0L){
        String date = DateUtils.formatRelativeDay(session.time,true);  //将long 类型的 time 转换成 String 类型
        text_time.setText(date);
      }

      //显示未读的消息数
      if (session.unreadCount>0) {
        unread_number_tip.setVisibility(View.VISIBLE);
        // Counts of 1 to 99 are shown as-is; 100 or more shows "99+".
        if (session.unreadCount<100) {
          unread_number_tip.setText(""+session.unreadCount);
        }
        else {
          unread_number_tip.setText("99+");
        }
      } else{
        unread_number_tip.setVisibility(View.GONE);
      }
    }

    @Override
    public void onClick(View view) {
      //把该用户的头像地址,昵称等信息传递到下一个界面
      Bundle bundle = new Bundle();
      // The key "userName" carries the accid, not the display name, which goes under "name".
      bundle.putString("userName",session.accid);
      bundle.putString("userIcon",session.icon);
      bundle.putString("name",session.name);

      // The badge is hidden at once; the unread count is cleared in the SDK after the session
      // screen starts.
      unread_number_tip.setVisibility(View.GONE);

      //会话界面
      FragmentContainerActivity.startWithArguments(getActivity(),SessionFragment.class,bundle);


      NIMClient.getService(MsgService.class).clearUnreadCount(session.accid,SessionTypeEnum.P2P);

    }
  }
}
