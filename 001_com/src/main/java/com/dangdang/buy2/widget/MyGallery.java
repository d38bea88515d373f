/*
 * Makes each fling a single step to the neighbouring item. The fling is replayed as a left or
 * right D-pad key press rather than scrolling freely at fling speed.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyGallery extends Gallery {
	public static ChangeQuickRedirect changeRedirect;
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeRedirect, false, 25621, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}

		int keyCode;
		// A finger that ends to the right of where it started (e1 x 100, e2 x 300) counts as
		// scrolling left and sends the left key, which selects the previous item.
		if (isScrollingLeft(e1, e2)) {
			// Check if scrolling left
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			// Otherwise scrolling right
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		// Returning true reports the fling as consumed.
		return true;
	}

	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2}, this, changeRedirect, false, 25620, new Class[]{MotionEvent.class, MotionEvent.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}

		return e2.getX() > e1.getX();
	}
}
