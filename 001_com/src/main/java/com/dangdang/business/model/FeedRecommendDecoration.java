/*
 * Draws separators for a feed RecyclerView whose row types come from FeedItemViewType. Built-in
 * feed rows (types 1 to 11) get a thin line under them, inset from both screen edges, and
 * getItemOffsets reserves matching bottom space. Rows of type FEED_SIZE + TYPE_BOOK, that is
 * subclass type 1, get grid-style gaps instead: getItemOffsets reserves right and bottom space and
 * uses getSpanCount, isLastRaw and isLastColum to drop one side at the grid edges, while
 * drawHorizontal and drawVertical paint those gaps with mDivider. Row types are read from
 * mAdapter, while the grid edge checks count items from the RecyclerView's own adapter.
 */
package com.dangdang.business.model;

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

import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

/**
 * 专为发现页面设置分割线样式
 */
public class FeedRecommendDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;//上下文

    /**
     * Reused for each child in onDraw; the line's y position itself comes from child.getBottom().
     */
    private final Rect mBounds = new Rect();

    /**
     * Paint for the thin line under built-in feed rows; colour, style and stroke are set in the
     * constructor.
     */
    Paint mPaint;

    /**
     * 0.5dp in pixels, used as the line stroke and as the bottom offset of built-in rows;
     * getItemOffsets casts it to int, so a value of 1.5 reserves only 1 pixel.
     */
    private float px1;

    /**
     * Solid colour that fills the grid gaps around subclass type 1 rows.
     */
    private Drawable mDivider;
    /**
     * Gap size in raw pixels, not scaled by density; the same value sizes both the offsets and the
     * drawn rectangles.
     */
    private int mDividerWidth;
    /**
     * Read only by isLastColum; when false, the position is shifted up by one before the column
     * test.
     */
    public boolean mHasHeaderView ;
    private float startX ;
    private float endX ;


    /**
     * Source of the item count and view types for the position tests.
     */
    SuperAdapter mAdapter;

    public FeedRecommendDecoration(Context context, SuperAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#f1f2f9"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        px1 = DensityUtils.dip2px(mContext, 0.5f);
        mPaint.setStrokeWidth(px1);
        // endX mirrors startX, giving a 13dp inset on both sides; the screen width, not the
        // RecyclerView width, sets the right end.
        startX = DensityUtils.dip2px(mContext, 13.0f);
        endX = StringUtils.getScreenWidth(mContext) - startX;
        mDivider = new ColorDrawable(Color.parseColor("#f5f5f5"));
        mDividerWidth = 8;
        mHasHeaderView = false;
    }

    /**
     * 是不是有HeaderView
     */
    public void setmHasHeaderView(boolean mHasHeaderView) {
        this.mHasHeaderView = mHasHeaderView;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // When a patch handles onDraw, nothing below runs, super.onDraw included.
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 1848, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported)
            return;
        // save and restore wrap all drawing so the canvas state is the same afterwards.
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i ++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            float y = child.getBottom() ;
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // A negative layout position means the child has none; it is skipped.
            if (position < 0) {
                continue;
            }
            // header and footer count
            if (position >= mAdapter.getItemCount()) {
                // Children at or past mAdapter's count are skipped so getItemViewType is only
                // asked about positions it holds.
                continue;
            }
            int typeItem = mAdapter.getItemViewType(position);
            // Type 0 and all subclass types (12 and up) get no line; a book row, type 1, gets one
            // along its bottom edge.
            if (typeItem > 0 && typeItem < FeedItemViewType.FEED_SIZE) {
                c.drawLine(startX, y, endX, y, mPaint);
            }
        }
        // Grid dividers are drawn after the lines, so they paint over any line at the same place.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
        c.restore();
        super.onDraw(c, parent, state);
    }

    /**
     * 绘制横向 item 分割线
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, changeQuickRedirect, false, 1849, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported)
            return;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (position < 0 || position >= mAdapter.getItemCount()) {
                continue;
            }
            int typeItem = mAdapter.getItemViewType(position);
            // Only adapter type 13, subclass type 1, gets grid dividers.
            if (typeItem - FeedItemViewType.FEED_SIZE == FeedItemViewType.TYPE_BOOK) {
                final int left = child.getLeft() - params.leftMargin;
                // The rectangle sits under the child including its margins and reaches
                // mDividerWidth past the right edge, so it also fills the corner where the
                // vertical divider ends.
                final int right = child.getRight() + params.rightMargin + mDividerWidth;
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDividerWidth;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, changeQuickRedirect, false, 1850, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported)
            return;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (position < 0 || position >= mAdapter.getItemCount()) {
                continue;
            }
            int typeItem = mAdapter.getItemViewType(position);
            if (typeItem - FeedItemViewType.FEED_SIZE == FeedItemViewType.TYPE_BOOK) {
                // The rectangle spans the child's full height including margins and starts at its
                // right edge plus margin.
                final int top = child.getTop() - params.topMargin;
                final int bottom = child.getBottom() + params.bottomMargin;
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDividerWidth;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 1846, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported)
            return;
        // super sets outRect to zero, so every branch below that returns without setting it leaves
        // no offset.
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // With no adapter the zero offset from super stays.
        if (mAdapter == null) return;

        // Position 0 never gets an offset, whatever its type.
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // Second lookup through getChildLayoutPosition; an out-of-range result keeps the zero
        // offset.
        final int itemPosition = parent.getChildLayoutPosition(view);
        if (itemPosition >= mAdapter.getItemCount() || itemPosition < 0) {
            return;
        }
        int typeItem = mAdapter.getItemViewType(itemPosition);
        // Built-in feed rows reserve just the truncated px1 at the bottom, under the line drawn in
        // onDraw.
        if (typeItem > 0 && typeItem < FeedItemViewType.FEED_SIZE) {
            outRect.set(0, 0, 0, (int) px1);
            return;
        }
        if (typeItem - FeedItemViewType.FEED_SIZE == FeedItemViewType.TYPE_BOOK) {
            // spanCount is -1 unless the layout manager is a grid; with any other manager both
            // edge checks return false and the item gets both gaps.
            final int spanCount = getSpanCount(parent);
            int itemCount = parent.getAdapter().getItemCount();
            // Order matters: a last-row item keeps only the right gap, otherwise a last-column
            // item keeps only the bottom gap, else both. Example with a GridLayoutManager of span
            // 2, 7 items and no header: 7 - 7 % 2 = 6, so position 6 counts as last row and gets
            // right 8, bottom 0.
            if (isLastRaw(parent, position, spanCount, itemCount)) {//如果是最后一行，则需要绘制右
                outRect.set(0, 0, mDividerWidth, 0);
            } else if (isLastColum(parent, position, spanCount, itemCount)) {//如果是最后一列，则需要绘制底
                outRect.set(0, 0, 0, mDividerWidth);
            } else {
                outRect.set(0, 0, mDividerWidth, mDividerWidth);
            }
        }
    }

    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 1847, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Stays -1 for layout managers that are neither GridLayoutManager nor
        // StaggeredGridLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();

        }
        return spanCount;
    }
    /**
     * pos is a local copy, so the increments below do not reach the caller. For a grid, the parity
     * of childCount, not of spanCount, picks the test: with an even count an item is last when the
     * shifted pos is a multiple of spanCount, with an odd count when it is not. Example with span
     * 2, no header and 8 items: pos 1 becomes 2, and 2 % 2 == 0, so true.
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this, changeQuickRedirect, false, 1851, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if(!mHasHeaderView)
                pos ++;
            //最后一列
            if (childCount % 2 == 0) {
                if ((pos) % spanCount == 0) {
                    return true;
                }
            } else {
                if (pos % spanCount != 0) {
                    return true;
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if(!mHasHeaderView)
                pos ++;
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos) % spanCount == 0) {//如果是最后一列,则不需要绘制右边
                    return true;
                }
            } else {
                // Horizontal staggered layout: the count is rounded down to a multiple of
                // spanCount and positions at or past it are last; 7 items with span 3 give 6, so
                // only position 6 qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }
    /**
     * Unlike isLastColum, this ignores mHasHeaderView. A grid rounds childCount down to a multiple
     * of spanCount and treats positions at or past it as the last row; 7 items with span 2 give 6,
     * so only position 6 is last.
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this, changeQuickRedirect, false, 1852, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            //如果是最后一行，则不需要绘制底部
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //如果是最后一行，则不需要绘制底部
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }
            } else {
                // Horizontal staggered layout: every spanCount-th position counted from 1 is last,
                // so span 3 marks positions 2, 5, 8 and so on.
                if ((pos + 1) % spanCount == 0)//如果是最后一行，则不需要绘制底部
                {
                    return true;
                }
            }
        }
        return false;
    }
}
