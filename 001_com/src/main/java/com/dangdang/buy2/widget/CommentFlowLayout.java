/*
 * Lays out tag views left to right and wraps to a new row when the next view, with its margins, no
 * longer fits between the paddings; the measured height can be capped at maxLines rows. A
 * TagFlowAdapter supplies the children: setAdapter and each data change remove all views and add
 * one per item. addView makes this layout the click listener of each child, so clicks come back as
 * child positions. onMeasure sums row heights, records overflow and reports it to
 * OnMeasureListener, while onLayout regroups every child into rows and places them.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局，可限制最大行数
 */
@NBSInstrumented
public class CommentFlowLayout extends ViewGroup implements View.OnClickListener, TagFlowAdapter.DataChangeListener {
    private TagFlowAdapter adapter;

    /**
     * Rebuilt on every onLayout: rows holds children grouped by row and rowHeights the matching
     * row height including margins, kept index-aligned.
     */
    protected List<List<View>> rows = new ArrayList<List<View>>();
    protected List<Integer> rowHeights = new ArrayList<>();
    private OnMeasureListener measureListener;
    private OnItemClickListener itemClickListener;

    /**
     * expandable lifts the maxLines cap on measured height; overflowed is reset on each measure
     * pass and set when a row past maxLines is found, whether or not the layout is expandable.
     */
    private boolean expandable = false;
    private boolean overflowed;

    /**
     * Row cap, 2 by default; setMaxLines only stores the value, so it takes effect at the next
     * measure pass.
     */
    private int maxLines = 2;

    public final void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    };

    public final boolean isExpandable() {
        return expandable;
    }

    public final void setExpandable(boolean expandable) {
        if (PatchProxy.proxy(new Object[]{expandable ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 20785, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.expandable = expandable;
        // Toggling this changes whether rows past the cap count toward the height, so a new
        // measure and layout pass is requested.
        requestLayout();
    }

    public interface OnItemClickListener {
        public void onItemClick(CommentFlowLayout parent, View view, int position);
    }

    public interface OnMeasureListener {
        public void onMeasureStart();

        public void onMeasureFinish(boolean hasOverflow);
    }

    public CommentFlowLayout(Context context) {
        this(context, null);
    }

    public CommentFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 20786, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only this single-argument overload routes clicks to onClick, and populateViews adds
        // children through it.
        child.setOnClickListener(this);
        super.addView(child);
    }

    public final void setMeasureListener(OnMeasureListener measureListener) {
        this.measureListener = measureListener;
    }

    public final void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 20787, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        int measuredWidth = 0;
        int measuredHeight = 0;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (measureListener != null) {
            measureListener.onMeasureStart();
        }

        overflowed = false;

        int lineWidth = 0;
        int lineHeight = 0;

        // Counts closed rows starting from -1, so the first wrap makes it 0 and the cap check
        // trips once it reaches maxLines.
        int rowIndex = -1;

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            // A GONE child is not measured; if it is the last child, the pending row is closed
            // here because the last-child branch below is not reached for it.
            if (child.getVisibility() == View.GONE) {
                if (i == cCount - 1) {
                    measuredWidth = Math.max(lineWidth, measuredWidth);
                    measuredHeight += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Margins are included in childWidth, and the test is against widthSize less
            // horizontal padding. Example with 100 px free, 60 px tags and maxLines 2: tag 2 wraps
            // (rowIndex 0), tag 3 wraps (rowIndex 1), and tag 4 wraps to rowIndex 2. That flags
            // overflow and, unless expandable, stops the loop, so only two rows count toward the
            // height.
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                rowIndex++;
                if (exceedsMaxLines(rowIndex)) {
                    break;
                }
                measuredWidth = Math.max(measuredWidth, lineWidth);
                measuredHeight += lineHeight;

                // A first child wider than the free space also takes this branch, closing an empty
                // zero-height row that still counts toward maxLines.
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last visible child closes the final row, which is checked against the cap like
            // any other; a break here leaves that row out of the height.
            if (i == cCount - 1) {
                rowIndex++;
                if (exceedsMaxLines(rowIndex)) {
                    break;
                }
                measuredWidth = Math.max(lineWidth, measuredWidth);
                measuredHeight += lineHeight;
            }
        }

        if (measureListener != null) {
            measureListener.onMeasureFinish(overflowed);
        }

        // EXACTLY specs keep the given size; in any other mode, the widest counted row and the
        // summed row heights are used, each plus padding.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : measuredWidth + getPaddingLeft()
                        + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : measuredHeight + getPaddingTop()
                        + getPaddingBottom());
    }

    /**
     * Called with the index of the row being closed; at or past maxLines it marks overflow, and it
     * asks the caller to stop only when the layout is not expandable.
     */
    private boolean exceedsMaxLines(int rowIndex) {
        if (rowIndex >= maxLines) {
            overflowed = true;
            return !expandable;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, patchRedirect, false, 20788, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are rebuilt here without the maxLines cap, so rows past the measured height are
        // still placed, below the view's measured bounds.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        List<View> rowViews = new ArrayList<View>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Same wrap test as onMeasure, but applied to all children, GONE ones included; those
            // are grouped here and skipped when placed below.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(lineHeight);
                rows.add(rowViews);

                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                rowViews = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            rowViews.add(child);
        }
        // The last row is never closed inside the loop, so it is added here; a child too wide for
        // an empty row leaves an empty zero-height row before it.
        rowHeights.add(lineHeight);
        rows.add(rowViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();

        for (int i = 0; i < rowCount; i++) {
            rowViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < rowViews.size(); j++) {
                View child = rowViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();
                // 处理子控件超过最大控件宽度的问题
                if (cWidth >= width - getPaddingLeft() - getPaddingRight()) {
                    // The clamped width subtracts both paddings twice: width 300 with 10 px
                    // padding per side gives 280 px of free space and a placed width of 260.
                    // Otherwise the child keeps its measured width, and left always advances by
                    // the placed width.
                    cWidth = width - getPaddingLeft() - getPaddingRight() - getPaddingLeft()
                            - getPaddingRight();
                }
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + cWidth;
                int bc = tc + cHeight;
                child.layout(lc, tc, rc, bc);
                left += cWidth + lp.leftMargin + lp.rightMargin;
            }
            // Each row starts again at the left padding, and top moves down by that row's height,
            // margins included.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 20789, new Class[]{AttributeSet.class}, LayoutParams.class);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        // onMeasure and onLayout cast every child's params to MarginLayoutParams, so all three
        // generators return that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20790, new Class[]{}, LayoutParams.class);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{p}, this, patchRedirect, false, 20791, new Class[]{LayoutParams.class}, LayoutParams.class);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        return new MarginLayoutParams(p);
    }

    @Override
    public void onClick(View child) {
        // Every return path below calls onClickEventExit to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(child, this);
        if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 20792, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (itemClickListener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The reported position is the child's index, which matches the adapter position because
        // populateViews adds views in adapter order; a view that is not a child produces no
        // callback.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (child == getChildAt(i)) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(this, child, i);
                }
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置适配器
     */
    public final void setAdapter(TagFlowAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, patchRedirect, false, 20793, new Class[]{TagFlowAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // adapter is dereferenced at once, so null throws; this layout registers for data changes
        // before the first fill.
        this.adapter = adapter;
        this.adapter.setOnDataChangeListener(this);
        populateViews();
    }

    /**
     * 填充子控件
     */
    private void populateViews() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20794, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // All children are removed, then each position's view is requested again and re-added
        // through addView so it gets the click listener.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            addView(view);
        }
    }

    @Override
    public final void onDataChanged() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20795, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        populateViews();
    }

    /**
     * Robust hot-patch hook shared by every PatchProxy.proxy call in this class; a supported patch
     * makes the method skip its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
}
