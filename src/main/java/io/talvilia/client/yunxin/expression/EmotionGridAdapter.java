/*
 * Feeds one page of the emoji grid: each cell is a square text view of the given size showing one
 * emoji string, and one more cell after them shows the delete key. getItem and getEmotion map
 * positions back to emoji; the delete cell has none.
 */
package io.talvilia.client.yunxin.expression;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One page of emoji, with a delete key in the last cell.
 */
public class EmotionGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotions;
    private final int size;

    public EmotionGridAdapter(Context context, List<String> emotions, int size) {
        this.context = context;
        this.emotions = emotions;
        this.size = size;
    }

    @Override
    public int getCount() {
        // One more than the emoji, for the delete cell at the end.
        return emotions.size() + 1;
    }

    /**
     * Only for emoji positions: the delete cell's position is past the list's end.
     */
    public String getEmotion(int position) {
        return emotions.get(position);
    }

    @Override
    public Object getItem(int position) {
        // The delete cell has no emoji, so it maps to null.
        return position < emotions.size() ? emotions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        // Square cells, size pixels each way.
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setText(position < emotions.size() ? emotions.get(position) : "DEL");
        return cell;
    }
}
