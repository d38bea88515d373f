/*
 * Contract for the object that owns a video view and its playback backend, implemented by
 * DDVideoManager. UI code calls it for playback commands, progress queries and the seek-bar
 * listener, and it also carries surface lifecycle hooks. As a VideoPlayerListener it receives
 * player events too. setVideoPath chooses the backend by play type, so it must be called before
 * start.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.view.Surface;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.VideoSurfaceHolder;

public interface VideoManager extends VideoPlayerListener {

    /**
     * Seekbar进度监听
     */
    SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener();

    /**
     * 获取当前播放进度
     */
    long getCurrentPosition();

    /**
     * In DDVideoManager, this is the position saved by the last pause, or 0 after completion.
     */
    int getVideoProgress();

    /**
     * 播放状态
     */
    boolean isPlaying();

    /**
     * 声音大小
     */
    void setVolume(float volume);

    /**
     * 获取videoview
     */
    DDVideoView getVideoView();

    /**
     * 重置播放
     */
    void resetPlay();

    /**
     * 暂停播放器
     */
    void pauseVideo();

    /**
     * 释放播放器
     */
    void onRelease(boolean isFullScreen);

    /**
     * 跳转到指定进度
     */
    void seekTo(int progressTime);

    void setmIDDVideoCallback(DDVideoCallback mIDDVideoCallback);

    /**
     * surface销毁
     */
    void onSurfaceDestroyed(@NonNull VideoSurfaceHolder mVideoSurfaceHolder);

    void onSurfaceCreated(@NonNull VideoSurfaceHolder holder, int format, int width);

    void onSurfaceChanged(@NonNull Surface surface, boolean updateVideoSize, int width, int height, int aspectRatioInt);

    /**
     * 设置url及播放类型
     */
    void setVideoPath(String url, int type);

    void setCurrentAspectRatio(int aspectRatioMatchParent);

    void release();

    void start();

}
