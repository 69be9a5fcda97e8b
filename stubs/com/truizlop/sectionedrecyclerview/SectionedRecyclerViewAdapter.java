// Stand-in for SectionedRecyclerViewAdapter (not served here): a RecyclerView adapter whose rows are
// sections, each a header, its items and an optional footer.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each header, footer and item gets one fixed view type, while the library lets a subclass
     * choose these types per section.
     */
    private static final int HEADER = -1;
    private static final int FOOTER = -2;
    private static final int ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /** Section, kind and position in the section of a flat position. */
    private int[] locate(int position) {
        // Walks the sections again on every call, while the library reads positions from lookup
        // arrays that it rebuilds when the adapter is notified of a change.
        for (int section = 0; section < getSectionCount(); section++) {
            if (position == 0) {
                return new int[]{section, HEADER, 0};
            }
            position--;
            int items = getItemCountForSection(section);
            if (position < items) {
                return new int[]{section, ITEM, position};
            }
            position -= items;
            if (hasFooterInSection(section)) {
                if (position == 0) {
                    return new int[]{section, FOOTER, 0};
                }
                position--;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        return viewType == FOOTER ? onCreateSectionFooterViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == HEADER) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[1] == FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[2]);
        }
    }
}
