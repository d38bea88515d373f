/*
 * Runnable posted on a BaseVideoView's handler. It clears any other pending post of the view's
 * progressTask, then asks the IjkVideoView to refresh playback with a false flag.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlaybackUpdateTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    PlaybackUpdateTask(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.handler.removeCallbacks(view.progressTask);
        view.videoView.updatePlayback(false);
    }
}
