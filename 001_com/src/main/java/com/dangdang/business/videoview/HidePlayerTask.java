/*
 * When run, clears any other pending posts of the owning view's hide task from its handler, then
 * releases the view's player view. Queued repeats therefore do not release it a second time.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HidePlayerTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    HidePlayerTask(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1610, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        view.handler.removeCallbacks(view.hideTask);
        view.playerView.release(false);
    }
}
