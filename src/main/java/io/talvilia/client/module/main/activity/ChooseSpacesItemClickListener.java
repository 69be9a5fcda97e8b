package io.talvilia.client.module.main.activity;

import android.view.View;

class ChooseSpacesItemClickListener implements View.OnClickListener {
  final io.talvilia.client.module.main.activity.ChooseSpacesActivity.ChooseSpacesViewHolder holder;
  ChooseSpacesItemClickListener(io.talvilia.client.module.main.activity.ChooseSpacesActivity.ChooseSpacesViewHolder holder){
    this.holder = holder;
  }
  @Override
  public void onClick(
    View view
  ){
  holder.activity.fetchSpaceMembers(holder.location.id);
  }
}
