/*
 * Callbacks for playback events and state changes; PlayingTask calls onPlayingStarted and StopTask
 * calls onStopped.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

public interface PlaybackListener {
    void onPlayingStarted(Long duration);

    void onProgress(long duration, float currentPercent);

    void onError();

    void onEnded();

    void onStopped();

    void onSeekFinished();

    void onStateChanged(DDVideoView.PlaybackState playbackState);

}
