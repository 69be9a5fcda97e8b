/*
 * Wraps BeeCloud payment setup and requests. initBeeCloud and registerWxApp configure the SDK and
 * the WeChat channel, and sendPayment builds a payment request whose result goes to the shared
 * PayResultListener, which reports it as a PayEvent.
 */
package io.talvilia.client.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class PayUtils {

    /**
     * One listener instance is shared by every payment request.
     */
    private static cn.beecloud.async.BCCallback payListener = new PayResultListener();

    /**
     * 初始化BeeCloud
     */
    public static void initBeeCloud(){
        // 此处填上您在 BeeCloud 申请的 App ID
        String beeCloudAppId = "YOUR_BEECLOUD_APP_ID";
        // 此处填上您在 BeeCloud 申请的 App Secret
        String beeCloudAppSecret = "YOUR_BEECLOUD_APP_SECRET";
        // Sandbox mode is turned off before the app credentials below are set.
        cn.beecloud.BeeCloud.setSandbox(false);
        cn.beecloud.BeeCloud.setAppIdAndSecret(beeCloudAppId, beeCloudAppSecret);
    }

    /**
     * 注册微信app
     */
    public static void registerWxApp(Activity activity){
        String wxAppId = "YOUR_WECHAT_APP_ID"; // 此处替换为微信支付 AppId
        cn.beecloud.BCPay.initWechatPay(activity, wxAppId);
    }


    /**
     * 调用支付
     *
     * @param context     上下文
     * @param totalFee    支付价格
     * @param orderNumber 订单号
     * @param title       支付标题
     * @param payType     支付方式:微信支付使用 1, 支付宝使用 2
     */
    public static void sendPayment(Context context, int totalFee, String orderNumber, String title, int payType) {
        // A missing order number logs an error, and no request is sent.
        if (TextUtils.isEmpty(orderNumber)) {
            LogUtil.logErrorDefaultTag("order number is null 还特么支付个毛啊");
            return;
        }
        // The switch maps payType 1 to the WeChat app channel and 2 to the Alipay app channel; any
        // other value leaves channelType unassigned.
        cn.beecloud.BCPay.PayParams req = new cn.beecloud.BCPay.PayParams();
        // 支付渠道
        switch (payType) {
            case 1: {
                req.channelType = cn.beecloud.entity.BCReqParams.BCChannelTypes.WX_APP;
            }
            break;
            case 2: {
                req.channelType = cn.beecloud.entity.BCReqParams.BCChannelTypes.ALI_APP;
            }
            break;
        }
        // 支付金额
        req.billTotalFee = totalFee;
        req.billNum = orderNumber;
        // 商品描述
        req.billTitle = title;
        // The request runs asynchronously, and its outcome arrives at payListener.done.
        cn.beecloud.BCPay.getInstance(context).reqPaymentAsync(req, payListener);
    }
}
