/*
 * Lays out children left to right in rows, wrapping when the next child's width plus margins would
 * pass the width inside the padding. onMeasure walks the children to size the view: it can give
 * each child an equal column width, stops at the first overflow in single-line mode, honours a row
 * limit and records the content width. onLayout then rebuilds the rows from the measured sizes
 * into lines and lineInfos, which getLines exposes until the next layout or reset. Both passes
 * cast every child's params to margin params.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * When true, both passes stop at the first child that does not fit, so only one row is sized
     * and placed; this setter, unlike setColumnCount, does not request a layout.
     */
    private boolean singleLine = false;
    /**
     * Rows of children from the last onLayout, in order; getLines hands out this same list, so
     * callers see it change on each layout.
     */
    private List<List<View>> lines = new ArrayList();
    /**
     * One entry per row in lines, at the same index: the row's height and its horizontal offset.
     */
    private List<LineInfo> lineInfos = new ArrayList();
    /**
     * Row limit used only by onMeasure; 0 or less means no limit.
     */
    private int maxLines = 0;
    private boolean centered = false;
    private int contentWidth;

    public final void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * A count above 0 gives every child an equal share of the width, that many to a row.
     */
    private int columnCount = 0;

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        requestLayout();
    }

    public FlowLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, quickRedirect, false, 25017, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
        int i = 1;
        int measuredHeight = 0;
        int measuredWidth = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (this.columnCount > 0) {
                // Example: width 300, padding 10 on each side, 4 columns and margins of 5 on each
                // side give (300 - 20) / 4 - 10 = 60; a negative result is clamped to 0.
                int cellWidth = (sizeWidth - getPaddingLeft() - getPaddingRight()) / this.columnCount - lp.leftMargin - lp.rightMargin;
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), View.MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            }
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The wrap test uses the spec width, so a child wider than the space inside the
            // padding wraps even when the current row is still empty.
            if (lineWidth + childWidth > (sizeWidth - getPaddingLeft()) - getPaddingRight()) {
                if (this.singleLine) {
                    break;
                }
                i++;
                // A new row is started while the limit allows; otherwise the row just closed is
                // folded into the totals and measuring stops, so later children add nothing to the
                // size.
                if (this.maxLines <= 0 || i < this.maxLines) {
                    measuredWidth = Math.max(measuredWidth, lineWidth);
                    measuredHeight += lineHeight;
                    lineWidth = childWidth;
                    lineHeight = childHeight;
                } else {
                    measuredWidth = Math.max(measuredWidth, lineWidth);
                    measuredHeight += lineHeight;
                    break;
                }
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        int width = Math.max(lineWidth, measuredWidth);
        int height = measuredHeight + lineHeight;
        // Stored before the mode checks, so getContentWidth reports the rows' width plus padding
        // even when the spec size is kept as the measured width.
        this.contentWidth = width + getPaddingLeft() + getPaddingRight();
        if (modeWidth != 1073741824) {
            sizeWidth = width + getPaddingLeft() + getPaddingRight();
        }
        if (modeHeight != 1073741824) {
            sizeHeight = height + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    /**
     * Drops the rows kept from the last layout; the next layout rebuilds them.
     */
    public final void reset() {
        this.lines.clear();
        this.lineInfos.clear();
    }

    /** The width the tags take, with padding, as the last measure found it. */
    public final int getContentWidth() {
        return contentWidth;
    }

    public final List<List<View>> getLines() {
        return this.lines;
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth;
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, quickRedirect, false, 25018, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are rebuilt from scratch on every layout, from the measured sizes and the actual
        // width rather than the measure spec.
        this.lines.clear();
        this.lineInfos.clear();
        int width = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        int lineOffsetX = 0;
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        int i = 0;
        while (true) {
            if (i >= childCount) {
                break;
            }
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // Same wrap rule as onMeasure but against getWidth(); in single-line mode, children
            // after the first overflow are left out of lines and are not placed.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > (width - getPaddingLeft()) - getPaddingRight()) {
                if (this.singleLine) {
                    break;
                }
                this.lineInfos.add(new LineInfo(lineHeight, lineOffsetX));
                this.lines.add(lineViews);
                lineHeight = lp.bottomMargin + lp.topMargin + measuredHeight;
                lineViews = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, measuredHeight + lp.topMargin + lp.bottomMargin);
            // Recomputed after each child, so when the row closes, the offset is half the space
            // the whole row leaves, when centering is on.
            int remainW = ((width - getPaddingLeft()) - getPaddingRight()) - lineWidth;
            if (this.centered) {
                lineOffsetX = remainW / 2;
            } else {
                lineOffsetX = 0;
            }
            lineViews.add(child);
            i++;
        }
        // The last row is added after the loop, so lines always has at least one entry, which is
        // empty when there are no children.
        this.lineInfos.add(new LineInfo(lineHeight, lineOffsetX));
        this.lines.add(lineViews);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineCount = this.lines.size();
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            List<View> currentLineViews = this.lines.get(lineIndex);
            int currentLineHeight = this.lineInfos.get(lineIndex).lineHeight;
            int lineStartX = this.lineInfos.get(lineIndex).offsetX + getPaddingLeft();
            int rightEdge = lineStartX;
            for (int j = 0; j < currentLineViews.size(); j++) {
                View view = currentLineViews.get(j);
                // Such children get no position and take no width, although they
                // still counted when the rows were formed.
                if (view.getVisibility() != View.GONE) {
                    ViewGroup.MarginLayoutParams viewLp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    int cl = rightEdge;
                    int viewWidth = view.getMeasuredWidth();
                    int viewHeight = view.getMeasuredHeight();
                    // A child at least as wide as the space inside the padding is laid out at
                    // exactly that width instead of its measured width.
                    if (viewWidth >= (width - getPaddingLeft()) - getPaddingRight()) {
                        measuredWidth = ((width - getPaddingLeft()) - getPaddingRight()) / 1;
                    } else {
                        measuredWidth = viewWidth;
                    }
                    int childLeft = cl + viewLp.leftMargin;
                    int ct = top + viewLp.topMargin;
                    int cr = childLeft + measuredWidth;
                    int cb = ct + viewHeight;
                    // A child whose layout throws is not placed, but its width still advances the
                    // row.
                    try {
                        view.layout(childLeft, ct, cr, cb);
                    } catch (Exception e) {
                    }
                    rightEdge += measuredWidth + viewLp.leftMargin + viewLp.rightMargin;
                }
            }
            // Each row's top is the top padding plus the heights of the rows above it; maxLines is
            // not consulted here, so every row is placed.
            top += currentLineHeight;
            left = getPaddingLeft();
        }
    }

    /**
     * Children inflated from XML get margin params here, the type both passes cast each child's
     * params to.
     */
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{attrs}, this, quickRedirect, false, 25019, new Class[]{AttributeSet.class}, ViewGroup.LayoutParams.class);
        if (proxy.isSupported) {
            return (ViewGroup.LayoutParams) proxy.result;
        }
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Per-row data kept beside lines: the row's full height including margins, and the x offset
     * added to the left padding.
     */
    protected final class LineInfo {
        int lineHeight = 0;
        int offsetX = 0;

        public LineInfo(int lineHeight, int offsetX) {
            this.lineHeight = lineHeight;
            this.offsetX = offsetX;
        }
    }
}
