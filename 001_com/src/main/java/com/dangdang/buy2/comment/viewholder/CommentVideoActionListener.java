/*
 * Handles taps on a comment video. A single tap while playing posts a ReplyLimitInfo built from 9
 * and holder.videoInfo to the default EventBus, and while paused it resumes through safeResume. In
 * any other state, or without a videoView, it does nothing, and double taps are ignored.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CommentVideoActionListener implements CommentVideoView.TapCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH holder;

    CommentVideoActionListener(CommentVideoVH commentVideoVH) {
        this.holder = commentVideoVH;
    }

    @Override
    public final void onSingleTap() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11423, new Class[0], Void.TYPE).isSupported) {
            if (this.holder.videoView != null) {
                // isPlaying is tested before isPaused, so if both reported true the event would be
                // posted and playback would not be resumed.
                if (this.holder.videoView.isPlaying()) {
                    EventBus.getDefault().post(new ReplyLimitInfo(9, this.holder.videoInfo));
                } else if (this.holder.videoView.isPaused()) {
                    this.holder.videoView.safeResume();
                }
            }
        }
    }

    @Override
    public final void onDoubleTap2() {
    }
}
