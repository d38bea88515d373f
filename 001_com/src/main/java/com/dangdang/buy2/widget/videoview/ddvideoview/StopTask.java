/*
 * Runnable that reports a stop to the listener and publishes the STOP state. When the manager is
 * looping, it then seeks to 0 and starts again.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

public final class StopTask implements Runnable {
    final DDVideoManager manager;

    StopTask(DDVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.checkActivityValid()) return;
        if (manager.playbackListener != null) {
            manager.playbackListener.onStopped();
        }
        manager.notifyState(DDVideoView.PlaybackState.STOP);
        // The replay begins only after STOP has been published, so observers see STOP before
        // playback restarts.
        if (manager.looping) {
            manager.seekTo(0);
            manager.start();
        }
    }
}
