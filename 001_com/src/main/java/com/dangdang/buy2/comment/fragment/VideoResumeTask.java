/*
 * A Runnable that calls resumeVideo on CommentVideoFragment each time it runs, unless a Robust
 * patch takes over the call.
 */
package com.dangdang.buy2.comment.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoResumeTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment videoFragment;

    VideoResumeTask(CommentVideoFragment commentVideoFragment) {
        this.videoFragment = commentVideoFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11108, new Class[0], Void.TYPE).isSupported) {
            this.videoFragment.resumeVideo();
        }
    }
}
