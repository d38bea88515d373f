/*
 * Contract for a danmu component that takes a width and height plus a video view listener.
 */
package com.dangdang.live.view;

public interface DanmuController {
    void setSize(int width, int height);

    void setListener(DDLiveVideoView.VideoViewListener listener);
}
