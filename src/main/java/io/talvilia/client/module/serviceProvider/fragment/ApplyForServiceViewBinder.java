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

  public ApplyForServiceViewBinder(final T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    target.toolbar = finder.a(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.service_content = finder.a(source, R.id.service_content, "field 'service_content'", TextView.class);
    target.service_providers = finder.a(source, R.id.service_providers, "field 'service_providers'", TextView.class);
    target.service_name = finder.a(source, R.id.service_name, "field 'service_name'", EditText.class);
    target.service_tel = finder.a(source, R.id.service_tel, "field 'service_tel'", EditText.class);
    target.service_et = finder.a(source, R.id.service_et, "field 'service_et'", EditText.class);
    target.serviceWeiXin = finder.a(source, R.id.service_wei_xin, "field 'serviceWeiXin'", EditText.class);
    submitView = finder.a(source, R.id.button, "method 'submit'");
    submitView.setOnClickListener(new SubmitClickListener(this, target));
  }


}
