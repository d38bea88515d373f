/*
 * Backend contract that DDVideoManager forwards playback, volume, seek, surface and data-source
 * calls to. ViewVideoControl implements it over a DDVideoView, and
 * DDProgressManager.obtainInstance supplies another implementation. The manager passes itself as
 * the VideoPlayerListener argument where one is taken.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.VideoSurfaceHolder;

public interface VideoControl {
    boolean isPlaying2();

    void setVolume(float leftVolume, float rightVolume);

    void  releasePlayer(boolean isFullScreen, VideoPlayerListener mPlayerListener);

    void  reset();

    void  seekTo2(int progressTime);

    long  getCurrentPosition();

    /**
     * 设置surface信息
     */
    void setSurface(@NonNull Surface surface);

    /**
     * 更新surface信息
     */
    void  updateSurface(@NonNull Surface surface, boolean updateVideoSize, int width, int height,int aspectRatioInt);


    void  pause3(VideoPlayerListener mPlayerListener);


    void releaseSurface(@NonNull VideoSurfaceHolder mVideoSurfaceHolder);

    void setDataSource(String url, DDVideoView videoView, VideoPlayerListener videoPlayerListener);

    void changeSurface(@NonNull Surface surface);

    void start3();
}
