/*
 * Turns two-finger pinches on the gallery's selected ScalableImageView into stepwise zoom calls
 * and resets the image when a zoomed gesture ends. Each touch records the selected child in
 * gallery.selectedItem, then compares a finger distance with startDistance, which persists across
 * events together with zooming. The event is never consumed, so the gallery still handles every
 * touch.
 */
package com.dangdang.business.image;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.buy2.widget.ScalableImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 监听图片缩放
 *
 */
public final class GalleryPinchListener implements View.OnTouchListener{
	public static ChangeQuickRedirect patchRedirect;
	
	float currentDistance;
	float startDistance;
	boolean zooming;
	final MyZoomGallery gallery;
	
	GalleryPinchListener(final MyZoomGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect, false, 1181, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
			View childView = gallery.getSelectedView();
			if (!(childView instanceof ScalableImageView)) {
				return false;
			}
			gallery.selectedItem = (ScalableImageView)childView;
			if (event == null || event.getPointerCount() == 0) {
				return false;
			}else {
				float x;
				float y;
				// With one pointer the vector is the negated position of pointer 0, so its length
				// is that finger's distance from the view's origin; with two pointers it is the
				// span between the fingers.
				if (event.getPointerCount() == 1) {
					x = -event.getX(0);
					y = -event.getY(0);
				}else {
					x = event.getX(1) - event.getX(0);
					y = event.getY(1) - event.getY(0);
				}
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					startDistance = (float)Math.sqrt(x * x + y * y);
					// A new gesture cancels any centering task still pending on the gallery's
					// handler.
					gallery.handler.removeCallbacks(gallery.centerRunnable);
					zooming = false;
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					startDistance = (float)Math.sqrt(x * x + y * y);
					break;
				case MotionEvent.ACTION_MOVE:
					if (event.getPointerCount() == 2) {
						currentDistance = (float)Math.sqrt(x * x + y * y);
						final float distanceDifference = currentDistance - startDistance;
						// Changes under 10 pixels are ignored without moving startDistance, so
						// slow pinches add up: from 100, a span of 105 does nothing, while 112
						// gives a difference of 12, zooms in, and becomes the new start.
						if (Math.abs(distanceDifference) < 10) {
							break;
						}
						// 0 放大，1 缩小
						final int direction = (distanceDifference > 0) ? 0 : 1;
						gallery.selectedItem.zoom(direction);
						startDistance = currentDistance;
						zooming = true;
					}
					break;
				case MotionEvent.ACTION_UP:
					if (zooming) {
						gallery.selectedItem.resetToMinSize();
						zooming = false;
					}
					break;
				default:
					break;
				}
				return false;
			}
		}
	}

}
