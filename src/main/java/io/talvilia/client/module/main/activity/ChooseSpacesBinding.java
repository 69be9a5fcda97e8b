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

  public ChooseSpacesBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    this.target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    this.target.noSpaceView = finder.findRequiredView(source, R.id.nospace, "field 'noSpaceView'");
    this.target.nospaceTextView = finder.findRequiredViewAsType(source, R.id.nospaceTextView, "field 'nospaceTextView'", TextView.class);
    View view = finder.findRequiredView(source, R.id.logoutButton, "field 'logoutButton' and method 'onLogoutButtonClick'");
    this.target.logoutButton = finder.castView(view, R.id.logoutButton, "field 'logoutButton'", Button.class);
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));

    this.target.tv_space_name = finder.findRequiredViewAsType(source, R.id.tv_space_name, "field 'tv_space_name'", TextView.class);
    this.target.lv_choose_space = finder.findRequiredViewAsType(source, R.id.lv_choose_spaca, "field 'lv_choose_space'", ListView.class);
    this.target.rl_choose_space = finder.findRequiredViewAsType(source, R.id.rl_choose_space, "field 'rl_choose_space'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

  static class LogoutClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ChooseSpacesBinding binding;
    final ChooseSpacesActivity activity;

    LogoutClickListener(ChooseSpacesBinding binding, ChooseSpacesActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onLogoutButtonClick();
    }
  }
}
