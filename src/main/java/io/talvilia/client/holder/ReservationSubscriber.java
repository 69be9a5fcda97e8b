/*
 * Watches the delete-reservation request and tells the holder's listener only when it completes.
 * RxJava never calls onCompleted after onError, so failures and the returned model go unreported.
 */
package io.talvilia.client.holder;

import rx.Subscriber;

import io.talvilia.client.model.ReservationModel;

class ReservationSubscriber extends Subscriber<ReservationModel> {
   final ReservationViewHolder viewHolder;

   ReservationSubscriber(ReservationViewHolder holder) {
       this.viewHolder = holder;
   }

   @Override public void onCompleted() {
       if (viewHolder.listener != null) {
           viewHolder.listener.onCancelCompleted();
       }
   }

   @Override public void onError(Throwable e) {
   }

   @Override public void onNext(ReservationModel orderModel) {
   }
}
