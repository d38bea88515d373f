/*
 * A ScrollView whose canScroll tells whether it can still take a drag of deltaY.
 */
package com.dangdang.buy2.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewForBottom extends ScrollView{
	private boolean locked = false;
	
	public ScrollViewForBottom(Context context) {
		super(context);
		
	}

	public ScrollViewForBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public ScrollViewForBottom(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }


	/**
	 * 锁定该ScrollView
	 */
	public final void lock() {
		locked = true;
	}

	float startY = 0, startX = 0;
	/**
	 * A negative deltaY always returns true. A positive deltaY returns true only once the view has
	 * been scrolled away from the top. For example, deltaY 10 at scrollY 0 gives false, and at
	 * scrollY 50 gives true.
	 */
	public final boolean canScroll(float deltaY) {

		return deltaY < 0 ? true : getScrollY() > 0;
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
