/*
 * Shows or hides OrderDetailFragment's monthly and daily remaining-usage labels based on a
 * ReservationUsageModel. Each label is visible only when its limit flag is set, and it then shows
 * a localized prefix and the remaining hours. Errors and completion do nothing.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.ReservationUsageModel;

import rx.Subscriber;

class UsageLimitSubscriber extends Subscriber<ReservationUsageModel> {
  final OrderDetailFragment fragment;

  UsageLimitSubscriber(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(ReservationUsageModel model) {
    // A null model leaves both labels as they were.
    if (model != null) {
      if (model.reservation_usage.monthly_limit) {
        fragment.this_month_remain.setVisibility(View.VISIBLE);
        // For this_month_remain 5, the text is the label string, ": ", 5 and the hour suffix.
        fragment.this_month_remain.setText(CustomerApplication.getStringById(R.string.conference_room_rest_limit_month) + ": " +
            model.reservation_usage.this_month_remain + "小时");
      } else {
        // GONE rather than INVISIBLE, so the hidden label takes up no layout space.
        fragment.this_month_remain.setVisibility(View.GONE);
      }

      if (model.reservation_usage.daily_limit) {
        fragment.today_remain.setVisibility(View.VISIBLE);
        fragment.today_remain.setText(CustomerApplication.getStringById(R.string.rest_room_day_limit) + ": "
            + model.reservation_usage.today_remain + "小时");
      } else {
        fragment.today_remain.setVisibility(View.GONE);
      }
    }
  }
}
