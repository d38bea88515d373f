/*
 * A FrameLayout that inflates dd_video_view, finds its IjkVideoView, and attaches this view's own
 * prepared, error, completion, info and surface listener objects to it. It also registers a
 * global-layout listener on its view tree. Each listener object is built with this view. The two-
 * and three-argument constructors create a DDVideoManager for this view before inflating it. Pages
 * read or replace the VideoManager and get a separate Controls object that holds playback-control
 * flags.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.WidgetResources;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.buy2.widget.videoview.ijkplayer.RenderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DDVideoView extends FrameLayout {
    public static ChangeQuickRedirect changeRedirect;
    Context context;
    /**
     * Replaced by setVideoManager and returned by getVideoManager.
     */
    VideoManager controller;
    /**
     * Field initializers run after super() and before the constructor body, so these listener
     * objects already exist when initView calls bindListeners.
     */
    RenderView.SurfaceListener surfaceListener = new VideoSurfaceListener(this);
    IMediaPlayer.OnInfoListener infoListener = new VideoInfoListener(this);
    IMediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    IMediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);
    IMediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ParentRestoreLayoutListener(this);
    IjkVideoView videoView;

    public enum PlaybackState {
        NONE, PLAYING, PAUSE, STOP, ERROR, READY;
        public static ChangeQuickRedirect changeRedirect;
    }

    /**
     * This constructor creates no DDVideoManager, so getVideoManager returns null until
     * setVideoManager is called.
     */
    public DDVideoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DDVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The manager is created before initView runs, so at that moment videoView is still null.
        this.controller = new DDVideoManager(context, this);
        initView(context);
    }

    public DDVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.controller = new DDVideoManager(context, this);
        initView(context);
    }

    private void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 23000, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.context = context;
            // Inflates with attachToRoot set to true, so the layout's views become children of
            // this FrameLayout.
            LayoutInflater.from(context).inflate(WidgetResources.LayoutIds.dd_video_view, this, true);
            initChildViews();
            bindListeners();
        }
    }

    private void initChildViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23001, new Class[0], Void.TYPE).isSupported) {
            // -16777216 equals 0xFF000000, which as an ARGB colour is opaque black.
            setBackgroundColor(-16777216);
            // The layout must contain ijk_video_view as an IjkVideoView. If it does not, the cast
            // throws or videoView stays null and bindListeners fails.
            this.videoView = (IjkVideoView) findViewById(WidgetResources.ViewIds.ijk_video_view);
        }
    }

    private void bindListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23002, new Class[0], Void.TYPE).isSupported) {
            this.videoView.setOnPreparedListener(this.preparedListener);
            this.videoView.setOnErrorListener(this.errorListener);
            this.videoView.setOnCompletionListener(this.completionListener);
            this.videoView.setOnInfoListener(this.infoListener);
            this.videoView.addSurfaceListener(this.surfaceListener);
            getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    public final VideoManager getVideoManager() {
        return this.controller;
    }

    /**
     * The state of the view's playback controls that pages set: whether they take taps and which
     * mode they are in (0 where the page draws its own controls). dd_video_view draws none itself.
     */
    public static final class Controls {
        boolean enabled;
        int mode;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * One Controls object per view, created with the view and never replaced.
     */
    final Controls controls = new Controls();

    /**
     * Returns the Controls object, not the VideoManager held in controller; getVideoManager
     * returns that.
     */
    public final Controls getController() {
        return this.controls;
    }

    public final void setVideoManager(VideoManager videoManager) {
        this.controller = videoManager;
    }

    public final IjkVideoView getVideoView() {
        return this.videoView;
    }

    public final SurfaceView getSurfaceView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23003, new Class[0], SurfaceView.class);
        if (result.isSupported) {
            return (SurfaceView) result.result;
        } else if (this.videoView != null) {
            // Reads IjkVideoView's surfaceView field directly, and returns null when there is no
            // videoView.
            return this.videoView.surfaceView;
        } else {
            return null;
        }
    }
}
