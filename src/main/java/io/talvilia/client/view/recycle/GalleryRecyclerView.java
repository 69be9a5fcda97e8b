/*
 * A horizontal list whose scroll snaps to one page at a time and that, on every scroll, fades and
 * shrinks each page by how far its centre sits from the list's centre. The two flags turn each
 * effect off, and the current page is the child under the list's middle point.
 */
package io.talvilia.client.view.recycle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of pages that snaps to one at a time; pages away from the middle may fade and shrink.
 */
public class GalleryRecyclerView extends RecyclerView {
    private boolean canAlpha = true;
    private boolean canScale = true;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper makes a fling stop with one page centred, as a pager does.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setCanAlpha(boolean canAlpha) {
        this.canAlpha = canAlpha;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    /** The page nearest the middle. */
    public int getCurrentPage() {
        // With no children, or nothing under the centre (a gap between pages), the page reported
        // is 0.
        View middle = getChildCount() == 0 ? null : findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        return middle == null ? 0 : getChildAdapterPosition(middle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Distance as a share of the width, capped at 1: width 1000, page centre at 750 gives
            // 0.25, so alpha 0.875 and height scale 0.95; the floor is alpha 0.5 and scale 0.8.
            // Math.max(1, width) avoids dividing by zero before layout.
            float away = Math.min(1f, Math.abs(child.getLeft() + child.getWidth() / 2f - getWidth() / 2f) / Math.max(1, getWidth()));
            child.setAlpha(canAlpha ? 1f - 0.5f * away : 1f);
            child.setScaleY(canScale ? 1f - 0.2f * away : 1f);
        }
    }
}
