/*
 * Handles touches on MagicVideoView. In full screen every touch is consumed and ignored, and
 * outside window mode touches pass through. In window mode a drag moves the small window, while a
 * tap switches it to full screen. Raw screen coordinates keep the deltas correct while the window
 * itself moves.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VideoTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVideoView videoView;

    private int lastX;

    private int lastY;

    private int downX;

    private int downY;

    VideoTouchListener(MagicVideoView magicVideoView) {
        this.videoView = magicVideoView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 19911, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (this.videoView.fullScreen) {
            return true;
        }
        if (!this.videoView.windowMode) {
            return false;
        }
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastX/lastY follow the finger between moves, while downX/downY keep the press
                // point for telling taps from drags.
                this.lastX = rawX;
                this.lastY = rawY;
                this.downX = rawX;
                this.downY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // A release close to the press point counts as a tap, otherwise as the end of a drag
                if (Math.abs(rawX - this.downX) < 6 && Math.abs(rawY - this.downY) < 6) {
                    this.videoView.switchWindowToFullScreen();
                } else {
                    this.videoView.snapToEdge();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the previous event, not since the press, then stores
                // this position for the next move.
                this.videoView.moveWindowBy(rawX - this.lastX, rawY - this.lastY);
                this.lastX = rawX;
                this.lastY = rawY;
                break;
            default:
                break;
        }
        return true;
    }
}
