/*
 * Routes clicks on a CommentVideoView's controls to its stop, pause, play and resume methods. The
 * choice depends on the clicked view's id, the view's current state and its playbackStarted flag.
 * The full-screen close button stops playback, while the reload and play buttons switch between
 * pausing and playing.
 */
package com.dangdang.buy2.comment.view;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoControlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentVideoView videoView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9558, new Class[]{View.class}, Void.TYPE).isSupported) {
            CommentVideoView commentVideoView = this.videoView;
            int id = view.getId();
            // Ids other than close, reload and play are ignored.
            if (id != R.id.close_in_fullscreen) {
                if (id == R.id.etv_reload || id == R.id.video_img_play) {
                    if (commentVideoView.state == CommentVideoView.VideoState.PLAYING) {
                        commentVideoView.pause();
                    } else if (commentVideoView.state != CommentVideoView.VideoState.PAUSE || commentVideoView.state == CommentVideoView.VideoState.ERROR || !commentVideoView.playbackStarted) {
                        commentVideoView.play();
                    } else {
                        commentVideoView.resume();
                    }
                }
            } else {
                commentVideoView.stop();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    VideoControlClickListener(CommentVideoView commentVideoView) {
        this.videoView = commentVideoView;
    }
}
