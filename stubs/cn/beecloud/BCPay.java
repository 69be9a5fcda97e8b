// Stand-in for BeeCloud's WeChat and Alipay payment (billing, not rebuilt here): every payment
// answers unpaid (FAIL), unless a test itself has called setPaidForTest.
package cn.beecloud;

import android.content.Context;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

public class BCPay {
    private static final BCPay instance = new BCPay();
    private static boolean paidForTest;

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
    }

    public static void initWechatPay(Context context, String wxAppId) {
    }

    public static BCPay getInstance(Context context) {
        return instance;
    }

    /** Only a test calls this. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void reqPaymentAsync(PayParams params, BCCallback callback) {
        // Answers at once, on the caller's thread; BeeCloud answers asynchronously.
        callback.done(paidForTest ? new BCPayResult("SUCCESS", null, params.billNum)
                : new BCPayResult("FAIL", "unpaid", params.billNum));
    }
}
