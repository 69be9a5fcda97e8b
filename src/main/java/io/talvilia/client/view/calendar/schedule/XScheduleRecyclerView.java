/*
 * setAdapter wraps the given row adapter so that the views from addHeaderView come first, then the
 * rows, then the views from addFooterView, with every row position shifted by the header count.
 * The wrapper listens to the inner adapter and repeats each change at the shifted position. It
 * gives headers and footers their own negative view types so that onCreateViewHolder can turn a
 * type back into a list index.
 */
package io.talvilia.client.view.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule's list: its rows between header and footer views.
 */
public class XScheduleRecyclerView extends XRecyclerView {
    /**
     * Header i gets view type -1000 - i and footer j gets -2000 - j. The row adapter's own view
     * types must stay above -1000, or onCreateViewHolder takes them for a header or footer.
     */
    private static final int HEADER = -1000;
    private static final int FOOTER = -2000;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public XScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(final RecyclerView.Adapter rows) {
        super.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            {
                rows.registerAdapterDataObserver(new AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int start, int count) {
                        // With two headers, a change to rows 3 and 4 is reported at positions 5
                        // and 6.
                        notifyItemRangeChanged(headers.size() + start, count);
                    }

                    @Override
                    public void onItemRangeInserted(int start, int count) {
                        notifyItemRangeInserted(headers.size() + start, count);
                    }

                    @Override
                    public void onItemRangeRemoved(int start, int count) {
                        notifyItemRangeRemoved(headers.size() + start, count);
                    }

                    @Override
                    public void onItemRangeMoved(int from, int to, int count) {
                        notifyItemMoved(headers.size() + from, headers.size() + to);
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                if (position < headers.size()) {
                    return HEADER - position;
                }
                int row = position - headers.size();
                // With two headers and five rows, position 7 is row 5, the first footer, with type
                // -2000, and position 8 gets -2001.
                return row < rows.getItemCount() ? rows.getItemViewType(row) : FOOTER - (row - rows.getItemCount());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Reverses getItemViewType: -1001 is headers.get(1) and -2001 is footers.get(1).
                if (viewType <= HEADER && viewType > FOOTER) {
                    return spanning(headers.get(HEADER - viewType));
                }
                if (viewType <= FOOTER) {
                    return spanning(footers.get(FOOTER - viewType));
                }
                return rows.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int row = position - headers.size();
                // Header and footer holders are not bound; their views show as they were added.
                if (row >= 0 && row < rows.getItemCount()) {
                    rows.onBindViewHolder(holder, row);
                }
            }

            @Override
            public int getItemCount() {
                return headers.size() + rows.getItemCount() + footers.size();
            }
        });
    }

    /** A header or footer spans the list's width. */
    private static RecyclerView.ViewHolder spanning(View view) {
        // The width is always MATCH_PARENT, while a height the view already had is kept;
        // WRAP_CONTENT is used when it had no layout params.
        ViewGroup.LayoutParams given = view.getLayoutParams();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height));
        // An empty subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) { };
    }
}
