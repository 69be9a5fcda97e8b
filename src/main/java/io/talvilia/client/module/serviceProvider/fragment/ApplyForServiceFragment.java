/*
 * Shows a form for requesting one service from a provider and sends it to the server. onCreateView
 * reads the provider and the index of the chosen service from the fragment arguments. It fills the
 * provider and service labels, and prefills the organization name and phone from the user held by
 * UserSession. Tapping the go_back view runs submit. submit requires a non-empty demand text,
 * builds the request from the same provider and index, and sends it through ApiService on an IO
 * thread, handing the result to ApplyForServiceSubscriber on the main thread.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.ServiceProviderModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyForServiceFragment extends CustomerBaseFragment {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name.
     */
    final String tag = getClass().getSimpleName();

    @BindView(R.id.service_providers)
    TextView service_providers;

    @BindView(R.id.service_content)
    TextView service_content;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.service_name)
    EditText service_name;
    @BindView(R.id.service_tel)
    EditText service_tel;
    @BindView(R.id.service_et)
    EditText service_et;

    @BindView(R.id.service_weixin)
    EditText serviceWeiXin;

    /**
     * Set once in onCreateView and reused by submit, so position must be a valid index into
     * serviceProvider.services for both the labels and the request.
     */
    private ServiceProviderModel serviceProvider;
    private int position;
    private UserModelInIf user;
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.apply_for_service, container, false);
        ButterKnife.bind(this, rootView);
        serviceProvider = (ServiceProviderModel) getArgument("service_provider");
        // Both arguments must be present; a null position fails when it is unboxed to int.
        position = (int) getArgument("position");
        setupToolbar();

        user = UserSession.getUserModel();
        service_content.setText(serviceProvider.services.get(position).service_category.name);//服务项目
        service_providers.setText(serviceProvider.name);//服务提供商
        service_name.setText(user.organization.full_name.trim());
        // Puts the cursor at the end of the trimmed name, e.g. a 12-character name puts it after
        // the twelfth character.
        service_name.setSelection(user.organization.full_name.trim().length());
        service_tel.setText(user.user.phone_num);
        activity = getActivity();
        return rootView;
    }

    public void setupToolbar() {
        setTitle(toolbar, getResources().getString(R.string.service_apply));
    }

    /**
     * Runs when the go_back view is tapped; an empty or whitespace-only demand only shows a toast
     * and sends nothing.
     */
    @OnClick(R.id.go_back)
    public void submit(View view) {
        String ets = service_et.getText().toString().trim();
        if (TextUtils.isEmpty(ets)) {
            ToastUtils.showInfo(getActivity(), getResources().getString(R.string.input_demand), true);
        } else {
            // Raw map of mixed value types: the ids and the price come straight from the model,
            // text fields are trimmed strings, and contact_type is always yunxin.
            Map map = new HashMap<>();
            map.put("service_id", serviceProvider.services.get(position).id);
            map.put("service_provider_id", serviceProvider.id);//服务提供商id
            map.put("wechat", serviceWeiXin.getText().toString().trim());
            // The service's list price, not its member price, is sent as paid_price.
            map.put("paid_price", serviceProvider.services.get(position).list_price);
            map.put("notes", service_et.getText().toString().trim());
            map.put("phone_num", service_tel.getText().toString().trim());
            map.put("organization_name", service_name.getText().toString().trim());
            map.put("contact_type", "yunxin");
            Log.i(tag, "Apply for service:   " + map);
            // The request runs on an RxJava IO thread and is observed on the main thread, so the
            // subscriber may update views.
            ApiClient.createRxService(ApiService.class).createServiceRequest(map)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApplyForServiceSubscriber(this));
        }
    }
}
