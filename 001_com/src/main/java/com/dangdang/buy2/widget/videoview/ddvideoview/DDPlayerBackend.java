/*
 * Adapts a DDVideoView's inner video view to the PlayerBackend interface by forwarding each
 * playback call to videoView.getVideoView(). Every forwarding method first checks hasPlayer().
 * With a null wrapper or a null inner view, calls do nothing, getCurrentPosition returns 0 and
 * isPlaying returns false. Instances come only from create, because the constructor is private.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.SurfaceHolderWrapper;

public class DDPlayerBackend implements PlayerBackend {
    /**
     * Set only in the constructor, but the inner view is re-checked on every call because
     * getVideoView may return null.
     */
    private DDVideoView videoView;

    public static DDPlayerBackend create(Context context, DDVideoView videoView) {
        return new DDPlayerBackend(videoView);
    }

    private DDPlayerBackend(DDVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceCreated(@NonNull Surface surface) {

    }

    @Override
    public void onSurfaceChanged(@NonNull Surface surface, boolean isFullScreen, int format, int width, int height) {

    }

    @Override
    public void onSurfaceDestroyed(@NonNull SurfaceHolderWrapper surfaceHolder) {

    }

    @Override
    public void setDataSource(String url, DDVideoView videoView, PlayerCallback playerControl) {
        if (!hasPlayer()) {
            return;
        }
        // Uses the stored view's inner view rather than the videoView argument, and the callback
        // argument is not consulted.
        this.videoView.getVideoView().setVideoPath(url);
    }

    /**
     * True only when both the wrapper and its inner video view exist, which keeps each forwarding
     * call from dereferencing null.
     */
    private boolean hasPlayer() {
        if (videoView == null) return false;
        return videoView.getVideoView() != null;
    }

    @Override
    public void release(boolean clearTargetState, PlayerCallback playerControl) {
        if (!hasPlayer()) return;
        // Seeks to 0 and pauses before releasing, while reset releases first; clearTargetState
        // goes straight to the inner view's release.
        videoView.getVideoView().seekTo(0);
        videoView.getVideoView().pause();
        videoView.getVideoView().release(clearTargetState);
    }

    @Override
    public void reset() {
        if (!hasPlayer()) return;
        // Releases with false, then seeks to 0 and pauses, the reverse of the order in release.
        videoView.getVideoView().release(false);
        videoView.getVideoView().seekTo(0);
        videoView.getVideoView().pause();
    }

    @Override
    public void seekTo(int position) {
        if (!hasPlayer()) return;
        videoView.getVideoView().seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        if (hasPlayer()) {
            return videoView.getVideoView().getCurrentPosition();
        }
        // With no player this returns 0, the same value as the start of a clip.
        return 0;
    }

    @Override
    public void pause(PlayerCallback playerCallback) {
        if (!hasPlayer()) return;
        videoView.getVideoView().pause();
    }

    @Override
    public boolean isPlaying() {
        if (hasPlayer()) {
            return videoView.getVideoView().isPlaying();
        }
        return false;
    }

    @Override
    public void setVolume(float v, float v1) {
        if (hasPlayer()) {
            videoView.getVideoView().setVolume(v, v1);
        }
    }

    @Override
    public void start() {
        if (!hasPlayer()) return;
        videoView.getVideoView().start();
    }
}
