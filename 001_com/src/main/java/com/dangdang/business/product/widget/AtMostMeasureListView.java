/*
 * A ListView that grows to the full height of its items instead of stopping at the height its
 * parent offers. onMeasure swaps the incoming height spec for a very large AT_MOST spec before
 * ListView does its own measuring.
 */
package com.dangdang.business.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述:自适应listView,根据listView显示的item多少显示高度
 */
public class AtMostMeasureListView extends ListView {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 2197, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The spec keeps its mode in the top two bits, and Integer.MAX_VALUE >> 2 fits well inside
        // the 30 bits left for size. In AT_MOST mode ListView adds up its item heights up to that
        // bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public AtMostMeasureListView(Context context) {
        super(context);
    }

    public AtMostMeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtMostMeasureListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
