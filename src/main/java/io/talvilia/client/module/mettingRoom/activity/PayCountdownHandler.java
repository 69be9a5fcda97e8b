/*
 * Main-loop handler that drives the BillPayActivity payment countdown. Message 1 carries the
 * remaining time under "event_time" in its data bundle, and Message 2 marks the order as expired.
 * Other codes are ignored.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.TextViewUtils;

class PayCountdownHandler extends Handler {
    final BillPayActivity activity;

    PayCountdownHandler(BillPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // 更新倒计时
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    // A missing "event_time" entry reads as 0, which is still formatted and shown.
                    final long eventTime = bundle.getLong("event_time", 0);
                    final String result = DateUtils.formatDuration(eventTime);
                    activity.showPayRemind(result);
                }
                break;
            // Expiry shows the timeout text, greys out the pay button and disables it, so no
            // payment can start after this message.
            case 2:
                // 订单超时
                TextViewUtils.setText(activity.tvCountDownRemind, CustomerApplication.getStringById(R.string.order_out_time));
                activity.tv_pay_btn.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                activity.tv_pay_btn.setEnabled(false);
                break;
            default:
                break;
        }
    }
}
