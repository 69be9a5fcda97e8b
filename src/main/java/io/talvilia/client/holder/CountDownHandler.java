/*
 * Turns countdown messages into UI updates for one reservation holder. A message with what 1
 * carries the seconds left under event_time and refreshes the reminder text. A message with what 2
 * shows the expired notice and asks the server to delete the reservation. The holder creates this
 * handler as a field, which binds it to that thread's Looper.
 */
package io.talvilia.client.holder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.DateUtils;

class CountDownHandler extends Handler {
   final ReservationViewHolder viewHolder;

   CountDownHandler(ReservationViewHolder holder) {
       this.viewHolder = holder;
   }

   @Override public void handleMessage(Message msg) {
       super.handleMessage(msg);
       switch (msg.what) {
           case 1:
               Bundle bundle = msg.getData();
               if (bundle != null) {
                   String remainingTime = DateUtils.formatDuration(bundle.getLong("event_time", 0));
                   viewHolder.showRemainingTime(remainingTime);
               }
               break;
           case 2:
               // 倒计时结束，自动取消未支付的预订
               viewHolder.tvCountDownRemind.setText(CustomerApplication.getStringById(R.string.please_pay_4));
               viewHolder.cancelReservation(viewHolder.reservation.id);
               break;
       }
   }
}
