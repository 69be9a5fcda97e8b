/*
 * Shows one service provider as a list: a header with its logo, names, contacts, website and one
 * tag per distinct service category, followed by its services with prices and an apply action.
 * onCreateView only reads service_provider_id, shows loading and calls loadProvider, whose
 * response goes to ServiceProviderDetailSubscriber on the main thread. setupToolbar and
 * initListView both read provider, so it must be set before either runs. Website taps reach
 * onClick, while phone, WeChat and apply taps go to their own listener classes.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import com.bumptech.glide.Glide;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.ServiceProviderModel;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderDetailFragment extends CustomerBaseFragment implements View.OnClickListener {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Filled by initListView from provider.services; ServicesAdapter indexes it by row position.
     */
    public List<ServiceProviderModel.ServicesModel> services = new ArrayList<>();
    ServiceProviderModel provider;
    TagFlowLayout tagLayout;
    /**
     * Kept as a field so onClick can read the website text shown in the header.
     */
    private TextView website;
    /**
     * Distinct, non-empty category names used as tags; rebuilt each time createHeaderView runs.
     */
    List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.service_provider_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);
        String serviceProviderId = (String) getArgument("service_provider_id");
        showLoading();
        loadProvider(serviceProviderId);
        return rootView;
    }

    /**
     * Needs provider to be loaded; a null provider fails here.
     */
    public void setupToolbar() {
        setTitle(toolbar, provider.name);
    }

    /**
     * Call once per loaded provider: a second call adds another header and appends the services
     * again, because services is not cleared. It also ends the loading state started in
     * onCreateView.
     */
    final void initListView() {
        listView.addHeaderView(createHeaderView());
        services.addAll(provider.services);
        listView.setAdapter(new ServicesAdapter());
        dismissLoading();
    }

    private View createHeaderView() {
        // Inflated without a parent, so the layout's root layout parameters are not applied;
        // ListView supplies its own when the view is added as a header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.service_provider_header, null, false);
        ImageView enterpriseIcon = headerView.findViewById(R.id.enterprise_icon);
        ImageView phoneImg = headerView.findViewById(R.id.phone_img);
        ImageView wechatImg = headerView.findViewById(R.id.we_chat_img);

        TextView tvFullName = headerView.findViewById(R.id.tv_full_name);
        TextView tvOneliner = headerView.findViewById(R.id.tv_oneliner);
        RelativeLayout rlWebsite = headerView.findViewById(R.id.rl_website);
        website = headerView.findViewById(R.id.tv_website);
        TextView phone = headerView.findViewById(R.id.phone);
        TextView weChat = headerView.findViewById(R.id.we_chat);
        tagLayout = headerView.findViewById(R.id.id_flowlayout);
        TextView fullName = headerView.findViewById(R.id.full_name);
        TextView description = headerView.findViewById(R.id.description);
        tvFullName.setText(provider.name);
        tvOneliner.setText(provider.oneliner);
        fullName.setText(provider.full_name);
        description.setText(provider.description);

        list = new ArrayList<>();
        phone.setText(provider.contact_phone);
        // Unlike the other fields, the website is set through TextViewUtils; onClick later reads
        // back whatever text is shown.
        TextViewUtils.setText(website, provider.website);
        weChat.setText(provider.contact_wechat);

        // Keeps category names in the order first seen, skipping repeats and empty names; e.g.
        // Legal, Tax, Legal and an empty name give two tags, Legal and Tax.
        for (int i = 0; i < provider.services.size(); i++) {
            if (!list.contains(provider.services.get(i).service_category.name) && !TextUtils.isEmpty(provider.services.get(i).service_category.name))
                list.add(provider.services.get(i).service_category.name);
        }
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagLayout.setAdapter(new ServiceTagAdapter(this, list, mInflater));
        // The placeholder drawable shows while the logo loads.
        Glide.with(getActivity()).load(provider.logo).placeholder(R.drawable.placeholder).into(enterpriseIcon);
        // The phone and WeChat listeners each receive this fragment; the website row uses this
        // class's onClick.
        phoneImg.setOnClickListener(new CallPhoneClickListener(this));
        wechatImg.setOnClickListener(new WeChatClickListener(this));
        rlWebsite.setOnClickListener(this);
        return headerView;
    }

    private void loadProvider(String providerId) {
        ApiClient.createRxService(ApiService.class).getServiceProvider(providerId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ServiceProviderDetailSubscriber(this));
    }

    /**
     * Only the website row is handled. The URL is the trimmed header text, an empty one opens
     * nothing, and the provider name is passed along with it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_website:
                String website_url = website.getText().toString().trim();
                if (!TextUtils.isEmpty(website_url))
                    ActivityLauncher.openWeb(getActivity(), website_url, provider.name);
                break;
        }
    }

    class ServicesAdapter extends BaseAdapter {
        /**
         * Reference to the outer fragment held on the adapter itself; getView passes the adapter,
         * not the fragment, to ApplyServiceClickListener.
         */
        final ServiceProviderDetailFragment fragment = ServiceProviderDetailFragment.this;
        @Override
        public int getCount() {
            return services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when rows move.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored on convertView when there is one, and inflates and tags a
            // new row only when there is not.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.service_provide_item, null, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ServiceProviderModel.ServicesModel s = services.get(position);
            viewHolder.service_name.setText(s.service_category.name);
            viewHolder.description.setText(s.description);
            viewHolder.conditions.setText(s.conditions);
            viewHolder.list_price.setText(s.list_price);
            // setFlags replaces the paint's flags with the strike-through flag alone, so the list
            // price is drawn crossed out beside the member price.
            viewHolder.list_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            viewHolder.member_price.setText(s.member_price);


            // A new listener is made on each bind with this row's position, because a recycled
            // view may now show a different service.
            viewHolder.apply_for_service.setOnClickListener(new ApplyServiceClickListener(this, position));
            return convertView;
        }
    }

    /**
     * Holder for one service row, stored as the row view's tag so that reused views skip the view
     * lookups.
     */
    class ViewHolder {
        public View rootView;
        @BindView(R.id.service_name)
        TextView service_name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.apply_for_service)
        TextView apply_for_service;
        @BindView(R.id.list_price)
        TextView list_price;
        @BindView(R.id.member_price)
        TextView member_price;
        @BindView(R.id.conditions)
        TextView conditions;


        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
