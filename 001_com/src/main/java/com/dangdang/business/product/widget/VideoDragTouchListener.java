/*
 * Lets the user drag the video view's floating window while videoView.paused is true, moving it by
 * each finger step. On release it either snaps the window to an edge or, for a near-stationary
 * tap, switches it to full screen. Touches are swallowed outright while touchBlocked is set, and
 * passed on by returning false when not paused.
 */
package com.dangdang.business.product.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VideoDragTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last raw position is updated after each move, so moves apply per-event deltas, while the
     * down position fields keep the starting point for the tap test.
     */
    private int lastRawX;
    private int lastRawY;
    private int downRawX;
    private int downRawY;
    final ProductDetailVideoView videoView;

    VideoDragTouchListener(ProductDetailVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 2249, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (videoView.touchBlocked) {
            return true;
        }
        if (!videoView.paused) {
            return false;
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = rawX;
                lastRawY = rawY;
                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // A release counts as a drag when it moved at least 6px on either axis
                int totalDx = rawX - downRawX;
                int totalDy = rawY - downRawY;
                // For example, moving 30px right and 2px down counts as a drag.
                if (Math.abs(totalDx) < 6 && Math.abs(totalDy) < 6) {
                    videoView.switchWindowToFullScreen();
                } else {
                    videoView.snapWindowToEdge();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The step is relative to the previous event, not to the down point. Down at
                // (100,200), then moves to (110,205) and (115,205), give moveWindowBy(10,5) and
                // then moveWindowBy(5,0).
                int stepX = rawX - lastRawX;
                int stepY = rawY - lastRawY;
                videoView.moveWindowBy(stepX, stepY);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
        }
        return true;
    }
}
