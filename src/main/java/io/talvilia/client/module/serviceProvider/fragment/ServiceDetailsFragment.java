/*
 * Shows the details of one service request, loaded by id. onCreateView binds the views, sets the
 * toolbar title, shows loading and reads the service_id argument, which order rows pass.
 * loadDetails fetches the request through ApiService on an IO thread and gives it to
 * ServiceDetailsSubscriber on the main thread.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.OrderModel;

public class ServiceDetailsFragment extends CustomerBaseFragment {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.serviceWeiXin)
    TextView serviceWeiXin;

    @BindView(R.id.service_name)
    TextView service_name;
    @BindView(R.id.service_tel)
    TextView service_tel;
    @BindView(R.id.service_providers)
    TextView service_providers;
    @BindView(R.id.service_content)
    TextView service_content;
    @BindView(R.id.service_et)
    TextView service_et;
    @BindView(R.id.cancel)
    Button cancel;
    private String serviceId;
    OrderModel order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.apply_service_details, container, false);
        ButterKnife.bind(this, rootView);
        setupToolbar();
        showLoading();
        // The argument must be present under service_id, the key SerivceOrderFragment puts it
        // under.
        serviceId = (String) getArgument("service_id");
        loadDetails(serviceId);
        return rootView;
    }

    public void setupToolbar() {
        setTitle(toolbar, CustomerApplication.getStringById(R.string.service_detail));
    }

    /**
     * Called only after the views are bound and loading is shown, so the response handler finds
     * the views ready.
     */
    private void loadDetails(String serviceId) {
        ApiClient.createRxService(ApiService.class).getServiceRequest(serviceId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ServiceDetailsSubscriber(this));
    }
}
