/*
 * Draws a row of dots, one per item of a GalleryRecyclerView's adapter, the current page's white
 * and the others half see-through. setViewPager links the two and asks for a redraw on each
 * scroll, and each draw asks the recycler which page is current.
 */
package io.talvilia.client.view.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a GalleryRecyclerView, the current page's filled.
 */
public class InkPageIndicatorRecycler extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GalleryRecyclerView pager;

    public InkPageIndicatorRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(GalleryRecyclerView pager) {
        this.pager = pager;
        // Each scroll step redraws, so the filled dot follows the middle page while dragging.
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is set.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getItemCount();
        float radius = getHeight() / 4f;
        // Each dot takes a slot four radii wide, and the row is centred: height 40 gives radius
        // 10, and with width 200 and 3 dots left is 40, putting centres at 60, 100 and 140.
        float left = (getWidth() - count * radius * 4) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentPage() ? Color.WHITE : Color.argb(120, 255, 255, 255));
            canvas.drawCircle(left + radius * 2 + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
