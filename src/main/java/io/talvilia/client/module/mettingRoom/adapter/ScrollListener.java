/*
 * Keeps a reservation row's time chooser in step with its scroll view: each scroll change passes
 * the new horizontal offset x to the chooser of the holder captured at bind time.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import io.talvilia.client.view.chooseTime.My_ScrollView;

class ScrollListener implements My_ScrollView.ScrollViewListener {
    final ReserveRoomAdapter adapter;
    final ReserveRoomAdapter.ReserveHolder holder;

    ScrollListener(ReserveRoomAdapter adapter, ReserveRoomAdapter.ReserveHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onScrollChanged(My_ScrollView scrollView, int x, int y, int oldx, int oldy) {
        ReserveRoomAdapter.ReserveHolder viewHolder = (ReserveRoomAdapter.ReserveHolder)scrollView.getViewHolderl();
        holder.timeChooser.setParamInt1(x);
    }
}
