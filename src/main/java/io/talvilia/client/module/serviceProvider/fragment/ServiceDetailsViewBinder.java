package io.talvilia.client.module.serviceProvider.fragment;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class ServiceDetailsViewBinder<T extends ServiceDetailsFragment> implements Unbinder {
  protected T target;

  public ServiceDetailsViewBinder(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    target.toolbar = finder.a(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.service_content = finder.a(source, R.id.service_content, "field 'service_content'", TextView.class);
    target.service_providers = finder.a(source, R.id.service_providers, "field 'service_providers'", TextView.class);
    target.service_name = finder.a(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.service_tel = finder.a(source, R.id.service_tel, "field 'service_tel'", TextView.class);
    target.service_et = finder.a(source, R.id.service_et, "field 'service_et'", TextView.class);
    target.serviceWeiXin = finder.a(source, R.id.service_wei_xin, "field 'serviceWeiXin'", TextView.class);
    target.cancel = finder.a(source, R.id.cancel, "field 'cancel'", Button.class);
  }


}
