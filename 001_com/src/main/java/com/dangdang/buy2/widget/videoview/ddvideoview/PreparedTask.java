/*
 * Runnable that passes a prepared event, with the position it was built with, to the manager's
 * callback and then sets the view status to PLAYING.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @类描述：videoplayer prepare 完成后执行回调的 Runnable
 */
public final class PreparedTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoManager view;
    /**
     * Fixed at construction and handed unchanged to onPrepared; the task never queries the player.
     */
    final long          position;

    PreparedTask(DDVideoManager view, long position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27094, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (!view.checkContext())
            return;

        if (view.mIDDVideoCallback != null)
            view.mIDDVideoCallback.onPrepared(position);

        // Set whether or not a callback exists.
        view.changeVideoStatus(DDVideoView.PlaybackState.PLAYING);
    }
}
