/*
 * Chat action of a post's menu. It closes the menu and resets the background alpha. It then opens
 * SessionFragment in a container activity, passing the author's IM account, avatar and name.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;

/**
 * Opens a chat with the post's author.
 */
class PostChatClickListener implements View.OnClickListener {
    final PostMenuClickListener menu;

    PostChatClickListener(PostMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        PersonalCenterPostFragment.ServiceProviderHolder holder = menu.holder;
        holder.moreMenu.dismiss();
        holder.moreMenu.setBackgroundAlpha(holder.fragment.getActivity(), 1f);
        Bundle bundle = new Bundle();
        // The author's IM account is passed under the key "userName", while "name" carries the
        // display name.
        bundle.putString("userName", holder.post.yunxin.accid);
        bundle.putString("userIcon", holder.post.user_avatar);
        bundle.putString("name", holder.post.user_name);
        FragmentContainerActivity.startWithArguments(holder.fragment.getActivity(), SessionFragment.class, bundle);
        // Clears unread messages for the one-to-one session with the author, since the chat is
        // being opened.
        NIMClient.getService(MsgService.class).clearUnreadCount(holder.post.yunxin.accid, SessionTypeEnum.P2P);
    }
}
