/*
 * Connects a row's TimeChooseView callbacks to that row's views and the adapter's book listener.
 * Drag movement scrolls the row's scroll view, and choice-state changes show or hide the selection
 * panel. Chosen ranges fill the start, end and duration texts, and taps on an existing reservation
 * are forwarded as a start/end pair.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.view.chooseTime.TimeChooseView;

class TimeChooseHandler implements TimeChooseView.TimeChooseCallback {
    final ReserveRoomAdapter adapter;
    final ReserveRoomAdapter.ReserveHolder holder;

    TimeChooseHandler(ReserveRoomAdapter adapter, ReserveRoomAdapter.ReserveHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTimeMove(Object mView, boolean isUp, float f) {
        // Moving up scrolls by +f along y; otherwise it scrolls by -f.
        if (isUp) {
            holder.scrollView.scrollByDistance(0.0F, f);
        } else {
            holder.scrollView.scrollByDistance(0.0F, -f);
        }
    }

    @Override
    public void onChooseStateChanged(boolean visible) {
        if(visible) {
            holder.selectedContainer.setVisibility(View.VISIBLE);
        } else {
            holder.selectedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTimeChosen(String strStartTime, String strEndTime, int nSpaceSize) {
        TextViewUtils.setText(holder.startTimeView, strStartTime);
        TextViewUtils.setText(holder.endTimeView, strEndTime);
        // Each cell is half an hour: 3 cells give "1.5时" and 4 give "2.0时".
        TextViewUtils.setText(holder.durationView, nSpaceSize * 0.5 + "时");
    }

    @Override
    public void onScrollDistance(float moveY, boolean isUp) {
        holder.scrollView.scrollByDistance(0.0F, moveY);
    }

    @Override
    public void onReservationClick(String startTimeStr, String endTimeStr) {
        // With no listener set, a reservation tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onBookRange(startTimeStr, endTimeStr);
        }
    }
}
