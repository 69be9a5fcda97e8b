/*
 * Handles the server's reply to a payment request made from the reservation success screen. The
 * constructor captures the order facts: reservation id, quantity, unit price, time slot and total.
 * They are forwarded to the bill payment screen once the reply arrives. A successful reply picks
 * one of two ActivityLauncher entry points based on the current location's pay setting. An HTTP
 * error or network failure goes to ErrorDispatcher after the loading indicator is hidden.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.BeeCloudPay;
import io.talvilia.client.bean.PaySetting;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ErrorDispatcher;

class PaymentCallback implements retrofit2.Callback<BeeCloudPay> {
    final ReserveSuccessFragment fragment;
    final String reservationId;
    final double totalPrice;
    final String timeSlot;
    final int quantity;
    final double unitPrice;

    PaymentCallback(ReserveSuccessFragment fragment, String reservationId, int quantity, double unitPrice, String timeSlot, double totalPrice) {
        this.fragment = fragment;
        this.reservationId = reservationId;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.timeSlot = timeSlot;
        this.totalPrice = totalPrice;
    }

    @Override
    public void onResponse(retrofit2.Call<BeeCloudPay> call, retrofit2.Response<BeeCloudPay> response) {
        // Hidden first so the indicator goes away on every response path.
        this.fragment.dismissLoading();
        if (response.isSuccessful()) {
            BeeCloudPay pay = response.body();
            // A successful response with no body leaves the screen as it is, with no error shown.
            if (pay != null) {
                String organizationId = UserSession.getOrganizationId();
                PaySetting paySetting = CustomerApplication.getCurrentLocation().pay_setting;
                // With no pay setting or a disabled one, the bill screen opens without the reply's
                // fee, bill number and title and gets the literal 1. Otherwise those reply values
                // and the literal 3 are passed.
                if (paySetting == null || !paySetting.is_enabled()) {
                    ActivityLauncher.openBillPayWithFlag(this.fragment.getActivity(), this.reservationId, this.quantity, true, 1, this.unitPrice, this.timeSlot, organizationId, this.totalPrice);
                    return;
                }

                ActivityLauncher.openBillPay(this.fragment.getActivity(), this.reservationId, pay.getTotal_fee(), pay.getBill_no(), this.quantity, pay.getTitle(), true, 3, this.unitPrice, this.timeSlot, organizationId, this.totalPrice);
            }
        } else {
            ErrorDispatcher.dispatchResponseError(this.fragment.getActivity(), response);
        }

    }

    @Override
    public void onFailure(retrofit2.Call<BeeCloudPay> call, Throwable throwable) {
        // Network failures hide the indicator as well, so the screen never stays blocked.
        this.fragment.dismissLoading();
        ErrorDispatcher.dispatchThrowable(this.fragment.getActivity(), throwable);
    }
}
