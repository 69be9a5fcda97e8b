/*
 * Base RecyclerView view holder that keeps the item view in rootView for subclasses to bind
 * against.
 */
package io.talvilia.client.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * BaseViewHolder
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
