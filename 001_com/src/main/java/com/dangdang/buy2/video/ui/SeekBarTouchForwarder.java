/*
 * Widens the seek bar's touch target. Touches inside the bar's horizontal span, and up to 100 px
 * above or below it, are rewritten and passed to the seek bar's own onTouchEvent. Touches outside
 * that band return false and are left to other handlers.
 */
package com.dangdang.buy2.video.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SeekBarTouchForwarder implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoView videoView;

    SeekBarTouchForwarder(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 24353, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Rect rect = new Rect();
        // getHitRect gives the bar's bounds in its parent's coordinates, so the band test assumes
        // the touch coordinates are in that same space.
        this.videoView.seekBar.getHitRect(rect);
        if (motionEvent.getY() < rect.top - 100 || motionEvent.getY() > rect.bottom + 100 || motionEvent.getX() < rect.left || motionEvent.getX() > rect.right) {
            return false;
        }
        // The new y is the rect's vertical middle with integer halving; for example, top 500 and
        // height 40 give 500 + 20 = 520.
        float height = (rect.height() / 2) + rect.top;
        // x becomes relative to the bar's left edge and is clamped to the range 0 to the bar
        // width; for example, left 20 and a touch at 120 give 100.
        float x = motionEvent.getX() - rect.left;
        if (x < 0.0f) {
            x = 0.0f;
        } else if (x > rect.width()) {
            x = rect.width();
        }
        // The new event keeps the original down time, event time, action and meta state with the
        // rewritten position, and the seek bar's return value decides whether the touch is
        // consumed.
        return this.videoView.seekBar.onTouchEvent(MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), x, height, motionEvent.getMetaState()));
    }
}
