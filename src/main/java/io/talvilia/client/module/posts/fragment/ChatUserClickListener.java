/*
 * Closes the post menu popup and opens a one-to-one chat with the post's author. It then zeroes
 * the unread count for that chat in the NIM message service.
 */
package io.talvilia.client.module.posts.fragment;

import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;

class ChatUserClickListener implements View.OnClickListener {

    final PostMenuClickListener menuClick;

    ChatUserClickListener(PostMenuClickListener menuClick) {
        this.menuClick = menuClick;
    }

    @Override
    public void onClick(View view) {
        // voteDialog is the popup that PostMenuClickListener stored on the holder just before
        // showing it, so this dismisses the window that holds this button.
        menuClick.holder.voteDialog.dismiss();
        menuClick.holder.voteDialog.setBackgroundAlpha(menuClick.holder.fragment.getActivity(), 1f);
        Bundle bundle = new Bundle();
        bundle.putString("userName", menuClick.holder.post.yunxin.accid);
        bundle.putString("userIcon", menuClick.holder.post.user_avatar);
        bundle.putString("name", menuClick.holder.post.user_name);
        FragmentContainerActivity.startWithArguments(menuClick.holder.fragment.getActivity(), SessionFragment.class, bundle);
        // The accid passed as userName is also the P2P session id whose unread counter is cleared.
        NIMClient.getService(MsgService.class).clearUnreadCount(menuClick.holder.post.yunxin.accid, SessionTypeEnum.P2P);
    }

}
