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

    /** The host shows the video full screen. */
    void enterFullScreen();

    void exitFullScreen();

    /** The host shows the video in a small floating window. */
    void enterWindowMode();

    void exitWindowMode();

    void closeWindow();

    /** The user left the floating window with its exit button. */
    void onExitWindow();

    void onFirstBannerLoadFinished();

    /** A banner video reports its new play state to the host. */
    void updateState(PlayState playState);
}
