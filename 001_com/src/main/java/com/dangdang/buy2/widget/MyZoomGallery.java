/*
 * Lets the selected item, when it is a ZoomItemView larger than the screen, be panned by drags
 * before the gallery itself moves. onScroll compares the item's display rectangle with the screen
 * size measured once in the constructor, then either translates the image or passes the scroll to
 * Gallery. galleryScrolled records that the gallery has taken over, so the image stops panning.
 * Flings become single-item D-pad steps, and postResetTask keeps at most one resetTask queued on
 * the handler.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 继承gallery并实现item的缩放.
 */
public class MyZoomGallery extends Gallery {
	public static ChangeQuickRedirect changeRedirect;
	private int screenWidth, screenHeight;
	Context context;
	int selectedIndex;
	ZoomItemView zoomItem;
	boolean galleryScrolled;
	Handler handler = new Handler();
	Runnable resetTask = new ZoomImageRunnable(this);
	private final float zoomStep = 0.03F;
	private final int animDuration = 100;

	public MyZoomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.screenWidth = StringUtils.getScreenWidth(this.context);
		this.screenHeight = StringUtils.getScreenHeight(this.context);
		initListener();
	}

	/**
	 * 初始化监听器.
	 */
	private void initListener() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25636, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		setOnTouchListener(new ZoomPinchTouchListener(this));
		setOnItemSelectedListener(new GallerySelectListener(this));
	}

	/**
	 * 重新投递重置任务.
	 */
	void postResetTask() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25638, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Removing first leaves at most one pending reset, however often this is called.
		handler.removeCallbacks(resetTask);
		handler.post(resetTask);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeRedirect, false, 25637, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}

		View selectedView = getSelectedView();
		// Items that are not a ZoomItemView scroll the gallery normally.
		if (!(selectedView instanceof ZoomItemView))
			return super.onScroll(e1, e2, distanceX, distanceY);

		zoomItem = (ZoomItemView) selectedView; // 下次有效
		Rect r = zoomItem.getDisplayRect();
		int w = r.right - r.left;
		int h = r.bottom - r.top;
		// When the image fits horizontally, a taller-than-screen image pans only vertically;
		// otherwise the gallery scrolls.
		if (w <= screenWidth) {
			if (h >= screenHeight) {
				zoomItem.translate(0, -distanceY);
			} else {
				super.onScroll(e1, e2, distanceX, distanceY);
			}
		} else {
			// Wider than the screen: distanceX > 0 means the finger moves left, toward the next
			// item. On a 1080 px screen, a rect whose right edge is 1500 still reaches past the
			// edge, so the image pans by -distanceX. Once its right edge drops below 1080, the
			// gallery scrolls and galleryScrolled is set. A distanceX of exactly 0 does nothing.
			if (distanceX > 0) {
				// 看下一个
				if (r.right < screenWidth) { // 不能再滑了
					super.onScroll(e1, e2, distanceX, distanceY);
					galleryScrolled = true;
				} else if (!galleryScrolled) {
					zoomItem.translate(-distanceX, -distanceY);
				}
			} else if (distanceX < 0) {

				// Mirror case toward the previous item: the gallery takes over once the image's
				// left edge is inside the screen.
				if (r.left > 0) {
					super.onScroll(e1, e2, distanceX, distanceY);
					galleryScrolled = true;
				} else if (!galleryScrolled) {
					zoomItem.translate(-distanceX, -distanceY);
				}
			}
		}

		// Returns false whichever branch ran.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeRedirect, false, 25640, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}

		int keyCode;
		if (isScrollingLeft(e1, e2)) {
			// Check if scrolling left
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			// Otherwise scrolling right
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		// Unlike the fling in MyGallery, this reports the fling as not consumed.
		return false;
	}

	/**
	 * 是否向左滑动.
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2}, this, changeRedirect, false, 25639, new Class[]{MotionEvent.class, MotionEvent.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}

		// Missing events count as not scrolling left, so the fling steps right.
		if (e1 == null || e2 == null)
			return false;

		return e2.getX() > e1.getX();
	}
}
