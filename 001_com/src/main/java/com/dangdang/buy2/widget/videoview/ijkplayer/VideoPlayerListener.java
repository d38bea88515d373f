package com.dangdang.buy2.widget.videoview.ijkplayer;

/**
 * Told by a player view when its player reports an event (the video showing in place of the cover).
 */
public interface VideoPlayerListener {
    void onPlayerEvent();
}
