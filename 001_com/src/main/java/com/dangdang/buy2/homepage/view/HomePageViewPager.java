/*
 * A ViewPager that can be switched into a mode where it ignores touch input. Scrolling and page
 * selection still go to the stock pager. After lockTouch, both touch handlers return false, so
 * swipes are neither taken from child views nor used to move pages, while setCurrentItem and
 * scrollTo still move it from code. Each override first lets a Robust patch redirect take the
 * call.
 */
package com.dangdang.buy2.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomePageViewPager extends ViewPager {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set only by lockTouch; nothing in this class sets it back to false.
	 */
	private boolean touchLocked = false;

	public HomePageViewPager(Context context) {
		super(context);
	}

	public HomePageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void lockTouch() {
		touchLocked = true;
	}

	public void scrollTo(int x, int y) {
		if (PatchProxy.proxy(new Object[] { x, y }, this, patchRedirect, false, 12287, new Class[] { int.class, int.class }, Void.TYPE).isSupported) {
			return;
		} else {
			super.scrollTo(x, y);
			return;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { event }, this, patchRedirect, false, 12288, new Class[] { MotionEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			// A patched result is unboxed and returned in place of the normal handling.
			return ((Boolean) result.result).booleanValue();
		}
		try {
			if (touchLocked) {
				return false;
			}
			return super.onTouchEvent(event);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { event }, this, patchRedirect, false, 12289, new Class[] { MotionEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		try {
			if (touchLocked) {
				// Returning false leaves the whole gesture to the child views.
				return false;
			}
			return super.onInterceptTouchEvent(event);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		// The boolean is passed to the patch proxy as a Byte of 1 or 0.
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(item), Byte.valueOf(((byte) (smoothScroll ? 1 : 0))) }, this, patchRedirect, false, 12290, new Class[] { int.class, Boolean.TYPE }, Void.TYPE).isSupported) {
			return;
		} else {
			super.setCurrentItem(item, smoothScroll);
			return;
		}
	}

	public void setCurrentItem(int item) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(item) }, this, patchRedirect, false, 12291, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		} else {
			super.setCurrentItem(item);
			return;
		}
	}
}
