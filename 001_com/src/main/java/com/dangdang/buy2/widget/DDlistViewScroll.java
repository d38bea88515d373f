/*
 * A ListView that measures itself tall enough to show every row instead of scrolling within a
 * bounded height.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *  高度展开以显示全部条目的listview
 *
 */
public class DDlistViewScroll extends ListView {
    public static ChangeQuickRedirect patchRedirect;
    public DDlistViewScroll(Context context) {
        super(context);
    }

    public DDlistViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DDlistViewScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 20948, new Class[]{int.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Integer.MAX_VALUE >> 2 is the largest size that fits in the MeasureSpec size bits. Under
        // AT_MOST, ListView adds up all row heights, so the list reports its full content height.
        // Width passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST));
    }
      
}
