/*
 * Receives the server's reply to a points order. If the reply contains an invoice, it asks the
 * activity to request payment using the invoice id, serial number and creation time. HTTP errors
 * and network failures go to ErrorDispatcher.
 */
package io.talvilia.client.module.integral.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.talvilia.client.bean.BuyIntegralRes;
import io.talvilia.client.bean.Invoice;
import io.talvilia.client.util.ErrorDispatcher;

class BuyIntegralCallback implements Callback<BuyIntegralRes> {
   final BuyIntegralActivity activity;

   BuyIntegralCallback(BuyIntegralActivity activity) {
      this.activity = activity;
   }

   public void onResponse(Call<BuyIntegralRes> call, Response<BuyIntegralRes> response) {
      // Dismissing first means a null body or a missing invoice ends the flow with the indicator
      // hidden.
      this.activity.dismissLoading();
      if(response.isSuccessful()) {
         BuyIntegralRes buyIntegralRes = response.body();
         if(buyIntegralRes != null) {
            Invoice invoice = buyIntegralRes.getInvoice();
            if(invoice != null) {
               // requestPayment shows the loading indicator again, right after it was dismissed
               // above, while the payment details load.
               this.activity.requestPayment(invoice.getId(), invoice.getSerial_number(), invoice.getCreated_at());
            }
         }
      } else {
         ErrorDispatcher.dispatchResponseError(this.activity, response);
      }

   }

   public void onFailure(Call<BuyIntegralRes> call, Throwable throwable) {
      this.activity.dismissLoading();
      ErrorDispatcher.dispatchThrowable(this.activity, throwable);
   }
}
