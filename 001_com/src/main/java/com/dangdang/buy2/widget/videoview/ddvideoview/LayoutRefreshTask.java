/*
 * Runnable that makes the manager's inner video view re-measure and redraw. It does nothing when
 * the manager reports an invalid activity or has no video view.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

public final class LayoutRefreshTask implements Runnable {
    final DDVideoManager manager;

    LayoutRefreshTask(DDVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.checkActivityValid()) return;
        if (manager.hasVideoView()) {
            manager.videoView.getVideoView().requestLayout();
            manager.videoView.getVideoView().invalidate();
        }
    }
}
