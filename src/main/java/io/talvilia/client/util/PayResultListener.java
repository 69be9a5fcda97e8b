package io.talvilia.client.util;

import io.talvilia.client.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

final class PayResultListener implements cn.beecloud.a.a_2 {
    @Override
    public void a(cn.beecloud.a.b_2 result) {
        cn.beecloud.b.d_2 payResult = (cn.beecloud.b.d_2) result;
        String orderNumber = payResult.c();
        PayEvent payEvent = new PayEvent();
        payEvent.setOrderNumber(orderNumber);
        switch (payResult.a()) {
            case "SUCCESS":
                LogUtil.logInfo("BeeCloudUtil", "支付成功");
                payEvent.setPayState(PayEvent.PayState.SUCCESS);
                break;
            case "CANCEL":
                LogUtil.logInfo("BeeCloudUtil", "支付取消");
                payEvent.setPayState(PayEvent.PayState.CANCLE);
                break;
            case "FAIL":
                payEvent.setPayState(PayEvent.PayState.FAIL);
                LogUtil.logInfo("BeeCloudUtil", "支付失败" + payResult.b());
                break;
            default:
                break;
        }
        EventBus.a().c(payEvent);
    }
}
