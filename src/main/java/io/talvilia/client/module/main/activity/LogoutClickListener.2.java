package io.talvilia.client.module.main.activity;

import android.view.View;

class LogoutClickListener extends butterknife.a.a_2 {
  final io.talvilia.client.module.main.activity.ChooseSpacesBinding binding;
  final io.talvilia.client.module.main.activity.ChooseSpacesActivity activity;LogoutClickListener(io.talvilia.client.module.main.activity.ChooseSpacesBinding binding, io.talvilia.client.module.main.activity.ChooseSpacesActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void a(
    View p0
  ){
  this.activity.onLogoutButtonClick();
  }
}
