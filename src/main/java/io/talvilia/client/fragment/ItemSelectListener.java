/*
 * Row tap handler for the device list. The row position indexes OrderDetailFragment's static
 * allDevices directly, so the list must show devices in that same order.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.module.mettingRoom.fragment.OrderDetailFragment;

/**
 * Toggles a device's selection in the shared static device list, then redraws.
 */
class ItemSelectListener implements AdapterView.OnItemClickListener {
    final DevicesListFragment fragment;

    ItemSelectListener(DevicesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the stored flag instead of setting it, so a second tap on a row deselects it.
        OrderDetailFragment.allDevices.get(position).isSelected = !OrderDetailFragment.allDevices.get(position).isSelected;
        fragment.adapter.notifyDataSetChanged();
    }
}
