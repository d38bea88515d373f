/*
 * Runnable that, when run, asks its MagicVideoView to release its player, so the release can be
 * posted to run later instead of at once.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 延迟释放播放器的任务。
 *
 */
public final class DeferredVideoTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;

    /**
     * 构造器。
     *
     * @param videoView 所属视频视图。
     */
    DeferredVideoTask(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        // When PatchProxy reports that a patch registered in patchRedirect handled this call, the
        // release is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.releasePlayer();
    }
}
