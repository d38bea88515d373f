/*
 * Runnable that forwards a completion event to the manager's optional callback, sets the view to
 * STOP and, if looping is enabled, restarts from position 0.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @类描述：videoplayer complete 后执行回调的 Runnable
 */

public final class CompletionTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoManager view;

    CompletionTask(DDVideoManager view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27095, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // When checkContext returns false the task does nothing at all, not even the status
        // change.
        if (!view.checkContext())
            return;

        if (view.mIDDVideoCallback != null) {
            view.mIDDVideoCallback.onCompletion();
        }
        view.changeVideoStatus(DDVideoView.PlaybackState.STOP);
        // Looping is handled after the STOP status is set, rewinding to 0 before start.
        if (view.isLoop) {
            view.seekTo(0);
            view.start();
        }
    }
}
