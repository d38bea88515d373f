/*
 * Handles touches on the floating live view in three phases. DOWN records the start point; MOVE
 * shifts the view by editing its margins once a step exceeds 6px; UP either reports a click to the
 * player listener or snaps the view to a horizontal edge. clickPending links the phases: DOWN sets
 * it, any real move clears it, and UP resets it. Every event is consumed by returning true.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.magicproduct.player.VideoPlayerView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Drags the floating live video view, snaps it to the nearer screen edge on release
 * and treats a short touch as a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicLiveVideoView liveView;
    private boolean clickPending;
    /**
     * lastX/lastY hold the previous event's raw position for per-step deltas. downX/downY keep the
     * DOWN position for the click test.
     */
    private int lastX, lastY, downX, downY;
    DragTouchListener(MagicLiveVideoView liveView) {
        this.liveView = liveView;
        this.clickPending = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 19665, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final int x = (int) motionEvent.getRawX();
        final int y = (int) motionEvent.getRawY();
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            clickPending = true;
            lastX = x;
            lastY = y;
            downX = x;
            downY = y;
            break;
        case MotionEvent.ACTION_MOVE:
            final int dx = x - lastX;
            final int dy = y - lastY;
            // The threshold is checked per event against the previous position. A slow drag made
            // of steps of 6px or less neither moves the view nor cancels the click, because
            // lastX/lastY still advance below.
            if (Math.abs(dx) > 6 || Math.abs(dy) > 6) {
                clickPending = false;
                if (!PatchProxy.proxy(new Object[]{dx, dy}, this, patchRedirect, false, 19666, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) liveView.getLayoutParams();
                    liveView.floatLayoutParams.gravity = Gravity.TOP;
                    // The new margins come from the view's current laid-out left and top plus this
                    // step, not from the previous margin values.
                    params.leftMargin = liveView.getLeft() + dx;
                    params.topMargin = Math.max(liveView.getTop() + dy, liveView.minTopMargin);
                    // keep the view above the bottom area of the parent
                    params.topMargin = Math.min(params.topMargin,
                            ((ViewGroup) liveView.getParent()).getMeasuredHeight()
                            - DensityUtils.dip2px(liveView.getContext(), 65.0F) - liveView.floatLayoutParams.height);
                    // Stores the clamped top on the view so the value is available outside this
                    // listener.
                    liveView.currentTopMargin = params.topMargin;
                    liveView.setLayoutParams(params);
                }
            }
            lastX = x;
            lastY = y;
            break;
        case MotionEvent.ACTION_UP:
            // A click needs a total displacement since DOWN under 6px on both axes, and also needs
            // that no MOVE step exceeded 6px.
            final int dx2 = x - downX;
            final int dy2 = y - downY;
            if (clickPending && Math.abs(dx2) < 6 && Math.abs(dy2) < 6) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19668, new Class[0], Void.TYPE).isSupported) {
                    // listenerRef is dereferenced on each click; if the reference has been
                    // cleared, the result is null and the click is dropped.
                    VideoPlayerView listener = (VideoPlayerView) liveView.listenerRef.get();
                    if (listener != null) {
                        listener.onVideoClick();
                    }
                }
            } else if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19667, new Class[0], Void.TYPE).isSupported) {
                // snap to the nearer horizontal edge
                int widthPixels = liveView.getContext().getResources().getDisplayMetrics().widthPixels;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) liveView.getLayoutParams();
                // Compares the view's centre to the screen centre. On a 1080px screen, a 300px
                // view at leftMargin 400 gives 400 + 150 = 550 ≥ 540, so it snaps right to 1080 -
                // 300 = 780. params.width is taken as a pixel width.
                if (params.leftMargin + params.width / 2 < widthPixels / 2) {
                    params.leftMargin = 0;
                } else {
                    params.leftMargin = widthPixels - params.width;
                }
                liveView.setLayoutParams(params);
            }
            clickPending = false;
            break;
        default:
            break;
        }
        // Returning true consumes every action, so no other touch handling on the view receives
        // these events.
        return true;
    }
}
