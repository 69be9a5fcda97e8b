package io.talvilia.client.module.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ChooseSpacesBinding<T extends ChooseSpacesActivity> implements Unbinder {
  protected T target;

  private View logoutView;

  public ChooseSpacesBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    this.target.recyclerview = finder.a(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    this.target.noSpaceView = finder.a(source, R.id.nospace, "field 'noSpaceView'");
    this.target.nospaceTextView = finder.a(source, R.id.nospaceTextView, "field 'nospaceTextView'", TextView.class);
    View view = finder.a(source, R.id.logoutButton, "field 'logoutButton' and method 'onLogoutButtonClick'");
    this.target.logoutButton = finder.a(view, R.id.logoutButton, "field 'logoutButton'", Button.class);
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));

    this.target.tv_space_name = finder.a(source, R.id.tv_space_name, "field 'tv_space_name'", TextView.class);
    this.target.lv_choose_space = finder.a(source, R.id.lv_choose_spaca, "field 'lv_choose_space'", ListView.class);
    this.target.rl_choose_space = finder.a(source, R.id.rl_choose_space, "field 'rl_choose_space'", RelativeLayout.class);
  }
}
