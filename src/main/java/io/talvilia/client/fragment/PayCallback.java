/*
 * Handles the payment-order response for the invoice detail fragment and opens the bill payment
 * screen. The constructor captures the subject, amount, channel and points, and these pass
 * unchanged to whichever launcher is picked. The choice depends on whether the fragment is a
 * reservation and whether the current location's pay setting exists and is enabled. Loading is
 * hidden first on every response and failure.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.BeeCloudPay;
import io.talvilia.client.bean.PaySetting;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.ErrorDispatcher;

class PayCallback implements retrofit2.Callback<BeeCloudPay> {
  final InvoiceDetailFragment fragment;
  final double amount;
  final String subject;
  final String channel;
  final double points;

  PayCallback(InvoiceDetailFragment fragment, String subject, double amount, String channel, double points) {
    this.fragment = fragment;
    this.subject = subject;
    this.amount = amount;
    this.channel = channel;
    this.points = points;
  }

  @Override public void onResponse(retrofit2.Call<BeeCloudPay> call, retrofit2.Response<BeeCloudPay> response) {
    fragment.dismissLoading();
    if (response.isSuccessful()) {
      BeeCloudPay beeCloudPay = response.body();
      // A successful response with no body opens nothing.
      if (beeCloudPay != null) {
        PaySetting paySetting = CustomerApplication.getCurrentLocation().pay_setting;
        String organization_id = UserSession.getOrganizationId();
        if (fragment.isReservation) {
          // For reservations, the remaining seconds are counted from the invoice's creation time
          // and passed on with the reservation flag set to true.
          int remainingSeconds = DateUtils.getRemainingSeconds(fragment.invoice.created_at);
          // With payment enabled, the total fee, bill number and title from the response are
          // forwarded; otherwise only the captured values are used.
          if (paySetting != null && paySetting.is_enabled()) {
            ActivityLauncher.openBillPay(fragment.getActivity(), subject, beeCloudPay.getTotal_fee(),
                                         beeCloudPay.getBill_no(), remainingSeconds, beeCloudPay.getTitle(), true,
                                         3, amount, channel, organization_id, points);
          } else {
            ActivityLauncher
                .openBillPayWithFlag(fragment.getActivity(), subject, remainingSeconds, true,
                                     1, amount, channel, organization_id, points);
          }
        } else if (paySetting != null && paySetting.is_enabled()) {
          ActivityLauncher
              .openBillPayWithPayNumber(fragment.getActivity(), subject, beeCloudPay.getTotal_fee(),
                                        beeCloudPay.getBill_no(), beeCloudPay.getTitle(),
                                        3, amount, channel, organization_id, points);
        } else {
          ActivityLauncher
              .openBillPayWithHours(fragment.getActivity(), subject, 3, amount, channel,
                                    organization_id, points);
        }
      }
    } else {
      // Non-success responses go to the error dispatcher, and no payment screen opens.
      ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
    }
  }

  @Override public void onFailure(retrofit2.Call<BeeCloudPay> call, Throwable t) {
    fragment.dismissLoading();
    ErrorDispatcher.dispatchThrowable(fragment.getActivity(), t);
  }
}
