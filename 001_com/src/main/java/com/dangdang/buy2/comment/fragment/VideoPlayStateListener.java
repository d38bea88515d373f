/*
 * Reacts to playback state changes in CommentVideoView. The PLAYING state calls onPlaying and sets
 * the play icon to true. Every other state shows the controls, sets the icon to false and removes
 * the pending hideTask from the handler, so the controls stay on screen.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayStateListener implements CommentVideoView.StateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment videoFragment;

    VideoPlayStateListener(CommentVideoFragment commentVideoFragment) {
        this.videoFragment = commentVideoFragment;
    }

    @Override
    public final void onStateChanged(CommentVideoView.PlayerState playerState) {
        if (!PatchProxy.proxy(new Object[]{playerState}, this, patchRedirect, false, 11109, new Class[]{CommentVideoView.PlayerState.class}, Void.TYPE).isSupported) {
            if (playerState == CommentVideoView.PlayerState.PLAYING) {
                this.videoFragment.onPlaying();
                // videoView may be null, so the icon is only set when the view exists.
                if (this.videoFragment.videoView != null) {
                    this.videoFragment.videoView.setPlayIcon(true);
                    return;
                }
                return;
            }
            // Every state other than PLAYING takes this path alike.
            this.videoFragment.setControlsShown(true);
            if (this.videoFragment.videoView != null) {
                this.videoFragment.videoView.setPlayIcon(false);
            }
            if (this.videoFragment.handler != null) {
                // Removing hideTask stops any earlier posted hide from hiding the controls shown
                // above.
                this.videoFragment.handler.removeCallbacks(this.videoFragment.hideTask);
            }
        }
    }
}
