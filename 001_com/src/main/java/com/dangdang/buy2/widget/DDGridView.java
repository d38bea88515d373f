/*
 * A GridView that measures itself with a huge AT_MOST height bound, so it takes the height of all
 * its rows rather than the height its parent offers.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义GridView
 *
 */
public class DDGridView extends GridView {

	public DDGridView(Context context) {
		this(context, null);
	}

	public DDGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DDGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When the Robust patch hook reports this call as handled, the custom measuring below is
		// skipped.
		if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, 20888, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		// Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, whose top two bits
		// hold the mode, so the bound is as large as possible and still valid.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

    public static ChangeQuickRedirect quickRedirect;
}
