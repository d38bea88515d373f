/*
 * UI-thread half of progress reporting: run passes the progress value captured at construction,
 * with the parent listener's video holder, to the floor's showVideoProgress.
 */
package com.dangdang.buy2.comment.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoProgressRunnable implements Runnable {
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.floor.showVideoProgress(parent.videoHolder, progress);
    }

    VideoProgressRunnable(VideoProgressListener listener, int i) {
        parent = listener;
        progress = i;
    }

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Floor and holder are read through the parent listener, so every runnable from one listener
     * targets the same holder.
     */
    final VideoProgressListener parent;
    final int progress;
}
