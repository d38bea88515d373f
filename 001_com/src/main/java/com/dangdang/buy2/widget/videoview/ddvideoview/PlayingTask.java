/*
 * Runnable that, while the manager's activity is still valid, tells the listener that playback
 * started and then publishes the PLAYING state.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

public final class PlayingTask implements Runnable {
    final DDVideoManager manager;
    /**
     * Boxed to Long when handed to onPlayingStarted, whose parameter is named duration.
     */
    final long position;

    PlayingTask(DDVideoManager manager, long position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        if (!manager.checkActivityValid()) return;
        if (manager.playbackListener != null) {
            manager.playbackListener.onPlayingStarted(position);
        }
        manager.notifyState(DDVideoView.PlaybackState.PLAYING);
    }
}
