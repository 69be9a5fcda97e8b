package io.talvilia.client.session;

import e.u;

import io.talvilia.client.model.LocksModel;
import io.talvilia.client.util.LogUtil;

class OpenRecordCallback implements e.d_2<LocksModel> {
    final BluetoothLockManager manager;

    OpenRecordCallback(BluetoothLockManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e.b_2<LocksModel> call, u<LocksModel> response) {
        // Any status below 400 is logged as success; other statuses are not logged.
        if (response.a() < 400) {
            LogUtil.logInfo(manager.tag, "创建开门记录成功");
        }
    }

    @Override
    public void a(e.b_2<LocksModel> call, Throwable t) {
        LogUtil.logError(manager.tag, "创建开门记录失败");
    }
}
