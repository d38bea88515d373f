/*
 * Turns long-press and fling gestures on a PhotoViewAttacher's image into the attacher's
 * long-click and fling callbacks. It fires them only when the image is at rest and not zoomed.
 */
package com.dangdang.business.image.pictureviewer.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AttacherGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The attacher that created this listener; its listener fields are read again on every
     * gesture, so listeners set later still take effect.
     */
    final PhotoViewAttacher attacher;

    AttacherGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1602, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // getX and getY include translation, so the long click fires only while the view sits
        // exactly at 0,0 in its parent, and any offset, even a fractional one, suppresses it.
        if (attacher.longClickListener != null && attacher.getImageView().getY() == 0.0f && attacher.getImageView().getX() == 0.0f) {
            attacher.longClickListener.onLongClick(attacher.getImageView());
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 1603, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (attacher.flingListener != null) {
            // While the image is zoomed beyond 1, for example at scale 1.5, the fling is not
            // reported and false is returned.
            if (attacher.getScale() > 1.0f) {
                return false;
            }
            // Both the start event and the end event must carry no more than MAX_FLING_POINTERS
            // pointers; gestures with more fingers are not treated as flings.
            if (MotionEventCompat.getPointerCount(e1) <= PhotoViewAttacher.MAX_FLING_POINTERS && MotionEventCompat.getPointerCount(e2) <= PhotoViewAttacher.MAX_FLING_POINTERS) {
                return attacher.flingListener.onFling();
            }
            return false;
        }
        return false;
    }
}
