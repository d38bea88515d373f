/*
 * Callback for a video view to report its size and its play state.
 */
package com.dangdang.live.view;

public interface LiveVideoListener {
    void setSize(int width, int height);
    void setVideoListener(DDLiveVideoView.PlayState playState);
}
