/*
 * Flips a participant between selected and unselected when its row is tapped, then redraws the
 * list.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.AdapterView;

class ReservationUserSelectListener implements AdapterView.OnItemClickListener {
    final ReservationUserListFragment fragment;

    ReservationUserSelectListener(ReservationUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into the static ReservationDetailFragment.participants list,
        // so the adapter's rows must keep that list's order.
        if (ReservationDetailFragment.participants.get(position).isSelected) {
            ReservationDetailFragment.participants.get(position).isSelected = false;
        } else {
            ReservationDetailFragment.participants.get(position).isSelected = true;
        }
        this.fragment.adapter.notifyDataSetChanged();

    }

}
