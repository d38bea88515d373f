/*
 * Handles taps on a comment video. A single tap on a playing video posts a layout event of kind 9
 * with the holder's comment item, and a tap on a paused video resumes it. Double taps do nothing.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.CommentLayoutSpec;
import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class VideoPlaybackListener implements CommentVideoView.GestureCallback {

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH videoHolder;

    VideoPlaybackListener(CommentVideoVH holder) {
        this.videoHolder = holder;
    }

    @Override
    public final void onDoubleTap2() {
    }

    @Override
    public final void onSingleTap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoHolder.videoView != null) {
            // Playing is checked first, so the return here keeps a tap from both posting the event
            // and resuming.
            if (videoHolder.videoView.isPlaying()) {
                EventBus.getDefault().post(new CommentLayoutSpec(9, videoHolder.commentItem));
                return;
            }
            // A view that is neither playing nor paused is left as it is.
            if (videoHolder.videoView.isPaused()) {
                videoHolder.videoView.resume();
            }
        }
    }
}
