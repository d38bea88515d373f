package com.dangdang.buy2.video.a;

import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.c.VideoController;

/**
 * Video状态监听器
 */
public interface VideoStateListener<T extends VideoItem> {
    /**
     * 是否可以播放，在onResume中调用
     */
    boolean canPlay();

    /**
     * state will in stop and pause
     */
    void onVideoStop(T videoItem);

    /**
     * 点击视频时调用
     *
     * @param videoItem 当前点击的视频对应的 item
     */
    void onVideoPlay(T videoItem);

    /**
     * 取消静音时调用
     */
    boolean onPause2();

    /**
     * @return VideoController
     */
    VideoController getVideoController();
}
