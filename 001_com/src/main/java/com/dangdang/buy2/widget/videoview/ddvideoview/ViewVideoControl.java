/*
 * VideoControl backend that drives a DDVideoView's inner video view directly. create wraps the
 * given view, and each operation first checks through isPlayerReady that both the view and its
 * inner view exist. If either is missing, the operation does nothing, or returns false or 0.
 * releasePlayer rewinds and pauses before releasing, while reset releases with the non-full-screen
 * flag first and then rewinds and pauses. The surface methods have empty bodies, so surface events
 * routed here change nothing.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.VideoSurfaceHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ViewVideoControl implements VideoControl {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every call targets this view.
     */
    private DDVideoView videoView;

    /**
     * Each call returns a new instance that stores only videoView.
     */
    public static ViewVideoControl create(Context context,DDVideoView videoView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, videoView}, null, changeQuickRedirect, true, 27180, new Class[]{Context.class, DDVideoView.class}, ViewVideoControl.class);
        if (result.isSupported) {
            return (ViewVideoControl) result.result;
        }
        return new ViewVideoControl(videoView);
    }

    private ViewVideoControl(DDVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * True only when the wrapped view and its inner video view are both non-null; it does not
     * check whether playback is prepared.
     */
    private boolean isPlayerReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27181, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (videoView == null) {
            return false;
        }
        if (videoView.getVideoView() != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isPlaying2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27182, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isPlayerReady()) {
            return videoView.getVideoView().isPlaying();
        }
        return false;
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        // The values pass straight through; DDVideoManager sends the same level for both channels.
        if (PatchProxy.proxy(new Object[]{new Float(leftVolume), new Float(rightVolume)}, this, changeQuickRedirect, false, 27183, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            videoView.getVideoView().setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public final void releasePlayer(boolean isFullScreen, VideoPlayerListener mPlayerListener) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFullScreen ? (byte) 1 : (byte) 0), mPlayerListener}, this, changeQuickRedirect, false, 27184, new Class[]{Boolean.TYPE, VideoPlayerListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            // Rewinds to 0 and pauses before releasing, passing the full-screen flag through.
            videoView.getVideoView().seekTo(0);
            videoView.getVideoView().pause();
            videoView.getVideoView().release(isFullScreen);
        }
    }

    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            // Releases with the non-full-screen flag first, then rewinds and pauses.
            videoView.getVideoView().release(false);
            videoView.getVideoView().seekTo(0);
            videoView.getVideoView().pause();
        }
    }

    @Override
    public final void seekTo2(int progressTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(progressTime)}, this, changeQuickRedirect, false, 27186, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            // progressTime goes to the inner view unchanged, with no clamping against the
            // duration.
            videoView.getVideoView().seekTo(progressTime);
        }
    }

    @Override
    public final long getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27187, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (isPlayerReady()) {
            // Returns 0 when the view is missing, the same value DDVideoManager reports without a
            // backend.
            return videoView.getVideoView().getCurrentPosition();
        }
        return 0;
    }

    /**
     * DDVideoManager.onSurfaceCreated reaches this method, but nothing changes for this backend.
     */
    @Override
    public final void setSurface(@NonNull Surface surface) {

    }

    @Override
    public final void updateSurface(@NonNull Surface surface, boolean updateVideoSize, int width, int height, int aspectRatioInt) {

    }

    @Override
    public final void pause3(VideoPlayerListener mPlayerListener) {
        if (PatchProxy.proxy(new Object[]{mPlayerListener}, this, changeQuickRedirect, false, 27189, new Class[]{VideoPlayerListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            // Only pauses; DDVideoManager saves the position before calling this.
            videoView.getVideoView().pause();
        }
    }

    @Override
    public final void releaseSurface(@NonNull VideoSurfaceHolder mVideoSurfaceHolder) {

    }

    @Override
    public final void setDataSource(String url, DDVideoView videoView, VideoPlayerListener videoPlayerListener) {
        if (PatchProxy.proxy(new Object[]{url, videoView, videoPlayerListener}, this, changeQuickRedirect, false, 27190, new Class[]{String.class, DDVideoView.class, VideoPlayerListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            // Sets the path on the view held since create, not on the videoView argument.
            this.videoView.getVideoView().setVideoPath(url);
        }
    }

    @Override
    public final void changeSurface(@NonNull Surface surface) {

    }

    @Override
    public final void start3() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isPlayerReady()) {
            // DDVideoManager.start reaches this after setVideoPath has chosen this backend.
            videoView.getVideoView().start();
        }
    }
}
