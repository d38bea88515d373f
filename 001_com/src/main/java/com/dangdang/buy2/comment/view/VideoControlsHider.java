/*
 * Runnable that asks its CommentVideoView to release its player when run, unless a PatchProxy
 * redirect handles the call first.
 */
package com.dangdang.buy2.comment.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoControlsHider implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CommentVideoView videoView;

    VideoControlsHider(CommentVideoView commentVideoView) {
        videoView = commentVideoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.releasePlayer();
    }
}
