/*
 * RecyclerView decoration that reserves a 2-pixel gap below each item and draws one divider strip
 * per visible child with the theme's listDivider drawable. Orientation picks the strip: VERTICAL
 * draws a vertical strip at each child's right edge, HORIZONTAL a horizontal strip under each
 * child.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private Paint paint;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private int orientation;
    private int dividerHeight = 2;


    public ListDividerDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The TypedArray is recycled right after reading. A theme without listDivider yields a
        // null divider, and the draw loops then skip the drawable.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever super set: every item gets 0 on the left, top and right and
        // dividerHeight at the bottom, in either orientation.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * Draws a horizontal strip under each child. Here top and bottom hold the padded left and
     * right x bounds, while left and right hold the y bounds. A child ending at y=300 with
     * bottomMargin 4 gets a strip from y=304 to 306.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingLeft();
        final int bottom = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getBottom() + params.bottomMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(top, left, bottom, right);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(top, left, bottom, right, paint);
            }
        }
    }

    /**
     * Draws a vertical strip just right of each child, spanning the parent's padded height; a
     * child ending at x=200 with rightMargin 0 gets x=200 to 202.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }

    }
}
