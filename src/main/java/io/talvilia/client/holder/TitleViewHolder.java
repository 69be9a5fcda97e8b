/*
 * Keeps a row view and its tv_title text view, looked up once; title is null if that id is absent.
 */
package io.talvilia.client.holder;

import android.view.View;
import android.widget.TextView;

import io.talvilia.client.R;

public class TitleViewHolder {
    public TextView title;
    public View itemView;

    public TitleViewHolder(View itemView) {
        this.itemView = itemView;
        this.title = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
