/*
 * Maps taps on CommentVideoView to actions on CommentVideoFragment. A single tap only toggles the
 * playback controls, while a double tap pauses the video first and then toggles them.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoControlListener implements CommentVideoView.TapCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment videoFragment;

    VideoControlListener(CommentVideoFragment commentVideoFragment) {
        this.videoFragment = commentVideoFragment;
    }

    @Override
    public final void onSingleTap() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11111, new Class[0], Void.TYPE).isSupported) {
            this.videoFragment.toggleControls();
        }
    }

    @Override
    public final void onDoubleTap2() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11110, new Class[0], Void.TYPE).isSupported) {
            // Pausing comes before the toggle, so the controls change on a video that has already
            // stopped.
            this.videoFragment.pauseVideo();
            this.videoFragment.toggleControls();
        }
    }
}
