/*
 * Starts playback of the holder's comment video when run, if a videoView is set.
 */
package com.dangdang.buy2.comment.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentVideoPlayRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH holder;

    CommentVideoPlayRunnable(CommentVideoVH commentVideoVH) {
        this.holder = commentVideoVH;
    }

    @Override
    public final void run() {
        // videoView is read when the runnable runs, not when it is created, so the view present at
        // that moment is the one played; null makes it a no-op.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11421, new Class[0], Void.TYPE).isSupported && this.holder.videoView != null) {
            this.holder.videoView.play();
        }
    }
}
