/*
 * Passes a tap on the cancel button to the holder's listener as onCancelClick with the reservation
 * id; with no listener set, nothing happens.
 */
package io.talvilia.client.holder;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
   final ReservationViewHolder viewHolder;

   CancelClickListener(ReservationViewHolder holder) {
       this.viewHolder = holder;
   }

   @Override public void onClick(View v) {
       if (this.viewHolder.listener != null) {
           this.viewHolder.listener.onCancelClick(this.viewHolder.reservation.id);
       }
   }
}
