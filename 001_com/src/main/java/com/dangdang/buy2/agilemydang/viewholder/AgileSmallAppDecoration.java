/*
 * Adds a vertical gap below grid cells. In a GridLayoutManager, every cell outside the last row
 * gets spacing at its bottom and cells in the last row get none, so rows are separated without a
 * gap after the final one. getItemOffsets chooses the case from the cell's position using
 * isLastRow and isLastColumn. Both of these read the span count through getSpanCount.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AgileSmallAppDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Without a context the gap falls back to 10 raw pixels; otherwise it is 8 dp converted to
     * pixels for the screen.
     */
    public AgileSmallAppDecoration(Context context) {
        if (context == null) {
            this.spacing = 10;
        } else {
            this.spacing = CommonUtils.dpToPx(context, 8);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6666, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Whichever branch runs, the result depends only on isLastRow. Last-row cells get an empty
        // rect and all others get spacing at the bottom, and isLastColumn never changes the
        // outcome.
        int column = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() % 2;
        // a negative remainder comes from a view that has no layout position
        if (column != 0 && column != 1) {
            if (isLastRow(parent.getChildLayoutPosition(view), parent)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        } else {
            if (isLastRow(parent.getChildLayoutPosition(view), parent)) {
                if (isLastColumn(parent.getChildLayoutPosition(view), parent)) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (!isLastColumn(parent.getChildLayoutPosition(view), parent)) {
                outRect.set(0, 0, 0, this.spacing);
                return;
            }
        }
        outRect.set(0, 0, 0, this.spacing);
    }

    private boolean isLastRow(int pos, RecyclerView parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(pos), parent}, this, changeQuickRedirect, false, 6667, new Class[]{Integer.TYPE, RecyclerView.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Rows are counted in doubles so that Math.ceil rounds up instead of integer division
        // cutting off. With 4 spans and 6 items, totalRow is 2. Position 3 gives ceil(4/4)=1, so
        // it is not the last row, while position 4 gives ceil(5/4)=2, the last row. Outside a
        // GridLayoutManager every position counts as the last row.
        int spanCount = getSpanCount(parent);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            double totalCount = parent.getAdapter().getItemCount();
            double spans = spanCount;
            double totalRow = Math.ceil(totalCount / spans);
            double row = pos + 1;
            if (Math.ceil(row / spans) < totalRow) {
                return false;
            }
        }
        return true;
    }

    private boolean isLastColumn(int pos, RecyclerView parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(pos), parent}, this, changeQuickRedirect, false, 6668, new Class[]{Integer.TYPE, RecyclerView.class}, Boolean.TYPE);
        // A position ends a row when pos+1 is a multiple of the span count, for example positions
        // 3 and 7 with 4 spans. Layouts that are not grids never report a last column.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : (parent.getLayoutManager() instanceof GridLayoutManager) && (pos + 1) % getSpanCount(parent) == 0;
    }

    private int getSpanCount(RecyclerView parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 6669, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        // -1 marks a layout manager that is not a GridLayoutManager, and both callers check for a
        // grid before relying on the count.
        return -1;
    }
}
