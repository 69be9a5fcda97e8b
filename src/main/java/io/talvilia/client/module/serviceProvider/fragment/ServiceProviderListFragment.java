/*
 * Shows the service providers of one category, with a row of sub-category chips above the list.
 * onCreateView reads the category and tab position from the arguments, binds views, builds the
 * chips, sets up the list and then requests providers. Position 0 requests all providers with the
 * chips hidden; any other position filters by the category id. ServiceProviderListSubscriber fills
 * the shared providers list, CategoryClickListener reloads for a tapped chip, and tapping a row
 * opens ServiceProviderDetailFragment with that provider's id.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.ServiceCategoryModel;
import io.talvilia.client.model.ServiceProviderModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ServiceProviderListFragment extends CustomerBaseFragment {

    @BindView(R.id.ll_category_container)
    FlowLayout llCategoryContainer;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Argument key for the category, equal to the model's simple class name
     * "ServiceCategoryModel".
     */
    public static final String categoryTag = ServiceCategoryModel.class.getSimpleName();

    private ServiceCategoryModel category;
    private int position;
    /**
     * Replaced in place by ServiceProviderListSubscriber on each response; the adapter reads it
     * directly, so it is only changed on the main thread.
     */
    List<ServiceProviderModel> providers = new ArrayList<>();
    ServiceProviderAdapter adapter;
    /**
     * The highlighted chip, null until the first chip tap; read and replaced by
     * CategoryClickListener.
     */
    TextView selectedCategoryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.service_provider_list_fragment, container, false);
        // Both arguments must be present: the category is dereferenced below even for position 0,
        // and "position" is unboxed to an int.
        category = (ServiceCategoryModel) getArgument(categoryTag);
        position = (int) getArgument("position");
        ButterKnife.bind(this, rootView);
        boolean isAll = false;
        String categoryId = "";
        // Chips are built before the branch below, so for position 0 they exist but stay hidden.
        populateCategories();
        setupRecyclerView();
        if (position == 0) {
            isAll = true;
            llCategoryContainer.setVisibility(View.GONE);
        } else {
            // A category with an empty id shows no chips and requests with an empty id and isAll
            // false.
            if (!TextUtils.isEmpty(category.id)) {
                categoryId = category.id;
                llCategoryContainer.setVisibility(View.VISIBLE);
            } else {
                llCategoryContainer.setVisibility(View.GONE);
            }
        }
        // Example: position 0 calls loadProviders("", true); position 2 with category id "7" calls
        // loadProviders("7", false) and shows the chips.
        loadProviders(categoryId, isAll);
        return rootView;
    }

    @Override
    public void onNoDataRetry() {
        boolean isAll = false;
        String categoryId = "";
        if (position == 0) {
            isAll = true;
            llCategoryContainer.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(category.id)) {
                categoryId = category.id;
                llCategoryContainer.setVisibility(View.VISIBLE);
            } else {
                llCategoryContainer.setVisibility(View.GONE);
            }
        }
        loadProviders(categoryId, isAll);
    }

    /**
     * Each call subscribes a new ServiceProviderListSubscriber, with the request on the IO
     * scheduler and results on the main thread. Calls are not cancelled, so when requests overlap,
     * whichever response arrives last decides the list.
     */
    void loadProviders(String categoryId, boolean isAll) {
        ApiClient.createRxService(ApiService.class)
                .getServiceProviders(categoryId, isAll)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ServiceProviderListSubscriber(this));
    }

    private void setupRecyclerView() {
        // Pull-to-refresh and load-more are both off, so the list changes only through
        // loadProviders responses.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and reads providers live, so later responses only need
        // notifyDataSetChanged.
        adapter = new ServiceProviderAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Adapter over the fragment's providers list; getItemCount treats a null list as empty.
     */
    class ServiceProviderAdapter extends RecyclerView.Adapter<ServiceProviderHolder> {

        @Override
        public void onBindViewHolder(ServiceProviderHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public ServiceProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Inflated with the parent for layout params but not attached, as RecyclerView requires.
         */
        public ServiceProviderHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.service_provider_item, parent, false);
            return new ServiceProviderHolder(view);
        }

        public void bindHolder(ServiceProviderHolder holder, int position) {
            // The provider is set before bind() runs, because both bind and the click handler read
            // it.
            holder.provider = providers.get(position);
            holder.bind();
        }

        @Override
        public int getItemCount() {
            return providers == null ? 0 : providers.size();
        }
    }

    /**
     * One provider row; it is its own click listener and opens the detail screen for the provider
     * last bound to it.
     */
    class ServiceProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_full_name)
        TextView tvFullName;
        @BindView(R.id.tv_oneliner)
        TextView tvOneliner;
        @BindView(R.id.logo)
        ImageView logo;

        public ServiceProviderModel provider;
        public View rootView;
        List<String> categoryNames;

        public ServiceProviderHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            categoryNames = new ArrayList<>();
            // provider.services must be non-null whenever a row is bound.
            for (int i = 0; i < provider.services.size(); i++) {
                String name = provider.services.get(i).parent_category_name;  //父名字
                if (!categoryNames.contains(name) && !TextUtils.isEmpty(name)) {
                    categoryNames.add(provider.services.get(i).parent_category_name);
                }
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            categoryNames.clear();
            tvFullName.setText(provider.full_name);
            tvOneliner.setText(provider.oneliner);
            // Glide shows the placeholder until the logo loads; because a new into(logo) replaces
            // any earlier load on that view, a recycled row does not keep the previous provider's
            // image.
            Glide.with(getActivity())
                    .load(provider.logo)
                    .placeholder(R.drawable.placeholder)
                    .into(logo);
            // The handler reads provider at click time, so it opens whichever provider the row
            // currently shows.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle args = new Bundle();
            // The detail screen receives only the provider id under "service_provider_id", not the
            // model.
            args.putString("service_provider_id", provider.id);
            FragmentContainerActivity.startWithArguments(getActivity(), ServiceProviderDetailFragment.class, args);
        }
    }

    /**
     * Does nothing when the category has no sub-categories, leaving the container as it is.
     * Otherwise it replaces any existing chips with one per sub-category, in list order, each
     * wired to a CategoryClickListener. No chip starts highlighted.
     */
    private void populateCategories() {
        if (category.sub_categories == null || category.sub_categories.size() == 0) {
            return;
        }
        llCategoryContainer.removeAllViews();
        for (ServiceCategoryModel categoryModel : category.sub_categories) {
            TextView textView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.service_category_item, llCategoryContainer, false);
            textView.setText(categoryModel.name);
            textView.setOnClickListener(new CategoryClickListener(
                    this, textView, categoryModel));
            llCategoryContainer.addView(textView);
        }
    }
}
