/*
 * Opens a private chat with the post's author from the direct-message popup. It closes the popup
 * and starts SessionFragment inside FragmentContainerActivity with the author's NIM account id,
 * avatar and name. It then clears the unread count for that peer-to-peer session.
 */
package io.talvilia.client.module.posts.activity;

import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;

class PostChatClickListener implements View.OnClickListener {
    final PostMoreClickListener host;

    PostChatClickListener(PostMoreClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.commentInput.dismiss();
        host.activity.commentInput.setBackgroundAlpha(host.activity, 1f);

        Bundle bundle = new Bundle();
        // The "userName" key carries the NIM account id (yunxin.accid); the display name goes
        // under "name".
        bundle.putString("userName", host.model.yunxin.accid);
        bundle.putString("userIcon", host.model.user_avatar);
        bundle.putString("name", host.model.user_name);
        FragmentContainerActivity.startWithArguments(host.activity, SessionFragment.class, bundle);
        // Cleared for the same accid and the P2P session type that the chat was opened with.
        NIMClient.getService(MsgService.class).clearUnreadCount(host.model.yunxin.accid, SessionTypeEnum.P2P);
    }
}
