/*
 * Lets the user drag the floating video window and treats a short press as a tap. In fullscreen it
 * consumes touches without acting; outside window mode it returns false so other handlers can see
 * the touch. downX and downY track the previous event for per-move deltas, while lastX and lastY
 * keep the press point to tell a tap from a drag on release.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视频拖动控制器。
 *
 */
public final class VideoDragTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    final MagicVideoView videoView;
    /**
     * Press position, kept for the whole gesture.
     */
    private int lastX;
    private int lastY;
    /**
     * Position at the previous event; each move shifts the window by the change since then.
     */
    private int downX;
    private int downY;

    /**
     * 构造方法。
     *
     * @param videoView 播放器本身。
     */
    VideoDragTouchListener(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 16776, new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (videoView.fullscreen) {
            return true;
        }
        if (!videoView.windowMode) {
            // 小屏模式不移动窗口
            return false;
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = rawX;
                downY = lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // e.g. moving from raw x 100 to 108 moves the window 8 pixels right.
                int dx = rawX - downX, dy = rawY - downY;
                MagicVideoView.moveBy(videoView, dx, dy);
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                dx = rawX - lastX;
                dy = rawY - lastY;
                // 位移过小视为点击
                if (Math.abs(dx) < 6 && Math.abs(dy) < 6) {
                    MagicVideoView.handleTap(videoView);
                    break;
                }
                MagicVideoView.finishDrag(videoView);
                break;
        }
        return true;
    }
}
