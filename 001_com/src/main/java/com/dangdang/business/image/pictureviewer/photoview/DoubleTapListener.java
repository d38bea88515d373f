/*
 * Handles confirmed single taps and double taps for a PhotoViewAttacher. A single tap is reported
 * either as a photo tap, in coordinates relative to the displayed image, or as a view tap, in raw
 * view coordinates. A double tap steps the zoom through the attacher's three scale levels.
 */
package com.dangdang.business.image.pictureviewer.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PhotoViewAttacher attacher;

    public DoubleTapListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        RectF rect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1517, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (attacher == null) {
            return false;
        }
        ImageView imageView = attacher.getImageView();
        // A photo tap needs both a listener and a display rect. If either is missing, or the tap
        // falls outside the rect, the tap falls through to the view-tap listener.
        if (attacher.getOnPhotoTapListener() != null && (rect = attacher.getDisplayRect()) != null) {
            if (rect.contains(e.getX(), e.getY())) {
                // Normalises the tap to fractions of the displayed image. With a rect at left 100
                // and top 200, width 400 and height 800, a tap at (300, 600) gives x 0.5 and y
                // 0.5.
                float x = (e.getX() - rect.left) / rect.width();
                float y = (e.getY() - rect.top) / rect.height();
                attacher.getOnPhotoTapListener().onPhotoTap(imageView, x, y);
                return true;
            }
        }
        if (attacher.getOnViewTapListener() == null) {
            return false;
        }
        attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        // Returns false even after notifying the view-tap listener, so the tap is not marked as
        // consumed.
        return false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 1518, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (attacher == null) {
            return false;
        }
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Cycles from minimum to medium to maximum and back, with the tap point as the focus.
            // With min 1, medium 2 and max 3, the scales 1, 2.5 and 3 go to 2, 3 and 1.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y);
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // The double tap counts as consumed even when setScale threw
        // ArrayIndexOutOfBoundsException.
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Returning false leaves the separate down, move and up events inside a double tap
        // unconsumed here.
        return false;
    }
}
