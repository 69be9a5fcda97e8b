/*
 * Retrofit callback for a BillPayActivity payment request. Both outcomes first dismiss the loading
 * indicator. A successful HTTP response shows the payment-success toast and closes the activity.
 * An unsuccessful response or a transport failure is passed to ErrorDispatcher, and failures are
 * also logged with the activity's tag.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.ToastUtils;

class PayCallback implements Callback<InvoiceModel> {
    final BillPayActivity activity;

    PayCallback(BillPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<InvoiceModel> call, Response<InvoiceModel> apiResponse) {
        activity.dismissLoading();
        // Only the HTTP status is checked; the returned invoice body is not read.
        if (apiResponse.isSuccessful()) {
            ToastUtils.showInfo(activity, CustomerApplication.getStringById( R.string.pay_success));
            activity.finish();
        } else {
            ErrorDispatcher.dispatchResponseError(activity ,apiResponse);
        }
    }

    @Override
    public void onFailure(Call<InvoiceModel> call, Throwable t) {
        activity.dismissLoading();
        ErrorDispatcher.dispatchThrowable(activity, t);
        Log.e(activity.tag, "获取用户信息失败", t);
    }

}
