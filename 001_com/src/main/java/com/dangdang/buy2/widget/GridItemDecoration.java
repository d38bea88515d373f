/*
 * Spaces the cells of a grid RecyclerView and fills the gaps with one solid color. getItemOffsets
 * reserves a right gap and a bottom gap of spacing pixels per cell, dropping one of them for cells
 * picked by isLastColumn or isLastRaw. onDraw paints a strip below and a strip to the right of
 * each visible child into those gaps. The leadingEdge flag, set only by the three-argument
 * constructor, shifts which cells isLastRaw picks. With a layout manager other than
 * GridLayoutManager or StaggeredGridLayoutManager, both checks return false, so each cell gets
 * both gaps.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable divider;
    private int spacing;

    /**
     * When true, isLastRaw tests positions without the +1 shift, which picks the first cell of
     * each grid row instead of the last.
     */
    private boolean leadingEdge;

    public GridItemDecoration(@ColorInt int color, int spacing) {
        this.divider = new ColorDrawable(color);
        // A spacing of zero or less becomes 1 px, so the gaps never vanish.
        if (spacing <= 0)
            spacing = 1;

        this.spacing = spacing;
        this.leadingEdge = false;
    }

    /** White gaps of 2 dp, for grids of pictures. */
    public GridItemDecoration(Context context) {
        this(Color.WHITE, Math.round(2 * context.getResources().getDisplayMetrics().density));
    }

    // the third argument only selects this overload, which enables the leading-edge offset
    public GridItemDecoration(@ColorInt int color, int spacing, byte leadingEdge) {
        this.divider = new ColorDrawable(color);
        if (spacing <= 0)
            spacing = 1;

        this.spacing = spacing;
        this.leadingEdge = true;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, 21118, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Draws beneath the children, filling the gaps that getItemOffsets reserved.
        drawHorizontalDivider(canvas, parent);
        drawVerticalDivider(canvas, parent);
    }

    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, changeQuickRedirect, false, 21120, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int left, right, top, bottom;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip spans the child plus its margins and runs spacing px further right, so it
            // also fills the corner where this cell's bottom gap meets its right gap.
            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin + this.spacing;
            top = child.getBottom() + params.bottomMargin;
            bottom = top + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, changeQuickRedirect, false, 21121, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int top, bottom, left, right;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            top = child.getTop() - lp.topMargin;
            bottom = child.getBottom() + lp.bottomMargin;
            // The strip starts at the child's right margin edge, is spacing px wide, and covers
            // the child's height including margins.
            left = child.getRight() + lp.rightMargin;
            right = left + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{outRect, new Integer(position), parent}, this, changeQuickRedirect, false, 21124, new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        // spanCount is -1 for unsupported layout managers, and both checks below then return
        // false.
        int spanCount = getSpanCount(parent);

        // Uses the adapter's full item count rather than the visible children, so the row checks
        // refer to the whole list.
        int childCount = parent.getAdapter().getItemCount();

        // Order matters here. A cell matched by isLastColumn gets only a right gap, even if
        // isLastRaw would also match. Otherwise a match in isLastRaw gets only a bottom gap, and
        // all other cells get both.
        if (isLastColumn(parent, position, spanCount, childCount)) {
            outRect.set(0, 0, spacing, 0);
        } else if (isLastRaw(parent, position, spanCount, childCount)) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, spacing);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 21119, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(pos), new Integer(spanCount), new Integer(childCount)}, this, changeQuickRedirect, false, 21123, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 10 items and 4 spans the cutoff is 10 - 2 = 8, so positions 8 and 9 match. With
            // 8 items the cutoff is 8 - 4 = 4, so positions 4 to 7 match.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grids cut off at the largest multiple of spanCount. With 4
                // spans, 10 items give 8, so positions 8 and 9 match, while 8 items give 8 and
                // match nothing.
                childCount = childCount - childCount % spanCount;

                if (pos >= childCount)
                    return true;
            } else {

                // Horizontal staggered grids match every spanCount-th position: with 3 spans,
                // positions 2, 5 and 8.
                if ((pos + 1) % spanCount == 0)
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(pos), new Integer(spanCount), new Integer(childCount)}, this, changeQuickRedirect, false, 21122, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 4 spans, the +1 shift makes positions 3, 7 and 11 match. With leadingEdge set,
            // positions 0, 4 and 8 match instead.
            if (!leadingEdge)
                pos++;

            if (pos % spanCount == 0)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();

            // StaggeredGridLayoutManager 偏移位置
            if (!leadingEdge)
                pos++;

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                if ((pos) % spanCount == 0)
                    return true;
            } else {
                // Horizontal staggered grids use the same multiple-of-spanCount cutoff as
                // isLastColumn, applied to the possibly shifted position.
                childCount = childCount - childCount % spanCount;

                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }


}
