/*
 * Wires the read-only service-details layout into a ServiceDetailsFragment. The constructor looks
 * up the toolbar, six text views and the cancel button, and assigns each to the fragment field of
 * the same name. Unlike the apply form, these fields are plain TextViews and no click listener is
 * set here. unbind only drops the fragment reference.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ServiceDetailsViewBinder<T extends ServiceDetailsFragment> implements Unbinder {
  protected T target;

  public ServiceDetailsViewBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.service_content = finder.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
    target.service_providers = finder.findRequiredViewAsType(source, R.id.service_providers, "field 'service_providers'", TextView.class);
    target.service_name = finder.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.service_tel = finder.findRequiredViewAsType(source, R.id.service_tel, "field 'service_tel'", TextView.class);
    target.service_et = finder.findRequiredViewAsType(source, R.id.service_et, "field 'service_et'", TextView.class);
    target.serviceWeiXin = finder.findRequiredViewAsType(source, R.id.service_wei_xin, "field 'serviceWeiXin'", TextView.class);
    // Its visibility and listener are set later by ServiceDetailsSubscriber, once the order status
    // is known.
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
