/*
 * Item decoration for a grid RecyclerView whose spacing and dividers depend on the SuperAdapter's
 * view types. getItemOffsets gives position 0 and all rows not of type 1 no space. Type-1 cells
 * get right and bottom gaps of dividerSize, trimmed on the last row and on cells judged to be in
 * the last column. onDraw draws a line under each child with a positive view type, then strips
 * below and to the right of type-1 children. The row and column tests apply only to
 * GridLayoutManager.
 */
package com.dangdang.discovery.biz.home.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

public class LogisticsRecommendDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paint for the line drawn under children with a positive view type.
     */
    private Paint paint;
    /**
     * Drawable stretched into the divider strips by both drawing helpers.
     */
    private Drawable divider;
    private SuperAdapter adapter;
    /**
     * Pixel size used both as the item offset and as the thickness of the divider strips, so the
     * strips fill the gaps that getItemOffsets reserves.
     */
    private int dividerSize;
    /**
     * Horizontal start and end of the under-child line; it ignores each child's own left and right
     * edges.
     */
    private float lineStartX, lineEndX;
    private Rect bounds;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26847, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // This layout-params position is used for the position-0 test and for the row and column
        // checks. The adapter lookup below uses getChildLayoutPosition instead.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (adapter == null) {
            return;
        }
        // The first item gets no spacing whatever its type.
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemPosition = parent.getChildLayoutPosition(view);
        // Positions outside the adapter, such as -1, return early and keep whatever super set in
        // outRect.
        if (itemPosition >= adapter.getItemCount() || itemPosition < 0) {
            return;
        }
        // Only type-1 cells get spacing. Last-row cells get just a right gap; other cells get a
        // bottom gap, plus a right gap unless isLastColumn is true.
        if (adapter.getItemViewType(itemPosition) == 1) {
            int spanCount = getSpanCount(parent);
            int childCount = adapter.getItemCount();
            boolean isLastRow = isLastRow(parent, position, spanCount, childCount);
            if (isLastRow) {
                // outRect.set takes left, top, right, bottom, so this is a right gap only and the
                // next branch is a bottom gap only.
                outRect.set(0, 0, dividerSize, 0);
                return;
            }
            boolean isLastColumn = isLastColumn(parent, position, spanCount, childCount);
            if (isLastColumn)
                outRect.set(0, 0, 0, dividerSize);
            else
                outRect.set(0, 0, dividerSize, dividerSize);
            return;
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Returns -1 when the layout manager is neither a GridLayoutManager nor a
     * StaggeredGridLayoutManager.
     */
    private int getSpanCount(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 26848, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastRow(RecyclerView recyclerView, int pos, int spanCount, int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, new Integer(pos), new Integer(spanCount), new Integer(childCount)}, this, changeQuickRedirect, false, 26853, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the count down to a multiple of spanCount, and positions at or past it form
            // the incomplete tail row. With 11 items and 2 spans the cutoff is 10, so only
            // position 10 is the last row; with 10 items the cutoff is also 10, so no position
            // qualifies.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)
                return true;
        }
        return false;
    }

    // Which column counts as the last one depends on whether the item count is even.
    private boolean isLastColumn(RecyclerView recyclerView, int pos, int spanCount, int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, new Integer(pos), new Integer(spanCount), new Integer(childCount)}, this, changeQuickRedirect, false, 26852, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 2 spans and 10 items, odd positions count as last column; with 11 items, even
            // positions do, though position 0 never gets here because getItemOffsets returns for
            // it first.
            if ((childCount % 2 == 0 ? pos % spanCount != 0 : pos % spanCount == 0))
                return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 26849, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The save is matched by a restore on both the early exit and the normal end.
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            final float bottom = child.getBottom();
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // One out-of-range child ends the whole pass: the canvas is restored and neither
            // divider helper runs.
            if (position < 0 || position >= adapter.getItemCount()) {
                c.restore();
                return;
            }
            // The line sits at the child's bottom edge, without its margins.
            if (adapter.getItemViewType(position) > 0) {
                c.drawLine(lineStartX, bottom, lineEndX, bottom, paint);
            }
        }
        drawVerticalDivider(c, parent);
        drawHorizontalDivider(c, parent);
        c.restore();
        super.onDraw(c, parent, state);
    }

    /**
     * Draws a strip dividerSize tall under each type-1 child, spanning its horizontal margins plus
     * dividerSize more on the right, so it reaches across the gap beside the child.
     */
    private void drawVerticalDivider(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 26850, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (adapter.getItemViewType(position) != 1)
                continue;
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Draws a strip dividerSize wide along the right of each type-1 child, from its top margin to
     * its bottom margin.
     */
    private void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 26851, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (adapter.getItemViewType(position) != 1)
                continue;
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
