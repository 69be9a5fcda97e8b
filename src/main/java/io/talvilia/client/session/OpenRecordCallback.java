/*
 * Logs the outcome of the asynchronous lock-event upload that BluetoothLockManager.recordOpenEvent
 * starts, under the manager's tag. Response codes below 400 log success, and higher codes are not
 * logged.
 */
package io.talvilia.client.session;

import retrofit2.Response;

import io.talvilia.client.model.LocksModel;
import io.talvilia.client.util.LogUtil;

class OpenRecordCallback implements retrofit2.Callback<LocksModel> {
    final BluetoothLockManager manager;

    OpenRecordCallback(BluetoothLockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(retrofit2.Call<LocksModel> call, Response<LocksModel> response) {
        if (response.code() < 400) {
            LogUtil.logInfo(manager.tag, "创建开门记录成功");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LocksModel> call, Throwable t) {
        LogUtil.logError(manager.tag, "创建开门记录失败");
    }
}
