/*
 * Routes every touch on the video view to CommentVideoView's gestureDetector and returns whether
 * the detector consumed the event. Returning false lets the view's own touch handling run. A
 * supported PatchProxy redirect supplies its own boolean instead.
 */
package com.dangdang.buy2.comment.view;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VideoTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentVideoView videoView;

    VideoTouchListener(CommentVideoView commentVideoView) {
        videoView = commentVideoView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 11268, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return videoView.gestureDetector.onTouchEvent(motionEvent);
    }
}
