/*
 * Playback controls for the page's MagicVideoView: start, pause, reset, release and end of
 * playback, plus a play-state listener.
 */
package com.dangdang.buy2.magicproduct.main;

import com.dangdang.buy2.magicproduct.widget.MagicVideoView;

public interface MagicVideoControl {
    void onPlaybackEnd();

    void pauseVideo2();

    void releaseVideo();

    void resetVideo();

    void setStateListener(MagicVideoView.PlayState playState);

    void startVideo();
}
