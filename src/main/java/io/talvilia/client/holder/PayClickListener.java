/*
 * Passes a tap on the pay button to the holder's listener as onPayClick with the whole
 * reservation; with no listener set, nothing happens.
 */
package io.talvilia.client.holder;

import android.view.View;

class PayClickListener implements View.OnClickListener {
   final ReservationViewHolder viewHolder;

   PayClickListener(ReservationViewHolder holder) {
       this.viewHolder = holder;
   }

   @Override public void onClick(View v) {
       if (this.viewHolder.listener != null) {
           this.viewHolder.listener.onPayClick(this.viewHolder.reservation);
       }
   }
}
