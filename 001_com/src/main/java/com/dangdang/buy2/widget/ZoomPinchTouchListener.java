/*
 * Turns two-finger gestures on MyZoomGallery into zoom steps on the selected ZoomItemView, which
 * it stores in the gallery's zoomItem. Each time the finger spacing moves 10 pixels or more from
 * lastDistance, it calls zoom and moves lastDistance along. On the final finger up after a zoom
 * step, it calls finishZoom. Its own paths return false, so the gallery still gets each touch.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ZoomPinchTouchListener
        implements View.OnTouchListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the spacing at the last down event or zoom step, not at the last move, so small moves
     * add up until they pass the threshold.
     */
    float lastDistance;
    float currentDistance;
    boolean zooming;
    final MyZoomGallery gallery;
    
    ZoomPinchTouchListener(MyZoomGallery paramMyZoomGallery) {
        this.gallery = paramMyZoomGallery;
    }
    
    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramView, paramMotionEvent}, this, changeQuickRedirect, false, 25642, new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean)result.result;
        }
        View selectedView = this.gallery.getSelectedView();
        if (!(selectedView instanceof ZoomItemView)) {
            return false;
        }
        this.gallery.zoomItem = ((ZoomItemView)selectedView);
        if ((paramMotionEvent == null) || (paramMotionEvent.getPointerCount() == 0)) {
            return false;
        }
        float dx;
        float dy;
        if (paramMotionEvent.getPointerCount() == 1)
        {
            dx = -paramMotionEvent.getX(0);
            dy = -paramMotionEvent.getY(0);
        }
        else
        {
            dx = paramMotionEvent.getX(1) - paramMotionEvent.getX(0);
            dy = paramMotionEvent.getY(1) - paramMotionEvent.getY(0);
        }
        int action = paramMotionEvent.getActionMasked();
        // Here 0 is ACTION_DOWN, 5 is ACTION_POINTER_DOWN, 2 is ACTION_MOVE and 1 is ACTION_UP. A
        // second finger's down starts lastDistance again from the spacing of the two fingers.
        if (action == MotionEvent.ACTION_DOWN)
        {
            this.lastDistance = ((float)Math.sqrt(dx * dx + dy * dy));
            this.gallery.galleryScrolled = false;
            this.zooming = false;
        }
        else if (action == MotionEvent.ACTION_POINTER_DOWN)
        {
            this.lastDistance = ((float)Math.sqrt(dx * dx + dy * dy));
        }
        else if (action == MotionEvent.ACTION_MOVE)
        {
            if (paramMotionEvent.getPointerCount() == 2)
            {
                this.currentDistance = ((float)Math.sqrt(dx * dx + dy * dy));
                // Fingers 200 px apart that spread to 215 give a delta of 15, which zooms with
                // direction 0. Going from 200 to 205 gives 5, which returns early and leaves
                // lastDistance at 200.
                float delta = this.currentDistance - this.lastDistance;
                // ignore small finger movements
                if (Math.abs(delta) < 10.0F) {
                    return false;
                }
                // 0 when the fingers move apart, 1 when they move together
                int direction = delta > 0.0F ? 0 : 1;
                this.gallery.zoomItem.zoom(direction);
                this.lastDistance = this.currentDistance;
                this.zooming = true;
            }
        }
        else if ((action == MotionEvent.ACTION_UP) && (this.zooming))
        {
            this.gallery.zoomItem.finishZoom();
            this.zooming = false;
        }
        return false;
    }
}
