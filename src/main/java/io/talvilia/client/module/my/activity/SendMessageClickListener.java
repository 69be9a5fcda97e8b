/*
 * Opens a one-to-one chat with the shown user. On click it packs the user's yunxin accid, medium
 * avatar and name into a Bundle and starts SessionFragment in FragmentContainerActivity. It then
 * clears the NIM unread count for that accid's P2P session.
 */
package io.talvilia.client.module.my.activity;

import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;

class SendMessageClickListener implements View.OnClickListener {
 final PersonalHomeUserCallback owner;

 SendMessageClickListener(PersonalHomeUserCallback owner) {
  super();
  this.owner = owner;
 }

 @Override
 public void onClick(View view) {
  // Every value is read from the activity's userInfo at click time, so a later reload of the user
  // is picked up.
  Bundle arguments = new Bundle();
  arguments.putString("userName", this.owner.activity.userInfo.user.yunxin.accid);
  arguments.putString("userIcon", this.owner.activity.userInfo.user.getAvatar(ImageOptions.ImageSize.MEDIUM));
  arguments.putString("name", this.owner.activity.userInfo.user.name);
  FragmentContainerActivity.startWithArguments(this.owner.activity, SessionFragment.class, arguments);
  NIMClient.getService(MsgService.class).clearUnreadCount(this.owner.activity.userInfo.user.yunxin.accid, SessionTypeEnum.P2P);
 }
}
