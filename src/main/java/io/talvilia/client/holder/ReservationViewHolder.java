/*
 * Binds one meeting-room reservation to a list row. For an unpaid booking it runs a payment
 * countdown and cancels the booking when time runs out. The constructor binds the views, then
 * bindReservation fills in the text, state and image; for reserved bookings it also wires the
 * cancel and pay buttons and starts a RemindCountDownTimer. Each tick posts a message to
 * CountDownHandler, which calls showRemainingTime, or cancelReservation once the timer finishes.
 * The delete result reaches ReservationSubscriber, which notifies the listener given to
 * setListener.
 */
package io.talvilia.client.holder;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateUtils;

/**
 * 会议室预订项的Holder：待支付时显示支付倒计时，倒计时结束后自动取消预订。
 */

public abstract class ReservationViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_time_slot)
    TextView tvTimeSlot;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.tv_countDown_remind)
    TextView tvCountDownRemind;
    @BindView(R.id.text_cancel_order)
    Button mCancelOrder;
    @BindView(R.id.text_immediate_payment)
    Button mImmediatePayment;
    @BindView(R.id.ll_reserved)
    RelativeLayout mLlReserved;

    public View view;
    public ReservationModel reservation;
    private UserModelInIf user;
    private MeetingRoomActivity activity;
    public Context context;

    /**
     * Message codes shared with CountDownHandler: 1 means a tick, 2 means finish.
     */
    private final int tickMessageWhat = 1;
    private final int finishMessageWhat = 2;
    private RemindCountDownTimer countDownTimer;

    /**
     * Field initializers run before the constructor body, so this handler exists before
     * bindReservation can start the timer.
     */
    private Handler handler = new CountDownHandler(this);

    /**
     * Views must be bound before bindReservation, which writes to every bound field; the view's
     * context is kept for colours and text styles.
     */
    public ReservationViewHolder(ReservationModel reservation, View view, MeetingRoomActivity activity) {
        this.reservation = reservation;
        this.view = view;
        this.user = UserSession.getUserModel();
        this.activity = activity;
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        bindReservation();
    }

    public interface ReservationActionListener {
        void onPayClick(ReservationModel reservation);

        void onCancelClick(String id);

        void onCancelCompleted();
    }

    /**
     * Stays null until setListener is called; the click listeners and ReservationSubscriber check
     * for null before using it.
     */
    ReservationActionListener listener;

    public void setListener(ReservationActionListener listener) {
        this.listener = listener;
    }

    /**
     * progress and its name must be non-null; state must be too whenever the name matches one of
     * the two labels.
     */
    public void bindReservation() {
        tvName.setText(this.reservation.area_name);
        hours.setText(this.reservation.duration_in_hours + "小时");

        mLlReserved.setVisibility(View.GONE);

        // A price of zero or below shows as free; otherwise the raw value is shown with a per-hour
        // suffix.
        if (this.reservation.price > 0) {
            price.setText("￥" + this.reservation.price + "/小时");
        } else {
            price.setText("免费");
        }
        if (this.reservation.invoice != null) {
            mTotalAmount.setText("总计：￥" + this.reservation.invoice.getTotal_amount());
        }


        // Defaults to the cancelled label and colour, with row taps going to this holder's
        // onClick; only the two branches below overwrite this.
        state.setText("已取消");
        state.setTextColor(this.context.getResources().getColor(R.color.radioButtonText));
        view.setOnClickListener(this);

        if (this.reservation.progress.name.equals("已预订") || this.reservation.progress.name.equals("进行中")) {
            if (this.reservation.state.equals("reserved")) {
                mLlReserved.setVisibility(View.VISIBLE);
                state.setText("待支付");
                state.setTextColor(context.getResources().getColor(R.color.text_state));
                // DateUtils derives the seconds left to pay from created_at; a value of zero or
                // less makes the timer finish at once, which cancels the booking.
                int remainingSeconds = DateUtils.getRemainingSeconds(this.reservation.created_at);
                setupButtons();
                startCountDown(remainingSeconds);
                // Taps on the row itself no longer do anything for unpaid bookings; only the
                // cancel and pay buttons act.
                view.setOnClickListener(null);
            } else if (this.reservation.state.equals("active")) {
                state.setText("已支付");
                state.setTextColor(context.getResources().getColor(R.color.text_state_green));
            }
        }

        String imageUrl = "";
        if (reservation.line_items != null && reservation.line_items.size() > 0) {
            imageUrl = reservation.line_items.get(0).image;
        }

        Glide.with(CustomerApplication.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.placeholder).centerCrop()
                .into(image);

        tvTimeSlot.setText(this.reservation.getTimeSlot());

    }

    private void setupButtons() {
        mCancelOrder.setOnClickListener(new CancelClickListener(this));
        mImmediatePayment.setOnClickListener(new PayClickListener(this));
    }

    /**
     * Any running timer is cancelled first, so a rebind never leaves two timers posting messages.
     * Seconds become milliseconds: 600 gives a 600000 ms timer ticking every 1000 ms.
     */
    private void startCountDown(long startTime) {
        cancelCountDown();
        countDownTimer = new RemindCountDownTimer(startTime * 1000, 1000);
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * CountDownTimer calls onTick and onFinish on the thread that created it; both only post
     * messages to the handler.
     */
    class RemindCountDownTimer extends CountDownTimer {

        private long interval;

        public RemindCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            interval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Message message = new Message();
            message.what = tickMessageWhat;
            Bundle bundle = new Bundle();
            // Converts to whole intervals: with a 1000 ms interval, 59400 ms left gives 59.
            bundle.putLong("event_time", millisUntilFinished / interval);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @Override
        public void onFinish() {
            Message message = new Message();
            message.what = finishMessageWhat;
            Bundle bundle = new Bundle();
            bundle.putLong("event_time", 0);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    final void showRemainingTime(String remainingTime) {
        if (!TextUtils.isEmpty(remainingTime)) {
            setRemindText(CustomerApplication.getStringById(R.string.please_pay_3) + remainingTime, remainingTime.length());
        }
    }

    private void setRemindText(String remindText, int remainingTimeLength) {
        if (TextUtils.isEmpty(remindText) || remainingTimeLength < 1) {
            tvCountDownRemind.setText("");
        } else {
            SpannableString styledText = new SpannableString(remindText);
            // The styled span starts at index 2, so it lines up with the time only when the
            // please_pay_3 prefix is two characters long; a five-character time styles indices 2
            // through 6.
            styledText.setSpan(new TextAppearanceSpan(context, R.style.style_text_12), 2, 2 + remainingTimeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCountDownRemind.setText(styledText, TextView.BufferType.SPANNABLE);
        }
    }


    /**
     * Runs the DELETE on an IO thread and delivers the result on the main thread, where
     * ReservationSubscriber can reach the UI through the listener.
     */
    public void cancelReservation(String id) {
        ApiClient.createRxService(ApiService.class).deleteReservation(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReservationSubscriber(this));
    }

}
