/*
 * Runnable that makes the manager's video view re-measure and redraw, only when both checkContext
 * and checkVideoPlayer return true.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoLayoutTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoManager view;

    VideoLayoutTask(DDVideoManager view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27097, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (!view.checkContext()) {
            return;
        }
        if (view.checkVideoPlayer()) {
            // requestLayout asks for a new measure and layout pass and invalidate for a redraw, so
            // a new video size can take effect on screen.
            view.videoView.requestLayout();
            view.videoView.invalidate();
        }
    }
}
