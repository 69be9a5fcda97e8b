/*
 * Handles the payment details fetched for an invoice after a points order is created. It carries
 * the invoice's creation time and serial number from BuyIntegralActivity. When the current
 * location allows outside payment, it opens the default bill payment screen with the fee, bill
 * number, remaining seconds and title.
 */
package io.talvilia.client.module.integral.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.BeeCloudPay;
import io.talvilia.client.bean.PaySetting;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.ToastUtils;

class BeeCloudPayCallback implements Callback<BeeCloudPay> {
   final BuyIntegralActivity activity;
   final String createdAt;
   final String serialNumber;

   BeeCloudPayCallback(BuyIntegralActivity activity, String createdAt, String serialNumber) {
      this.activity = activity;
      this.createdAt = createdAt;
      this.serialNumber = serialNumber;
   }

   public void onResponse(Call<BeeCloudPay> call, Response<BeeCloudPay> response) {
      // The loading indicator is dismissed first, so every outcome hides it, including a null
      // body, which does nothing else.
      this.activity.dismissLoading();
      if(response.isSuccessful()) {
         BeeCloudPay beeCloudPay = response.body();
         if(beeCloudPay != null) {
            // DateUtils derives the remaining seconds from the invoice's creation time, and that
            // number is passed on to the payment screen.
            int rest = DateUtils.getRemainingSeconds(this.createdAt);
            PaySetting paySetting = CustomerApplication.getCurrentLocation().pay_setting;
            // A missing pay setting is treated like a disabled one: the user sees the no_out_pay
            // message and no payment screen opens.
            if(paySetting != null && paySetting.is_enabled()) {
               ActivityLauncher.openBillPayDefault(this.activity, this.serialNumber, beeCloudPay.getTotal_fee(), beeCloudPay.getBill_no(), rest, beeCloudPay.getTitle(), true);
            } else {
               ToastUtils.showInfo(this.activity, CustomerApplication.getStringById(R.string.no_out_pay));
            }
         }
      } else {
         ErrorDispatcher.dispatchResponseError(this.activity, response);
      }

   }

   public void onFailure(Call<BeeCloudPay> call, Throwable throwable) {
      this.activity.dismissLoading();
      ErrorDispatcher.dispatchThrowable(this.activity, throwable);
   }
}
