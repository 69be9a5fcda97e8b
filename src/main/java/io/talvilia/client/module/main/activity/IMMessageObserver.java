package io.talvilia.client.module.main.activity;

import android.view.View;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

//收到新消息时显示未读提示
class IMMessageObserver implements Observer {
  IMMessageObserver(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onEvent(
    Object event
  ){
  showUnreadDot((List<IMMessage>)event);
  }
  public void showUnreadDot(List<IMMessage> imMessageList) {
    activity.promptMessage.setVisibility(View.VISIBLE);
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
