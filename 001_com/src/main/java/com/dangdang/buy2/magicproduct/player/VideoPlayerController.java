package com.dangdang.buy2.magicproduct.player;

import com.meituan.robust.ChangeQuickRedirect;

public interface VideoPlayerController {

    /**
     * A separate type from DDLiveVideoView.PlayState, which VideoPlayerView takes; the two do not
     * convert into each other.
     */
    public enum PlayState {
        NONE,
        STARTPALY,
        PLAYING,
        PAUSE,
        STOP,
        ERROR,
        READY;

        public static ChangeQuickRedirect patchRedirect;
    }

    void pause2();

    void release2();

    void reset();

    void setVideoStateListener(PlayState playState);

    void start2();

    void stop();
}
