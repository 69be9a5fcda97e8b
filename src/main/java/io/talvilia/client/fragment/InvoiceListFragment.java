/*
 * Shows the signed-in organization's invoices as a sectioned vertical list, with one header per
 * group, and opens an invoice's detail screen on tap. onCreateView binds the views, reads the user
 * from UserSession and builds the list and toolbar. It then requests the invoices over an Rx call
 * whose result goes to InvoiceListSubscriber. The adapter draws everything from invoiceGroups:
 * each map key is a section title and its list holds the rows under it, so sections follow the
 * map's insertion order. Each row holder keeps the invoice it last bound, so render and the click
 * handler work on the same model.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.model.InvoiceResult;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.view.ListDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceListFragment extends CustomerBaseFragment {

    @BindView(R.id.rv)
    RecyclerView xRecyclerView;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Read from UserSession in onCreateView before loadInvoices runs, because loadInvoices reads
     * its organization.
     */
    private UserModelInIf user;

    List<InvoiceModel> invoices = new ArrayList<>();
    /**
     * Keyed by section title. LinkedHashMap keeps insertion order, and the adapter turns that into
     * section order by indexing the key set by position.
     */
    LinkedHashMap<String, List<InvoiceModel>> invoiceGroups = new LinkedHashMap<>();

    InvoiceSectionAdapter adapter;

    InvoiceResult invoiceResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_list_fragment, container, false);
        // Binding must come before the setup calls, since they use xRecyclerView and toolbar.
        ButterKnife.bind(this, view);
        user = UserSession.getUserModel();
        setupRecyclerView();
        setupToolbar();
        loadInvoices();
        return view;
    }

    public void setupToolbar() {
        setTitle(toolbar, CustomerApplication.getStringById(R.string.bill));
    }

    private void loadInvoices() {
        // Only organization customers get a request. With no organization, no loading indicator is
        // shown and the list stays as built.
        if (user.organization != null) {
            showLoading();
            Map<String, String> options = new HashMap<>();
            options.put("customer_id", user.organization.id);
            options.put("customer_type", "org");
            // Integer.MAX_VALUE as the page size asks for every invoice in a single page, so no
            // paging is done here.
            options.put("per_page", String.valueOf(Integer.MAX_VALUE));
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where InvoiceListSubscriber receives it along with this fragment.
            ApiClient.createRxService(ApiService.class).getInvoices(options)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new InvoiceListSubscriber(this));
        }
    }


    private void setupRecyclerView() {
        adapter = new InvoiceSectionAdapter();
        xRecyclerView.setAdapter(adapter);
        // Vertical and not reversed, so sections read top to bottom in map order.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), 0));
    }

    /**
     * Maps section indexes onto invoiceGroups keys and item positions onto each key's list;
     * headers use invoice_section and rows use invoice_item.
     */
    class InvoiceSectionAdapter extends SectionedRecyclerViewAdapter<SectionViewHolder, InvoiceViewHolder, EmptyViewHolder> {
        @Override
        protected SectionViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.invoice_section, parent, false);
            return new SectionViewHolder(view);
        }

        // Sections have no footer, so no footer holder is needed
        @Override
        protected EmptyViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected InvoiceViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.invoice_item, parent, false);
            return new InvoiceViewHolder(view);
        }

        @Override
        protected void onBindSectionHeaderViewHolder(SectionViewHolder holder, int section) {
            String title = sectionTitle(section);
            holder.titleView.setText(title);
        }

        @Override
        protected void onBindSectionFooterViewHolder(EmptyViewHolder holder, int section) {

        }

        @Override
        protected void onBindItemViewHolder(InvoiceViewHolder holder, int section, int position) {
            // The position indexes the section's own group of invoices.
            holder.bind(invoiceGroups.get(sectionTitle(section)).get(position));
        }

        @Override
        protected int getSectionCount() {
            // A null map counts as zero sections. The other lookups assume a non-null map and an
            // index below this count.
            return invoiceGroups == null ? 0 : invoiceGroups.size();
        }

        @Override
        protected int getItemCountForSection(int section) {

            // Same key-by-position lookup as sectionTitle: it copies the key set to an array, so
            // each call costs time in proportion to the section count.
            String sectionTitle = (String) invoiceGroups.keySet().toArray()[section];
            List list = invoiceGroups.get(sectionTitle);
            return list.size();
        }

        /**
         * False for every section, matching the null footer holder above.
         */
        @Override
        protected boolean hasFooterInSection(int section) {
            return false;
        }

        /**
         * Section index N picks the Nth key in insertion order; with keys [A, B], section 1 gives
         * B. An index at or past the map size throws ArrayIndexOutOfBoundsException.
         */
        private String sectionTitle(int section) {
            return (String) invoiceGroups.keySet().toArray()[section];
        }
    }


    class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_section);
        }
    }

    /**
     * Serves only as the footer type argument; no instance of it is created in this class.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        protected EmptyViewHolder() {
            super(null);
        }
    }


    /**
     * Holds one invoice row. Its views come from ButterKnife in the constructor and are filled by
     * render from the invoice field.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_unpaid_amount)
        TextView tvUnpaidAmount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_due_date)
        TextView tvDueDate;
        @BindView(R.id.tv_serial_number)
        TextView tvSerialNumber;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_expire)
        TextView tvExpire;

        public InvoiceModel invoice;
        public View itemView;

        public InvoiceViewHolder(View v) {
            super(v);
            this.itemView = v;

            ButterKnife.bind(this, itemView);
        }

        public void render() {

            // The unpaid amount is shown with a fixed unit suffix appended.
            tvUnpaidAmount.setText(invoice.getUnpaidAmount() + "元");
            // A null status hides the status tag; otherwise the tag's text, colour and background
            // come from the status.
            if (invoice.status != null) {
                tvStatus.setVisibility(View.VISIBLE);
                TextViewUtils.setText(tvStatus, invoice.status.name);
                tvStatus.setTextColor(invoice.status.textColor);
                tvStatus.setBackgroundResource(invoice.status.bgRes);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            tvDueDate.setText(invoice.due_date);
            tvSerialNumber.setText(invoice.serial_number);
            tvNote.setText(invoice.note);

            // The block below sets tvExpire in every branch, so its final visibility is decided
            // there and not by isExpiry.
            if (invoice.isExpiry()) {
                tvExpire.setVisibility(View.VISIBLE);
            } else {
                tvExpire.setVisibility(View.GONE);
            }

            // countDown stays 0 for invoices that are not reservations; for reservations it is the
            // seconds left, as computed from created_at.
            boolean isReservation = false;
            int countDown = 0;
            if ("reservation".equals(invoice.invoice_type)) {
                isReservation = true;
                countDown = DateUtils.getRemainingSeconds(invoice.created_at);
            }

            // The expiry tag shows only for a reservation whose status is present, matches none of
            // the four excluded names and has countDown at or below zero. For example, a
            // reservation with 120 seconds left hides the tag, while one at 0 shows it.
            if (invoice.status != null && !invoice.status.name.equals(CustomerApplication.getStringById(R.string.have_to_pay))
                            && !invoice.status.name.equals("paid")
                            && !InvoiceModel.Status.cancelled.name.equals(invoice.status.name)
                            && !InvoiceModel.Status.overdue.name.equals(invoice.status.name)) {
                if (isReservation) {
                    if (countDown > 0) {
                        tvExpire.setVisibility(View.GONE);
                    } else {
                        tvExpire.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvExpire.setVisibility(View.GONE);
                }
            } else {
                tvExpire.setVisibility(View.GONE);
            }

            // Set on each render. Because the holder is recycled, onClick reads whichever invoice
            // was bound last.
            itemView.setOnClickListener(this);

        }

        public void bind(InvoiceModel invoice) {
            // Stored before render because both render and onClick read this field.
            this.invoice = invoice;
            render();
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // Only the invoice id is passed, under InvoiceDetailFragment.modelName, and the detail
            // fragment opens inside FragmentContainerActivity.
            bundle.putString(InvoiceDetailFragment.modelName, invoice.id);
            FragmentContainerActivity.startWithArguments(getActivity(), InvoiceDetailFragment.class, bundle);
        }
    }

}
