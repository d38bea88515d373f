package com.dangdang.buy2.widget.videoview.ijkplayer;

/**
 * Told by a player view when its cover should give way to the playing video.
 */
public interface IjkPlayerListener {
    void onCoverDismiss();
}
