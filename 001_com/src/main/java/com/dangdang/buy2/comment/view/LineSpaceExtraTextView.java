/*
 * Measures like AppCompatTextView, then trims the spacing left under the last line so the view's
 * height ends at that line's descent. onMeasure lets the superclass measure, reads the last line's
 * bounds into the Rect that init creates once, and resets the measured height minus that gap.
 */
package com.dangdang.buy2.comment.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LineSpaceExtraTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String tag = "LineSpaceExtraTextView";
    private Rect bounds;

    public LineSpaceExtraTextView(Context context) {
        super(context);
        init();
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.bounds = new Rect();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 11277, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mtHeight = getMeasuredHeight();
        // extra spacing below the last line, removed from the measured height
        int padding = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11278, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            padding = (Integer) result.result;
        } else {
            // With no lines the index is -1 and no trim is made.
            int lastLineNo = getLineCount() - 1;
            if (lastLineNo >= 0) {
                Layout layout = getLayout();
                int line_y = getLineBounds(lastLineNo, this.bounds);
                // The trim applies only when the measured height matches the text layout's own
                // height.
                if (getMeasuredHeight() == layout.getHeight()) {
                    // getLineBounds returns the baseline, so the gap is bottom minus baseline plus
                    // descent; e.g. bottom 120, baseline 100 and descent 8 trim 12 px.
                    padding = this.bounds.bottom - (line_y + layout.getPaint().getFontMetricsInt().descent);
                }
            }
        }
        setMeasuredDimension(getMeasuredWidth(), mtHeight - padding);
    }
}
