/*
 * Handles the reply to a payment-order request for one reservation shown in MyReserveFragment.
 * Every outcome first hides the fragment's loading indicator. A successful body opens a bill-pay
 * screen, while an HTTP error or a thrown failure goes to ErrorDispatcher. Which bill-pay screen
 * opens depends on whether the current location has an enabled PaySetting.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.BeeCloudPay;
import io.talvilia.client.bean.PaySetting;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BeeCloudPayCallback implements Callback<BeeCloudPay> {
  final MyReserveFragment fragment;
  final ReservationModel reservation;

  BeeCloudPayCallback(MyReserveFragment fragment, ReservationModel reservation) {
    this.fragment = fragment;
    this.reservation = reservation;
  }

  @Override
  public void onResponse(Call<BeeCloudPay> call, Response<BeeCloudPay> response) {
    // Dismissed before any branch, so the indicator also closes when the body is null and nothing
    // else happens.
    fragment.dismissLoading();

    if (response.isSuccessful()) {
      BeeCloudPay beeCloudPay = response.body();

      // A successful response with an empty body ends silently: no screen opens and no error is
      // shown.
      if (beeCloudPay == null) {
        return;
      }

      String organizationId = UserSession.getOrganizationId();
      // Seconds left to pay, derived from the reservation's created_at and passed to either
      // screen.
      int timeLeft = DateUtils.getRemainingSeconds(reservation.created_at);
      PaySetting setting = CustomerApplication.getCurrentLocation().pay_setting;
      // A missing pay_setting counts as disabled, which selects openBillPayWithFlag.
      boolean isPaySettingEnabled = setting != null && setting.is_enabled();

      if (isPaySettingEnabled) {
        // Only this branch uses the fee, bill number and title from the BeeCloudPay body; the
        // other branch passes only invoice data.
        ActivityLauncher.openBillPay(fragment.getActivity(), reservation.invoice.getSerial_number(),
            beeCloudPay.getTotal_fee(), beeCloudPay.getBill_no(), timeLeft, beeCloudPay.getTitle(), true,
            3, reservation.invoice.total_credits, reservation.invoice.getId(), organizationId, reservation.invoice.total_points);
      } else {
        ActivityLauncher.openBillPayWithFlag(fragment.getActivity(), reservation.invoice.getSerial_number(), timeLeft,
            true, 1, reservation.invoice.total_credits, reservation.invoice.getId(), organizationId, reservation.invoice.total_points);
      }
    } else {
      // Non-2xx replies end up here, because Retrofit calls onResponse for any HTTP response.
      ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
    }
  }

  @Override
  public void onFailure(Call<BeeCloudPay> call, Throwable t) {
    fragment.dismissLoading();
    ErrorDispatcher.dispatchThrowable(fragment.getActivity(), t);
  }
}
