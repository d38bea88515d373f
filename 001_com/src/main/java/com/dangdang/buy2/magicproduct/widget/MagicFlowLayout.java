/*
 * Places children left to right and wraps them onto a new row when the next child, margins
 * included, would pass the width left after padding. onMeasure and onLayout each regroup the
 * children on their own with the same rule, so both must stay in step. singleLine stops at the
 * first overflow, maxLines caps the row count, and children past the cut get no position. onLayout
 * stores each row's views, and a LineInfo with its height and start offset, then stacks the rows
 * from top to bottom.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MagicFlowLayout extends ViewGroup {
    /**
     * Hook checked at the start of each method. When it reports a call as supported, the method
     * returns early, or returns the hook's result, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * When true, each row is shifted right by half of its leftover width.
     */
    private boolean centered = false;
    /**
     * Rows of views and their LineInfo, kept at the same indexes. Both lists are cleared and
     * refilled on every onLayout.
     */
    private List<List<View>> lines = new ArrayList();
    private List<LineInfo> lineInfos = new ArrayList();
    /**
     * 0 means no row limit.
     */
    private int maxLines = 0;
    /**
     * When true, only the first row is kept.
     */
    private boolean singleLine = false;

    public MagicFlowLayout(Context context) {
        this(context, null);
    }

    public MagicFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 16548, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            int width = 0;
            int height = 0;
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int lineWidth = 0;
            int lineHeight = 0;
            // Example: 100px available, child widths 60, 50 and 30, heights 10, 20 and 15. 60
            // starts row 1. 60+50 overflows, so row 1 closes at width 60 and height 10. Then
            // 50+30=80 fits row 2, with height 20. Result: width max(80,60)=80 and height
            // 10+20=30, plus padding.
            int cCount = getChildCount();
            int curLines = 1;
            int i = 0;
            while (true) {
                if (i >= cCount) {
                    break;
                }
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // A child that overflows starts the next row. If it is the very first child, the
                // row it closes is empty with zero height but still counts toward maxLines.
                if (lineWidth + childWidth > (sizeWidth - getPaddingLeft()) - getPaddingRight()) {
                    if (this.singleLine) {
                        // With singleLine, this child and all later ones are left out of the size.
                        break;
                    }
                    curLines++;
                    // curLines now counts the row this child would open, so a limit of 2 stops at
                    // the child that would open row 3.
                    if (this.maxLines > 0 && curLines > this.maxLines) {
                        break;
                    }
                    width = Math.max(width, lineWidth);
                    lineWidth = childWidth;
                    height += lineHeight;
                    lineHeight = childHeight;
                } else {
                    lineHeight = Math.max(lineHeight, childHeight);
                    lineWidth += childWidth;
                }
                i++;
            }
            // Folds in the last row, which the loop leaves open.
            int width2 = Math.max(lineWidth, width);
            int height2 = height + lineHeight;
            // 1073741824 is MeasureSpec.EXACTLY. An exact spec keeps the given size; any other
            // mode uses the content size plus padding.
            setMeasuredDimension((MeasureSpec.getMode(widthMeasureSpec) == 1073741824 ? sizeWidth : getPaddingRight() + getPaddingLeft() + width2) ,
                    (modeHeight == 1073741824 ? sizeHeight : getPaddingTop() + height2 + getPaddingBottom()));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, 16549, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Layout regroups lines from the measured sizes. It checks singleLine and
            // maxLines.
            this.lines.clear();
            this.lineInfos.clear();
            // Rows are regrouped against the final width from getWidth, not against the measure
            // spec.
            int width = getWidth();
            List<View> lineViews = new ArrayList<>();
            int lineWidth = 0;
            int lineHeight = 0;
            int v = 0;
            int cCount = getChildCount();
            for (int i = 0; i < cCount; i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > (width - getPaddingLeft()) - getPaddingRight()) {
                    if (this.singleLine) {
                        break;
                    }
                    // lines.size() counts finished rows. Adding the row being closed and the one
                    // this child opens gives size + 2. With maxLines 2 the first wrap passes (0+2)
                    // and the second stops (1+2 > 2), so later children are not placed.
                    if (this.maxLines > 0 && this.lines.size() + 2 > this.maxLines) {
                        break;
                    }
                    // v still holds the offset computed for the row's last child, which is the
                    // offset for the full row.
                    this.lineInfos.add(new LineInfo(lineHeight, v));
                    this.lines.add(lineViews);
                    int lineHeight2 = lp.topMargin + childHeight + lp.bottomMargin;
                    lineWidth = 0;
                    lineViews = new ArrayList<>();
                    lineHeight = lineHeight2;
                }
                lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
                // Leftover width of the row so far. It is recomputed per child, so the final value
                // belongs to the complete row.
                int v2 = ((width - getPaddingLeft()) - getPaddingRight()) - lineWidth;
                if (this.centered) {
                    v = v2 / 2;
                } else {
                    v = 0;
                }
                lineViews.add(child);
            }
            // The open row is always appended, even when empty, so lines holds at least one row.
            this.lineInfos.add(new LineInfo(lineHeight, v));
            this.lines.add(lineViews);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int lineNum = this.lines.size();
            for (int k = 0; k < lineNum; k++) {
                List<View> list = this.lines.get(k);
                int lineHeight3 = this.lineInfos.get(k).lineHeight;
                int left2 = left + this.lineInfos.get(k).startOffset;
                for (int j = 0; j < list.size(); j++) {
                    View child2 = list.get(j);
                    // Such children are not placed, though their widths
                    // still counted when lines were grouped.
                    if (child2.getVisibility() != View.GONE) {
                        MarginLayoutParams lp2 = (MarginLayoutParams) child2.getLayoutParams();
                        int childWidth2 = child2.getMeasuredWidth();
                        int childHeight2 = child2.getMeasuredHeight();
                        // A child wider than the available width is clipped to it.
                        if (childWidth2 >= width - getPaddingLeft() - getPaddingRight()) {
                            childWidth2 = width - getPaddingLeft() - getPaddingRight();
                        }
                        int lc = left2 + lp2.leftMargin;
                        int tc = top + lp2.topMargin;
                        int rc = lc + childWidth2;
                        // An exception from a child's layout is swallowed, so one child cannot
                        // abort the pass, and left advances as usual.
                        try {
                            child2.layout(lc, tc, rc  ,tc + childHeight2 );
                        } catch (Exception e) {
                        }
                        left2 = rc + lp2.rightMargin;
                    }
                }
                left = getPaddingLeft();
                // Rows stack by the height stored in LineInfo, margins included.
                top += lineHeight3;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 16550, new Class[]{AttributeSet.class}, LayoutParams.class);
        if (result.isSupported) {
            return (LayoutParams) result.result;
        }
        // Gives XML children MarginLayoutParams. Children added from code need them too, since
        // both passes cast to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Sets maxLines to 2. It does not request a layout, so it takes effect at the next measure and
     * layout pass.
     */
    public final void limitToTwoLines() {
        this.maxLines = 2;
    }

    /**
     * Per-row data: height including vertical margins, and startOffset added to the left padding
     * (0 unless centered).
     */
    protected final class LineInfo {
        int lineHeight = 0;
        int startOffset = 0;

        public LineInfo(int lineHeight, int startOffset) {
            this.lineHeight = lineHeight;
            this.startOffset = startOffset;
        }
    }
}
