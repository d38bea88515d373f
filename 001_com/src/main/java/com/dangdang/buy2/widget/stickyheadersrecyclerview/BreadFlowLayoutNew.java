package com.dangdang.buy2.widget.stickyheadersrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.dangdang.buy2.widget.FlowLayout;

/**
 * Flow layout for the category breadcrumbs. After each layout, hasMore tells whether the items
 * need more lines than the maximum set, so that the expand toggle can be shown.
 */
public class BreadFlowLayoutNew extends FlowLayout {

    public boolean hasMore;

    private int maxLines;

    public BreadFlowLayoutNew(Context context) {
        super(context);
    }

    public BreadFlowLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    /** Lines that the items take, at most the maximum set. */
    public int getLineCount() {
        int count = getLines().size();
        return maxLines > 0 ? Math.min(count, maxLines) : count;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        hasMore = maxLines > 0 && getLines().size() > maxLines;
    }
}
