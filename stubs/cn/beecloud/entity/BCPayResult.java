// Stand-in for BeeCloud: a payment's outcome (SUCCESS, CANCEL or FAIL).
package cn.beecloud.entity;

import cn.beecloud.async.BCResult;

public class BCPayResult extends BCResult {
    private final String result;
    private final String errMsg;
    private final String id;

    public BCPayResult(String result, String errMsg, String id) {
        this.result = result;
        this.errMsg = errMsg;
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getId() {
        return id;
    }
}
