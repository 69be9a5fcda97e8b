/*
 * A list that shows each item by its text and keeps one of them checked; setData gives it the
 * items, setSelectedItemPosition checks and scrolls to one, and a tap passes the tapped item and
 * its position to the listener. The listener reads from the list set last, so setData comes before
 * any tap.
 */
package io.talvilia.client.view.wheelPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A column of items, each shown by its text, one of them chosen; choosing one tells the listener.
 */
public class WheelPicker extends ListView {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelPicker picker, T data, int position);
    }

    private List<?> data;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single choice keeps at most one row checked.
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setData(List<?> data) {
        this.data = data;
        // The ArrayAdapter shows each item by its toString().
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, data));
    }

    public void setSelectedItemPosition(int position) {
        setItemChecked(position, true);
        // Checking alone doesn't scroll, so the row is also brought into view.
        setSelection(position);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the list given to setData, by the tapped row's position.
                listener.onItemSelected(WheelPicker.this, data.get(position), position);
            }
        });
    }
}
