/*
 * Wires the apply-for-service layout into an ApplyForServiceFragment. The constructor looks up
 * each required view by id and stores it in the matching fragment field. It then attaches a
 * SubmitClickListener to the button, so a tap calls the fragment's submit method. unbind only
 * drops this binder's reference to the fragment; the views stay assigned and the click listener
 * stays attached.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ApplyForServiceViewBinder<T extends ApplyForServiceFragment> implements Unbinder {
  protected T target;

  private View submitView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here during binding
   * rather than later on use. The quoted strings only name the field or method in that failure
   * message.
   */
  public ApplyForServiceViewBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.service_content = finder.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
    target.service_providers = finder.findRequiredViewAsType(source, R.id.service_providers, "field 'service_providers'", TextView.class);
    target.service_name = finder.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", EditText.class);
    target.service_tel = finder.findRequiredViewAsType(source, R.id.service_tel, "field 'service_tel'", EditText.class);
    target.service_et = finder.findRequiredViewAsType(source, R.id.service_et, "field 'service_et'", EditText.class);
    target.serviceWeiXin = finder.findRequiredViewAsType(source, R.id.service_wei_xin, "field 'serviceWeiXin'", EditText.class);
    // Kept only so the submit listener can be attached to it.
    submitView = finder.findRequiredView(source, R.id.button, "method 'submit'");
    submitView.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    target = null;
  }
}
