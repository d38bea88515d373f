package com.dangdang.buy2.widget.videoview.ddvideoview;

/**
 * Player events a video control reports to its manager (DDVideoManager).
 */
public interface VideoPlayerListener {
    void onPrepared(long duration);

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what);

    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

    /** The play service could not play url. */
    void progressPlayeError(String url);

    void refreshLayout();
}
