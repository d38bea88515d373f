/*
 * A ListView whose measurement ignores the height limit from its parent, so it reports the height
 * needed by all its rows.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeightLockListView extends ListView {
    public static ChangeQuickRedirect redirectTarget;

    public HeightLockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLockListView(Context context) {
        super(context);
    }

    public HeightLockListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measures with an unbounded AT_MOST height so every item is laid out
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirectTarget, false, 25096, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Integer.MAX_VALUE >> 2 is 536870911. MeasureSpec stores the mode in the top two
            // bits, so the size must fit in the remaining 30. The width spec is passed through
            // unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
