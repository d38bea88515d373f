/*
 * Resumes the holder's video view when run, and does nothing if that view is null at that moment.
 */
package com.dangdang.buy2.comment.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoVH videoHolder;

    VideoPlayRunnable(CommentVideoVH holder) {
        this.videoHolder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check happens when the runnable runs, not when it is created or posted.
        if (videoHolder.videoView != null) {
            videoHolder.videoView.resume();
        }
    }
}
