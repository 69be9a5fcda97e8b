/*
 * Turns a BeeCloud payment result into a PayEvent that carries the order number and a state, then
 * posts it on the default EventBus.
 */
package io.talvilia.client.util;

import io.talvilia.client.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

final class PayResultListener implements cn.beecloud.async.BCCallback {
    @Override
    public void done(cn.beecloud.async.BCResult result) {
        cn.beecloud.entity.BCPayResult payResult = (cn.beecloud.entity.BCPayResult) result;
        String orderNumber = payResult.getId();
        PayEvent payEvent = new PayEvent();
        payEvent.setOrderNumber(orderNumber);
        // Only SUCCESS, CANCEL and FAIL set a state; any other result string leaves the state
        // unset, and the event is posted in every case.
        switch (payResult.getResult()) {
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
                LogUtil.logInfo("BeeCloudUtil", "支付失败" + payResult.getErrMsg());
                break;
            default:
                break;
        }
        EventBus.getDefault().post(payEvent);
    }
}
