/*
 * Shows the user's reservations in reserved, today and later sections, adds an ended section on
 * request, and handles cancel, detail and pay actions on them. onResume fetches all reservations
 * and hands the result to a subscriber that is given this fragment. refreshReservationLists clears
 * the containers, hides the section headers and re-adds items through three filter and adder
 * pairs, one per section. Cancelling through onCancelClick takes two steps: it stores the id and
 * shows a confirm dialog, then onAction deletes using the stored id, and onCancelCompleted reloads
 * the list. The ended list is fetched only after its button is pressed.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.dialog.ConfirmDialog;
import io.talvilia.client.dialog.LogoutDialog;
import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.holder.ReservationViewHolder;
import io.talvilia.client.holder.TitleViewHolder;
import io.talvilia.client.listener.ActionCallback;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;
import io.talvilia.client.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the confirm dialog's ActionCallback and as the listener for actions on reservation rows.
 */
public class MyReserveFragment extends CustomerBaseFragment implements ActionCallback, ReservationViewHolder.ReservationActionListener {
    @BindView(R.id.ll_reserved_reservation_container)
    LinearLayout llReservedReservationContainer;
    @BindView(R.id.ll_today_reservation_container)
    LinearLayout llTodayReservationContainer;
    @BindView(R.id.ll_later_reservation_container)
    LinearLayout llLaterReservationContainer;
    @BindView(R.id.reserved_today)
    LinearLayout mReservedToday;
    @BindView(R.id.section_today)
    LinearLayout mSectionToday;
    @BindView(R.id.section_later)
    LinearLayout mSectionLater;
    @BindView(R.id.section_ended)
    LinearLayout mSectionEnded;
    @BindView(R.id.ll_ended_reservation_container)
    LinearLayout llEndedReservationContainer;

    @BindView(R.id.rl_btn_container)
    RelativeLayout rlBtnContainer;
    @BindView(R.id.btn_show_ended)
    Button btnShowEnded;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    List<ReservationModel> reservations = new ArrayList<>();
    List<ReservationModel> endedReservations;

    @BindView(R.id.ll_ended_panel)
    LinearLayout llEndedPanel;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the id between onCancelClick and the dialog's onAction; a later click overwrites it.
     */
    private String pendingCancelId;
    MeetingRoomActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reserve, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the host activity to be a MeetingRoomActivity.
        activity = (MeetingRoomActivity)getActivity();
        setupToolbar();
        // The TitleViewHolder wrappers only set the header text here and are not kept.
        new TitleViewHolder(mReservedToday).title.setText(CustomerApplication.getStringById(R.string.reserved_text));
        new TitleViewHolder(mSectionLater).title.setText(CustomerApplication.getStringById(R.string.late));
        new TitleViewHolder(mSectionEnded).title.setText(CustomerApplication.getStringById(R.string.the_end));
        return view;
    }

    public void setupToolbar() {
        setTitle(toolbar, CustomerApplication.getStringById(R.string.my_reserve));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the lists reflect changes made while the fragment was
        // hidden.
        loadAllReservations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the LogoutDialog through its static call when the fragment is destroyed.
        LogoutDialog.dismiss();
    }

    final void loadAllReservations() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Requests reservations in every state, at most 20 in one page.
        params.put("state", "all");
        params.put("per_page", "20");
        ApiClient
                .createRxService(ApiService.class)
                .getReservations(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

                .subscribe(new MyReserveSubscriber(this));
    }

    public void refreshReservationLists() {
        // The containers are emptied and the section headers hidden first, so each call rebuilds
        // the sections from reservations.
        llReservedReservationContainer.removeAllViews();
        llTodayReservationContainer.removeAllViews();
        llLaterReservationContainer.removeAllViews();
        mReservedToday.setVisibility(View.GONE);
        mSectionToday.setVisibility(View.GONE);
        mSectionLater.setVisibility(View.GONE);
        // Each of the three passes walks the full list synchronously and in order, and its own
        // filter decides which items belong to that section.
        Observable.from(reservations)
                .filter(new ReservedStateFilter(this))
                .subscribe(new ReservedItemAdder(this));

        Observable.from(reservations)
                .filter(new TodayUnreservedFilter(this))
                .subscribe(new TodayReservationAdder(this));

        Observable.from(reservations)
                .filter(new LaterUnreservedFilter(this))
                .subscribe(new LaterReservationAdder(this));
    }

    void onReservationItemClicked(View view, String id, ReservationModel m) {
        int clickId = view.getId();
        // A tap on the cancel view deletes at once, without the confirm dialog that onCancelClick
        // uses; any other view opens the detail screen for m.id, passed under the key spelled as
        // shown.
        if (clickId == R.id.cancel) {
            cancelReservation(id);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("reaervation_id", m.id);
            FragmentContainerActivity.startWithArguments(getActivity(), ReservationDetailFragment.class, bundle);
        }
    }
    private void cancelReservation(String id) {
        // The delete request runs on io and reports to ReservationCheckSubscriber on the main
        // thread.
        ApiClient
                .createRxService(ApiService.class)
                .deleteReservation(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReservationCheckSubscriber(this));
    }

    final void refreshEndedReservations() {
        // Clears the ended panel and adds one view per entry in endedReservations, in order.
        llEndedReservationContainer.removeAllViews();
        Observable.from(endedReservations)
                .subscribe(new EndedReservationAdder(this));
    }

    @OnClick(R.id.btn_show_ended)
    public void onShowEndedReservationButtonClicked() {
        // Hides the button container so the ended panel takes its place; the request is sent
        // before the panel is made visible.
        rlBtnContainer.setVisibility(View.GONE);
        loadEndedReservations();
        llEndedPanel.setVisibility(View.VISIBLE);
    }

    private void loadEndedReservations() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // end_at is today's midnight: the hour, minute and second of the current time are zeroed,
        // then the result is formatted by CommonUtils. No state or page size is sent.
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(new Date(System.currentTimeMillis()));
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        params.put("end_at", CommonUtils.formatDateTime(endTime.getTime()));
        ApiClient
                .createRxService(ApiService.class)
                .getReservations(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReservedListSubscriber(this));
    }


    @Override
    public void onCancelCompleted() {
        // Reloads the whole list after a cancel finishes.
        loadAllReservations();
    }

    @Override
    public void onCancelClick(String id) {
        this.pendingCancelId = id;
        // The fragment is passed as the dialog's ActionCallback, so confirming calls onAction.
        ConfirmDialog.show(getActivity(), "是否取消该订单", this);
    }

    @Override
    public void onPayClick(ReservationModel m) {
        // A null reservation is ignored; otherwise pay info is requested for its invoice id and
        // handled asynchronously by a callback built with this fragment and the reservation.
        if (m != null) {
            this.getApiService()
                    .getPayRequestInfo(m.invoice.getId())
                    .enqueue(new BeeCloudPayCallback(this, m));
        }
    }

    @Override
    public void onAction() {
        // Uses the id stored by the most recent onCancelClick.
        cancelReservation(pendingCancelId);
    }
}
