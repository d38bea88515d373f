/*
 * A ScrollView whose canScroll tells whether it can still take a drag of deltaY.
 */
package com.dangdang.buy2.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewForTop extends ScrollView{

	public ScrollViewForTop(Context context) {
		super(context);
		
	}

	public ScrollViewForTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public ScrollViewForTop(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }


	private float startX = 0;
	
	float startY = 0;
	/**
	 * A positive deltaY always returns true. Otherwise the result is true only while the first
	 * child's measured height exceeds scrollY plus the view height, so the view needs at least one
	 * child. For example, a child of 1000 in a view of 800 gives true at scrollY 100 and false at
	 * scrollY 200.
	 */
	public final boolean canScroll(float deltaY) {
		return deltaY > 0 ? true : getChildAt(0).getMeasuredHeight() > (getScrollY() + getHeight());
	}
	
	public static  interface ScrollListener {
	}
	
	private ScrollListener scrollListener;
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
		}
	}
}
