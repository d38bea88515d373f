/*
 * turns two-finger pinches on a gallery into stepwise zoom calls on its selected
 * ScalableImageView. startDistance holds the finger spacing at the last zoom step, or at the
 * moment the second finger landed. Each move that changes the spacing by 10 or more pixels zooms
 * one step and takes the new spacing as the base. Lifting the last finger after any zoom step
 * resets the image to its minimum size. Every path returns false, so the gallery's own touch
 * handling also runs for each event.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GalleryPinchZoomTouchListener implements android.view.View.OnTouchListener {

    public static ChangeQuickRedirect patchRedirect;
    float currentDistance;
    final MyZoomGallery gallery;
    float startDistance;
    /**
     * true once a zoom step has run in the current gesture, so only gestures that zoomed reset the
     * image on release.
     */
    boolean zooming;

    GalleryPinchZoomTouchListener(MyZoomGallery myzoomgallery) {
        gallery = myzoomgallery;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        PatchProxyResult proxyresult = PatchProxy.proxy(new Object[]{ view, motionevent }, this, patchRedirect, false, 21691, new Class[]{ View.class, MotionEvent.class }, Boolean.TYPE);
        if (proxyresult.isSupported) {
            return ((Boolean) proxyresult.result).booleanValue();
        }
        View selectedView = gallery.getSelectedView();
        if (!(selectedView instanceof ScalableImageView)) {
            return false;
        }
        // stored on the gallery before the event is checked, so the selected image is recorded
        // even for events ignored below.
        gallery.selectedItem = (ScalableImageView) selectedView;
        if (motionevent == null || motionevent.getPointerCount() == 0) {
            return false;
        }
        float dx;
        float dy;
        float delta;
        if (motionevent.getPointerCount() == 1) {
            dx = -motionevent.getX(0);
            dy = -motionevent.getY(0);
        } else {
            dx = motionevent.getX(1) - motionevent.getX(0);
            dy = motionevent.getY(1) - motionevent.getY(0);
        }
        // getAction keeps the pointer index bits for a later finger going down, e.g. 0x105 for
        // pointer 1, so that event matches no case here and falls to default, where the index is
        // masked off.
        switch (motionevent.getAction()) {
            case 0:
                startDistance = (float) Math.sqrt(dx * dx + dy * dy);
                MyZoomGallery.onTouchDown(gallery);
                zooming = false;
                break;

            case 2:
                if (motionevent.getPointerCount() == 2) {
                    currentDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    delta = currentDistance - startDistance;
                    // e.g. a base of 200 and a spacing of 215 give a delta of 15, so zoom mode 0
                    // runs and 215 becomes the new base; a spacing of 205 is ignored and the base
                    // of 200 kept.
                    if ((double) Math.abs(delta) < 10D) {
                        return false;
                    } else {
                        // 0 when the fingers move apart, 1 when they move together
                        int zoomMode;
                        if (delta > 0.0F) {
                            zoomMode = 0;
                        } else {
                            zoomMode = 1;
                        }
                        gallery.selectedItem.zoom(zoomMode);
                        startDistance = currentDistance;
                        zooming = true;
                    }
                }
                break;

            case 1:
                if (zooming) {
                    gallery.selectedItem.resetToMinSize();
                    zooming = false;
                }
                break;

            default:
                if ((motionevent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN
                        && motionevent.getPointerCount() == 2) {
                    // re-bases the spacing when the second finger lands, so the first move
                    // compares against the real start of the pinch.
                    startDistance = (float) Math.sqrt(dx * dx + dy * dy);
                }
                return false;
        }
        return false;
    }
}
