/*
 * Checks the range picked in a reservation row's time chooser when its confirm button is tapped.
 * It shows a toast when the choice is invalid or too long. Otherwise it hands start, end, length
 * and room to the adapter's book listener.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.util.ToastUtils;

class ConfirmReserveListener implements View.OnClickListener {
    final ReserveRoomAdapter adapter;
    final ReserveRoomAdapter.ReserveHolder holder;
    final MeetingRoomModel room;

    ConfirmReserveListener(ReserveRoomAdapter adapter, ReserveRoomAdapter.ReserveHolder holder,MeetingRoomModel room) {
        this.adapter = adapter;
        this.holder = holder;
        this.room = room;
    }

    @Override
    public void onClick(View v) {

        String startTime = holder.timeChooser.getChoosedStartTime();//获取所选起始时间
        String endTime = holder.timeChooser.getChoosedEndTime();//获取所选结束时间
        boolean validate = holder.timeChooser.getChoosedState();//是否有效时间
        int duration = holder.timeChooser.getChoosePositonCount();//总共的时间格,即时长
        if (!validate) {
            ToastUtils.showInfo(adapter.activity, CustomerApplication.getStringById(R.string.choose_effective_tiem), true);
        } else if (duration > adapter.roomSetting.getMax_duration()) {
            ToastUtils.showInfo(adapter.activity, CustomerApplication.getStringById(R.string.beyond_time), true);
        } else {
            // With no listener set, a valid tap does nothing.
            if (adapter.listener != null) {
                adapter.listener.onBookPrice(startTime, endTime, duration, room);
            }
        }
    }
}
