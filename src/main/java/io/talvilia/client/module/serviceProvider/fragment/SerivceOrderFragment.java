/*
 * Lists the user's service requests with one status in a load-more list, and opens a request's
 * details when its row is tapped. The status comes from the ServiceCategoryModel argument.
 * fetchOrders requests one page of 20 and hands the result to OrderListSubscriber, which is told
 * whether to replace or extend the list. The static needsRefresh flag is set on creation, makes
 * the next onResume reload page 1, and is cleared on a later message-loop pass. OrderAdapter reads
 * orders directly, and setupAdapter both refreshes the adapter and toggles the no-data view.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.talvilia.client.model.OrderModel;
import io.talvilia.client.model.ServiceOrderStatusModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerivceOrderFragment extends CustomerBaseFragment {
    /**
     * Backing list that OrderAdapter reads directly; when it is null or empty, setupAdapter shows
     * the no-data view.
     */
    List<OrderModel> orders = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment: creating any one sets it, and
     * any instance that resumes before it is cleared reloads from page 1.
     */
    public static boolean needsRefresh = false;
    ServiceOrderStatusModel orderStatus;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Page number to request, sent as a string; reset to 1 whenever the list reloads from the
     * start.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.serivce_order_fragment, container, false);
        ButterKnife.bind(this, rootView);
        orderStatus = (ServiceOrderStatusModel) getArgument("ServiceCategoryModel");
        // Only load-more paging is enabled; with pull-to-refresh off, reloads come from onResume
        // or the no-data retry.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupAdapter();
        initListeners();
        // Makes the first onResume after creation fetch page 1.
        needsRefresh = true;
        return rootView;

    }

    private OrderAdapter orderAdapter;

    /**
     * Creates and attaches the adapter on the first call and only notifies it on later calls, so
     * call it after orders changes.
     */
    final void setupAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter();
            recyclerView.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        if (orders == null || orders.size() < 1) {
            setNoDataVisible(rlNoData, true);
        } else {
            setNoDataVisible(rlNoData, false);
        }
    }

    @Override
    public void onNoDataRetry() {
        // Retries from the first page and clears the list before adding the results.
        page = 1;
        fetchOrders(orderStatus.status, page + "", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Cleared once every tab resuming with this one has seen it, so a second resume during
            // the request does not start another one.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    needsRefresh = false;
                }
            });
            page = 1;
            fetchOrders(orderStatus.status, page + "", true);
        }
    }

    private void initListeners() {
        recyclerView.setLoadingListener(new OrderLoadMoreListener(this));
    }

    /**
     * Shows loading, then requests one page. For example, status s and page 1 send status=s,
     * page=1, per_page=20. clearBeforeAdd tells OrderListSubscriber whether results replace or
     * extend orders; both calls here pass true with page 1.
     */
    void fetchOrders(String state, String page, boolean clearBeforeAdd) {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("status", state);
        param.put("page", page);
        param.put("per_page", "20");
        ApiClient.createRxService(ApiService.class).getServiceRequests(param)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderListSubscriber(this, clearBeforeAdd));

    }

    /**
     * Raw adapter with a single view type; every row is a ServiceProviderHolder.
     */
    class OrderAdapter extends RecyclerView.Adapter {

        @Override
        public ServiceProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindOrder((ServiceProviderHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // A null orders list counts as zero rows.
            return orders == null ? 0 : orders.size();
        }

        public ServiceProviderHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.service_order_item, parent, false);
            return new ServiceProviderHolder(view);
        }

        public void bindOrder(ServiceProviderHolder holder, int position) {
            // The holder keeps the order, so onClick opens the order bound to it most recently.
            holder.order = orders.get(position);
            holder.bind();
        }
    }

    class ServiceProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rootView;
        public OrderModel order;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.orferState)
        TextView orferState;
        @BindView(R.id.orferName)
        TextView orferName;
        @BindView(R.id.projectName)
        TextView projectName;
        @BindView(R.id.applyTime)
        TextView applyTime;

        public ServiceProviderHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * Sets the holder as its row's click listener and fills the views from order; if the logo
         * fails to load, the placeholder drawable is shown.
         */
        public void bind() {
            rootView.setOnClickListener(this);
                Glide.with(getActivity()).load(order.service_provider.logo)
                        .error(R.drawable.placeholder)
                        .into(logo);

            orferState.setText(order.status.name);
            // The label colour comes from the status model, so each status can have its own
            // colour.
            orferState.setTextColor(order.status.textColor);
            orferName.setText(order.service_provider.name);
            projectName.setText(order.service_category.name);
            // Only the date part is shown, in yyyy-MM-dd form.
            applyTime.setText(DateFormatUtils.formatDate(order.created_at, "yyyy-MM-dd"));

        }

        /**
         * Opens ServiceDetailsFragment in a FragmentContainerActivity, passing the order id under
         * service_id, the key that fragment reads.
         */
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("service_id", order.id);
            FragmentContainerActivity.startWithArguments(getActivity(), ServiceDetailsFragment.class, bundle);
        }
    }
}
