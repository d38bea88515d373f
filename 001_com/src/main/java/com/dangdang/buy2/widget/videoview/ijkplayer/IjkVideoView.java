/*
 * Hosts one SurfaceView and either lends its surface out or plays on a player of its own. The
 * surface callback records the current holder and attaches it to the own player unless the render
 * type is 1. It also forwards the created, changed and destroyed events to every registered
 * SurfaceListener. setVideoPath builds a fresh IjkMediaPlayer, attaches any surface that already
 * exists and prepares it asynchronously. The player's size reports feed onMeasure, which shrinks
 * the SurfaceView to the video's shape. The error, completion, info and seek listeners are copied
 * into the player when it is created, so set them before setVideoPath. The prepared listener is
 * read only when preparation finishes.
 */
package com.dangdang.buy2.widget.videoview.ijkplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.SurfaceHolderWrapper;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A SurfaceView in a frame. In render type 1 (DDVideoManager.VIDEOPROGRESS) it only offers its
 * surface to the surface listeners, whose player draws on it; otherwise setVideoPath plays on a
 * player of its own. Aspect ratio 0 fits the video inside the view, 1 fills the view.
 */
public class IjkVideoView extends FrameLayout implements RenderView {
    /**
     * With render type 1 the surface is only offered to the surface listeners; any other value
     * lets the own player draw on it. The field starts at 0.
     */
    private static final int RENDER_SURFACE_ONLY = 1;
    /**
     * Aspect ratio 1 leaves the SurfaceView filling the frame; any other value, 0 included, fits
     * the video inside it.
     */
    private static final int ASPECT_MATCH_PARENT = 1;

    public SurfaceView surfaceView;

    /**
     * Null until setVideoPath runs, and again after release.
     */
    private IMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Each notification loop iterates over a copy, so a listener may register another listener
     * while it is being called.
     */
    private final List<SurfaceListener> surfaceListeners = new ArrayList<SurfaceListener>();
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private int renderType;
    private int aspectRatio;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;
    /**
     * Set by the own player's prepared callback, and cleared whenever a player is released or
     * replaced.
     */
    private boolean prepared;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Kept so that a player created later in setVideoPath can attach to a surface that
                // already exists.
                surfaceHolder = holder;
                // In render type 1 the surface belongs to the listeners' player, so the own player
                // is not attached to it.
                if (mediaPlayer != null && renderType != RENDER_SURFACE_ONLY) {
                    mediaPlayer.setSurface(holder.getSurface());
                }
                // Each listener gets a new wrapper around the same holder, along with the
                // SurfaceView's current size.
                for (SurfaceListener listener : new ArrayList<SurfaceListener>(surfaceListeners)) {
                    listener.onSurfaceCreated(new SurfaceHolderWrapper(holder), surfaceView.getWidth(), surfaceView.getHeight());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                for (SurfaceListener listener : new ArrayList<SurfaceListener>(surfaceListeners)) {
                    listener.onSurfaceChanged(new SurfaceHolderWrapper(holder), format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared first so isSurfaceReady turns false and a later setVideoPath does not
                // attach a surface that is gone.
                surfaceHolder = null;
                // Detached whatever the render type, because the surface no longer exists.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                for (SurfaceListener listener : new ArrayList<SurfaceListener>(surfaceListeners)) {
                    listener.onSurfaceDestroyed(new SurfaceHolderWrapper(holder));
                }
            }
        });
        // Centered so that when onMeasure makes the surface smaller than the frame, the video sits
        // evenly in the middle.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public final void addSurfaceListener(SurfaceListener listener) {
        surfaceListeners.add(listener);
    }

    public final void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public final void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public final void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public final void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public final void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    /** True between surfaceCreated and surfaceDestroyed of this view's SurfaceView. */
    public final boolean isSurfaceReady() {
        return surfaceHolder != null;
    }

    public final RenderView getRenderState() {
        return this;
    }

    @Override
    public boolean isHidden() {
        return !isShown();
    }

    public final void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public final void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public final void setVideoSize(int width, int height, int sarNum, int sarDen) {
        videoWidth = width;
        videoHeight = height;
        videoSarNum = sarNum;
        videoSarDen = sarDen;
        requestLayout();
    }

    /** Plays path on this view's own player; the previous one is released first. */
    public final void setVideoPath(String path) {
        // Passing false keeps the last video size, so the layout does not jump before the new
        // video reports its own size.
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        prepared = false;
        // Wrapped so that prepared is already true when the caller's listener runs and checks
        // isPrepared.
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
        player.setOnErrorListener(errorListener);
        player.setOnCompletionListener(completionListener);
        player.setOnInfoListener(infoListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        // Size reports go through setVideoSize, which stores them and requests a new layout.
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                setVideoSize(width, height, sarNum, sarDen);
            }
        });
        // Stored before the data source is set, so even when that step fails the player stays
        // referenced and the next release or setVideoPath frees it.
        mediaPlayer = player;
        if (surfaceHolder != null) {
            player.setSurface(surfaceHolder.getSurface());
        }
        try {
            // Any exception from parsing the path, setting the source or starting preparation is
            // not thrown. It is reported to the error listener, if one is set, as error (1, 0).
            player.setDataSource(getContext(), Uri.parse(path), null);
            player.prepareAsync();
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onError(player, 1, 0);
            }
        }
    }

    public final void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /** Continues a paused video where it stopped; the screens call it from onResume. */
    public final void resume() {
        start();
    }

    public final void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public final void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public final int getDuration() {
        // Returns 0 when there is no player; otherwise the player's long value is cast to int.
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    public final int getCurrentPosition() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition();
    }

    /** True once the own player has prepared the current video, until it is released. */
    public final boolean isPrepared() {
        return mediaPlayer != null && prepared;
    }

    /** Display mode as the aspect ratio: 0 fits the video inside the view, 1 fills the view. */
    public final void setDisplayMode(int mode) {
        setAspectRatio(mode);
    }

    /** Plays on this view's own player (not only offering the surface to listeners). */
    public final void setup() {
        setRenderType(0);
    }

    public final void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /** Releases the own player; clearTargetState also forgets the video size. */
    public final void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // The player is reset before it is released. The field is then nulled so later calls
            // on this view do nothing.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        // Only the width and height are cleared; with either of them at 0, onMeasure stops
        // resizing the surface.
        if (clearTargetState) {
            videoWidth = 0;
            videoHeight = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The SurfaceView keeps the frame's full size when the video size is unknown, when the
        // frame has no size yet, or when fill mode is chosen.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0 || aspectRatio == ASPECT_MATCH_PARENT) {
            return;
        }
        // The display ratio is the pixel ratio multiplied by the sample aspect ratio when both SAR
        // parts are positive. Example: 1440x1080 with SAR 4:3 gives 1.333 * 4 / 3 = 1.778.
        float videoRatio = (float) videoWidth / videoHeight;
        if (videoSarNum > 0 && videoSarDen > 0) {
            videoRatio = videoRatio * videoSarNum / videoSarDen;
        }
        int surfaceWidth = width;
        int surfaceHeight = height;
        // A video that is wider than the frame keeps the full width and loses height; otherwise it
        // keeps the full height. Example: a 1080x1920 frame with ratio 1.778 > 0.5625 gives a
        // surface of 1080x607.
        if (videoRatio > (float) width / height) {
            surfaceHeight = (int) (width / videoRatio);
        } else {
            surfaceWidth = (int) (height * videoRatio);
        }
        // Only the SurfaceView is remeasured. The frame keeps the size super.onMeasure gave it,
        // and Gravity.CENTER places the smaller surface in the middle.
        surfaceView.measure(MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY));
    }
}
