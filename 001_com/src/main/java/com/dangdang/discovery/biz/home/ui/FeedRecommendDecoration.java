/*
 * Decorates a recommendation list backed by a SuperAdapter. Rows whose adapter view type is 1 to
 * 11 get a half-dp bottom offset with a thin line drawn across them. Rows of type 13 (12 plus 1)
 * are treated as grid cells and get right and bottom gaps of spacing pixels, painted with a light
 * fill. getItemOffsets reserves the space and onDraw paints into it, and both read view types from
 * the same adapter, so their type ranges must stay in step. The grid helpers derive span count,
 * last row and last column from the layout manager, and the public headerless flag shifts the
 * column test by one position.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

public class FeedRecommendDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scratch rectangle that onDraw fills for each child, reused instead of allocated on every
     * frame.
     */
    private final Rect tmpRect = new Rect();
    private Context context;
    /**
     * dividerHeight is 0.5 dp in pixels. Lines run from leftOffset (13 dp) to the screen width
     * minus the same 13 dp, so they are inset equally on both sides.
     */
    private float dividerHeight, leftOffset, rightEdge;
    SuperAdapter adapter;
    /**
     * A raw pixel count, not dp. The constructor sets it to 8.
     */
    private int spacing;
    private Drawable lineDrawable;
    /**
     * When true, isLastSpan tests the position as it is. When false, it tests position + 1, as if
     * one extra item came before the grid.
     */
    public boolean headerless;
    Paint dividerPaint;

    public FeedRecommendDecoration(Context context, SuperAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#f1f2f9"));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerHeight = DimensionUtil.dipToPx(this.context, 0.5f);
        // The stroke is as thick as the bottom offset reserved for types 1 to 11 in
        // getItemOffsets.
        dividerPaint.setStrokeWidth(dividerHeight);
        leftOffset = DimensionUtil.dipToPx(this.context, 13);
        rightEdge = CommonUtils.getScreenWidth(this.context) - leftOffset;
        lineDrawable = new ColorDrawable(Color.parseColor("#f5f5f5"));
        spacing = 8;
        headerless = false;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // If the static changeQuickRedirect hook handles the call, no offsets are set here.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26831,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Without an adapter no view type can be read, so only the base class's zero offsets
        // apply.
        if (null == adapter) {
            return;
        }
        // 第一个条目不留间距
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int adapterPosition = parent.getChildLayoutPosition(view);
        // The check keeps getItemViewType from being asked for an index outside the adapter's
        // data.
        if (adapterPosition >= adapter.getItemCount() || adapterPosition < 0) {
            return;
        }
        int itemViewType = adapter.getItemViewType(adapterPosition);
        // 普通条目底部留出分割线的高度
        if (itemViewType > 0 && itemViewType < 12) {
            outRect.set(0, 0, 0, (int) dividerHeight);
            return;
        }
        // Only type 13 yields headFooterType 1. Types 0, 12 and 14 and above fall through with
        // zero offsets.
        int headFooterType = itemViewType - 12;
        if (headFooterType == 1) {
            // Returns -1 for layout managers that are neither GridLayoutManager nor
            // StaggeredGridLayoutManager.
            int spanCount = getSpanCount(parent);
            // This is the adapter's full item count, not the number of attached child views.
            int childCount = parent.getAdapter().getItemCount();
            // 最后一行不留底部间距，最后一列不留右侧间距
            if (isLastRow(parent, position, spanCount, childCount)) {
                outRect.set(0, 0, spacing, 0);
            } else if (isLastSpan(parent, position, spanCount, childCount)) {
                // 最后一列添加bottom
                outRect.set(0, 0, 0, spacing);
            } else {
                // A cell that is neither in the last row nor the last column gets gaps on both its
                // right and its bottom.
                outRect.set(0, 0, spacing, spacing);
            }
        }
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 26833,
                new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Canvas state is saved here and restored after all three drawing passes, so nothing done
        // to the canvas leaks to later drawing.
        c.save();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, tmpRect);
            // The line is centred on the child's bottom edge, so half the stroke falls into the
            // offset reserved below it.
            float bottom = child.getBottom();
            final int adapterPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (adapterPosition < 0 || adapterPosition >= adapter.getItemCount()) {
                continue;
            }
            int itemViewType = adapter.getItemViewType(adapterPosition);
            if (itemViewType > 0 && itemViewType < 12) {
                c.drawLine(leftOffset, bottom, rightEdge, bottom, dividerPaint);
            }
        }
        // The grid fills are painted after the lines, so the fills cover any line they overlap.
        drawHorizontalLineDecorator(c, parent);
        drawVerticalLineDecorator(c, parent);
        c.restore();
        super.onDraw(c, parent, state);
    }

    private void drawHorizontalLineDecorator(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 26834,
                new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int itemAdapterPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (itemAdapterPosition < 0 || itemAdapterPosition >= adapter.getItemCount()) {
                continue;
            }
            int headFooterType = adapter.getItemViewType(itemAdapterPosition) - 12;
            if (headFooterType == 1) {
                // The strip sits under the cell and reaches spacing past its right edge to meet
                // the vertical strip at the corner. For example, a cell spanning x 0 to 300 with
                // spacing 8 and no margins gets a strip from x 0 to 308, 8 px tall.
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin + spacing;
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + spacing;
                lineDrawable.setBounds(left, top, right, bottom);
                lineDrawable.draw(c);
            }
        }
    }

    private void drawVerticalLineDecorator(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 26835,
                new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int itemAdapterPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (itemAdapterPosition < 0 || itemAdapterPosition >= adapter.getItemCount()) {
                continue;
            }
            int headFooterType = adapter.getItemViewType(itemAdapterPosition) - 12;
            if (headFooterType == 1) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                // The vertical strip starts at the cell's right margin and runs the cell's full
                // height including top and bottom margins.
                int left = child.getRight() + params.rightMargin;
                int right = left + spacing;
                lineDrawable.setBounds(left, top, right, bottom);
                lineDrawable.draw(c);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 unless the layout manager is one of the two grid kinds handled below.
        int spanCount = -1;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 26832,
                new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGrid = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGrid.getSpanCount();
        }
        return spanCount;
    }

    /**
     * 判断是不是最后一列
     */
    private boolean isLastSpan(RecyclerView parent, int pos, int spanCount, int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this,
                changeQuickRedirect, false, 26836,
                new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isLastSpan = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // The result depends on the parity of childCount. With GridLayoutManager, spanCount 2
            // and headerless false, an even childCount marks odd positions as the last column,
            // while an odd childCount flips this and marks even positions. headerless true applies
            // the same tests to pos itself.
            if (headerless) {
                isLastSpan = (childCount % 2 == 0) ? (pos % spanCount == 0) : (pos % spanCount != 0);
            } else {
                isLastSpan = (childCount % 2 == 0) ? ((pos + 1) % spanCount == 0) : ((pos + 1) % spanCount != 0);
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid ignores childCount parity. Vertical orientation tests the column by
            // modulo, while horizontal orientation marks every position from the start of the
            // trailing partial group onward.
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (headerless) {
                isLastSpan =
                        orientation == StaggeredGridLayoutManager.VERTICAL ? ((pos % spanCount) == 0) : (pos >= (childCount - childCount
                                % spanCount));
            } else {
                isLastSpan = orientation == StaggeredGridLayoutManager.VERTICAL ? (((pos + 1) % spanCount) == 0) : ((pos + 1)
                        >= (childCount - childCount % spanCount));
            }
        }
        return isLastSpan;
    }

    /**
     * 判断是不是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this,
                changeQuickRedirect, false, 26837,
                new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isLastRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Example: childCount 7 and spanCount 3 give a threshold of 6, so only pos 6
            // qualifies. With childCount 6 the threshold is 6 and no position from 0 to 5
            // qualifies.
            isLastRow = pos >= childCount - (childCount % spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                isLastRow = pos >= childCount - (childCount % spanCount);
            } else {
                // In a horizontal staggered grid, rows end where pos + 1 is a multiple of
                // spanCount. With spanCount 3 these are positions 2, 5 and 8.
                isLastRow = (pos + 1) % spanCount == 0;
            }
        }
        return isLastRow;
    }
}
