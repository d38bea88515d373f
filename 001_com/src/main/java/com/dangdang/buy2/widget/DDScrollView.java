/*
 * A ScrollView that never scrolls to bring a requested child rectangle, such as a newly focused
 * child, onto the screen.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * <p>不会为显示获得焦点的子view而自动滚动的ScrollView
 */
public class DDScrollView extends ScrollView {
	public DDScrollView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public DDScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}
}
