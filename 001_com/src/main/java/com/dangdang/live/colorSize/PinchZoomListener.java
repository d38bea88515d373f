/*
 * Touch listener that turns a two-finger pinch on the gallery's selected ScalableImageView into
 * stepwise zooms. It tracks the distance between the pointers and zooms one step whenever that
 * distance changes by at least 10 pixels. When the finger lifts after a pinch, the item is reset
 * to its minimum size. Every path returns false, so the gallery still gets each event.
 */
package com.dangdang.live.colorSize;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.buy2.widget.ScalableImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PinchZoomListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Distance measured at the latest two-pointer move.
     */
    float currentDistance;
    final MyZoomGallery gallery;
    /**
     * True once a zoom step has happened during the current gesture; tells the up event whether to
     * reset.
     */
    boolean isPinching;
    /**
     * Reference distance for the next step; reset on down and moved forward after each zoom step.
     */
    float startDistance;

    PinchZoomListener(MyZoomGallery gallery2) {
        this.gallery = gallery2;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 30377, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        View selectedView = this.gallery.getSelectedView();
        if (!(selectedView instanceof ScalableImageView)) {
            return false;
        }
        // Stored on the gallery even when the event is later ignored, so zoomItem always refers to
        // the last selected scalable view.
        this.gallery.zoomItem = (ScalableImageView) selectedView;
        if (motionEvent == null || motionEvent.getPointerCount() == 0) {
            return false;
        }
        // With one pointer the vector runs from the origin to that pointer, so its length is the
        // pointer's distance from the view's corner; with two pointers it runs between them.
        float x = motionEvent.getPointerCount() == 1 ? -motionEvent.getX(0) : motionEvent.getX(1) - motionEvent.getX(0);
        float y = motionEvent.getPointerCount() == 1 ? -motionEvent.getY(0) : motionEvent.getY(1) - motionEvent.getY(0);
        switch (motionEvent.getAction()) {
            // ACTION_DOWN: records the starting distance, cancels the gallery's pending update
            // task and clears the pinch flag.
            case 0:
                this.startDistance = (float) Math.sqrt((double) ((x * x) + (y * y)));
                this.gallery.handler.removeCallbacks(this.gallery.updateTask);
                this.isPinching = false;
                break;
            // ACTION_UP: resets the item only if a pinch zoom happened in this gesture.
            case 1:
                if (this.isPinching) {
                    this.gallery.zoomItem.resetToMinSize();
                    this.isPinching = false;
                    break;
                }
                break;
            case 2:
                // ACTION_MOVE counts only with exactly two pointers.
                if (motionEvent.getPointerCount() == 2) {
                    this.currentDistance = (float) Math.sqrt((double) ((x * x) + (y * y)));
                    float f = this.currentDistance - this.startDistance;
                    // Example: start 100 and current 115 give f = 15, so zoom(0) runs and 115
                    // becomes the new start; current 108 gives f = 8, below 10, and nothing
                    // changes.
                    if (Math.abs(f) >= 10.0f) {
                        // Spreading the fingers (f > 0) passes 0 and pinching together passes 1;
                        // the base is moved forward so each further 10-pixel change adds one more
                        // step.
                        this.gallery.zoomItem.zoom(f > 0.0f ? 0 : 1);
                        this.startDistance = this.currentDistance;
                        this.isPinching = true;
                        break;
                    } else {
                        return false;
                    }
                }
                break;
        }
        return false;
    }
}
