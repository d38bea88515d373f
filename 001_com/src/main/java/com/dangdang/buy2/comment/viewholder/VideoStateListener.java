/*
 * Mutes the holder's video view on every state change it is notified of, whatever the new state
 * is, as long as the view exists.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.view.CommentVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoStateListener implements CommentVideoView.StateListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH videoHolder;

    VideoStateListener(CommentVideoVH holder) {
        this.videoHolder = holder;
    }

    @Override
    public final void onStateChanged(CommentVideoView.VideoState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 9599, new Class[]{CommentVideoView.VideoState.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the view is null, nothing is muted for this change.
        if (videoHolder.videoView != null) {
            videoHolder.videoView.setMuted(true);
        }
    }
}
