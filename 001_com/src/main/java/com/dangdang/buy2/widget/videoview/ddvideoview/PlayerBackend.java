/*
 * Player abstraction that DDPlayerBackend implements, covering surface lifecycle hooks, data
 * source and release, volume, seeking and play/pause control.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.SurfaceHolderWrapper;

public interface PlayerBackend {

    void onSurfaceCreated(@NonNull Surface surface);

    void onSurfaceChanged(@NonNull Surface surface, boolean isFullScreen, int format, int width, int height);

    void onSurfaceDestroyed(@NonNull SurfaceHolderWrapper surfaceHolder);

    /**
     * Receives the URL together with a view and a callback, although DDPlayerBackend plays through
     * its own stored view.
     */
    void setDataSource(String url, DDVideoView videoView, PlayerCallback playerControl);

    /**
     * DDPlayerBackend passes clearTargetState straight to the inner view's release.
     */
    void release(boolean clearTargetState, PlayerCallback playerControl);

    void setVolume(float v, float v1);

    void seekTo(int position);

    void pause(PlayerCallback playerCallback);

    boolean isPlaying();

    void reset();

    long getCurrentPosition();

    void start();
}
