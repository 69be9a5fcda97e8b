package io.talvilia.client.module.main.activity;

import android.view.View;

class VoiceCallClickListener extends butterknife.internal.DebouncingOnClickListener {
  final io.talvilia.client.module.main.activity.UserLoginUnbinder binding;
  final io.talvilia.client.module.main.activity.UserLoginActivity activity;VoiceCallClickListener(io.talvilia.client.module.main.activity.UserLoginUnbinder binding, io.talvilia.client.module.main.activity.UserLoginActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
    View view
  ){
  this.activity.onVoiceCallClick();
  }
}
