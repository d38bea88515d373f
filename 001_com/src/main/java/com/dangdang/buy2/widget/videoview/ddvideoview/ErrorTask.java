/*
 * Runnable that reports an error to the manager's callback, if one is set, and then switches the
 * view to the ERROR playback state.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoManager view;

    ErrorTask(DDVideoManager view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27096, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // A false checkContext ends the task before the callback or the status change.
        if (!view.checkContext())
            return;

        if (view.mIDDVideoCallback != null) {
            view.mIDDVideoCallback.onError();
        }
        view.changeVideoStatus(DDVideoView.PlaybackState.ERROR);
    }
}
