/*
 * Toggles a ClipZoomImageView between its initial scale and a fixed double-tap scale on each
 * double tap, centring the zoom on the tap point. It shares the view's isAutoScale flag so that a
 * new zoom cannot start while one is already pending.
 */
package com.dangdang.core.ui.clipimage;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClipZoomImageView clipView;

    DoubleTapZoomListener(ClipZoomImageView imageView) {
        clipView = imageView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // If a patch is registered with PatchProxy for this method, it runs instead and its
        // boolean result is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 24663, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (clipView.isAutoScale) {
            return true;
        } else {
            float px = e.getX();
            float py = e.getY();
            // Zoom in to the double-tap scale, or back to the initial scale when already zoomed
            if (clipView.getScale() < ClipZoomImageView.doubleTapScale) {
                clipView.postDelayed(clipView.new AutoZoomRunnable(ClipZoomImageView.doubleTapScale, px, py), 16);
                // While this flag is true, later double taps are consumed at the check above
                // without posting another zoom.
                clipView.isAutoScale = true;
            } else {
                clipView.postDelayed(clipView.new AutoZoomRunnable(clipView.initScale, px, py), 16);
                clipView.isAutoScale = true;
            }
            return true;
        }
    }
}
