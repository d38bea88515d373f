/*
 * Provides a FrameLayout that wraps a DDVideoView with a cover image, a control bar, an error
 * panel and floating-window controls, and it receives the player's DDVideoCallback events.
 * Playback starts in startPlayback, which hands videoPath to the VideoManager and calls
 * showPlaying. The manager then reports back through onPrepared, refreshPlayTime, onCompletion and
 * onError, which update the seek bar, the time labels and playState. Mode changes between inline,
 * floating window and full screen flip the windowMode, fullScreen and fromWindowMode flags and
 * call the weakly held VideoPlayerController, while getLayoutParamsForMode turns those flags into
 * sizes and control visibility. Most methods first give PatchProxy the call and return early when
 * it reports isSupported.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.TimeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * Acts as its own DDVideoCallback: initViews registers this view with the DDVideoView's
 * VideoManager, so player events arrive on the overridden methods below.
 */
public class MagicVideoView extends FrameLayout implements DDVideoCallback {
    /**
     * Static slot passed with every PatchProxy.proxy call, together with the method's arguments
     * and signature.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by toggleFullScreen, which skips enterFullScreen while it is true but still flips the
     * flags and icon. Also read by initViews to set the button's enabled state and alpha.
     */
    boolean fullScreenDisabled;
    VideoManager videoManager;
    /**
     * Set by resetPlayback before it seeks to zero, and cleared by clearSeeking or
     * onStopTrackingTouch. While it is set, onPrepared only marks the player prepared and leaves
     * the duration, labels and play state alone.
     */
    volatile boolean seeking;
    /**
     * Applied in onPrepared through setMuted. The two-argument constructor seeds it from the mute
     * attribute, and startPlayback forces it to true.
     */
    boolean muted;
    /**
     * Lowest top margin, in pixels, that the floating window may take. setupView sets it to 44dp,
     * and moveWindowBy and getLayoutParamsForMode clamp to it.
     */
    int minTopMargin;
    /**
     * True only while full screen was entered from the floating window through
     * switchWindowToFullScreen, so that toggleFullScreen returns to the window instead of to
     * inline playback.
     */
    boolean fromWindowMode;
    /**
     * Last top margin produced by dragging. getLayoutParamsForMode reuses it so the window comes
     * back at the same height.
     */
    int windowTopMargin;
    EasyTextView playButton;
    TextView currentTimeText;
    private TextView endTimeText;
    SeekBar seekBar;
    EasyTextView fullScreenButton;
    private FlexboxLayout controlBar;
    /**
     * Assigned by setVideoPath only while it is still empty. A null or empty path makes
     * resumePlayback and pauseFromUser do nothing.
     */
    private String videoPath;
    private FrameLayout errorLayout;
    /**
     * True from showPlaying until stopPlayback, onError, or onCompletion with reset. saveState
     * copies it into wasPlaying, and resumePlayback and isPaused read it.
     */
    boolean playStarted;
    /**
     * Created by the no-argument Handler constructor, so it uses the looper of the constructing
     * thread. It runs progressTask and delayedTask.
     */
    Handler handler;
    private EasyTextView reloadButton;
    /**
     * Weak link to the controller, set by setProductListener. Every use checks both the reference
     * and get() for null, so mode changes do nothing before a controller is set or after it is
     * gone.
     */
    WeakReference<VideoPlayerController> playerRef;

    /**
     * Each constructor creates the task and listener objects before setupView, because
     * bindListeners attaches clickListener and touchListener during setupView; creating them later
     * would bind null listeners.
     */
    public MagicVideoView(@NonNull Context context) {
        super(context);
        this.playStarted = false;
        this.handler = new Handler();
        this.videoPath = null;
        this.fullScreen = false;
        this.windowMode = false;
        this.muted = false;
        this.minTopMargin = 0;
        this.fromWindowMode = false;
        this.windowTopMargin = 0;
        this.initialized = false;
        this.resetOnCompletion = true;
        this.showProgressOnPlay = true;
        this.wasPlaying = false;
        this.fullScreenDisabled = false;
        this.progressTask = new ProgressUpdateTask(this);
        this.delayedTask = new DelayedVideoTask(this);
        this.clickListener = new VideoClickListener(this);
        this.touchListener = new VideoTouchListener(this);
        this.messageHandler = new MessageHandler();
        this.hideControllerTask = new VideoMessageRunnable(this);
        setupView(context);
    }

    public MagicVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.playStarted = false;
        this.handler = new Handler();
        this.videoPath = null;
        this.fullScreen = false;
        this.windowMode = false;
        this.muted = false;
        this.minTopMargin = 0;
        this.fromWindowMode = false;
        this.windowTopMargin = 0;
        this.initialized = false;
        this.resetOnCompletion = true;
        this.showProgressOnPlay = true;
        this.wasPlaying = false;
        this.fullScreenDisabled = false;
        this.progressTask = new ProgressUpdateTask(this);
        this.delayedTask = new DelayedVideoTask(this);
        this.clickListener = new VideoClickListener(this);
        this.touchListener = new VideoTouchListener(this);
        this.messageHandler = new MessageHandler();
        this.hideControllerTask = new VideoMessageRunnable(this);
        // Reads the mute attribute before setupView, so the value is in place when onPrepared
        // later applies it through setMuted.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MagicVideoView);
        muted = ta.getBoolean(R.styleable.MagicVideoView_mute, false);
        ta.recycle();
        setupView(context);
    }

    public MagicVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.playStarted = false;
        this.handler = new Handler();
        this.videoPath = null;
        this.fullScreen = false;
        this.windowMode = false;
        this.muted = false;
        this.minTopMargin = 0;
        this.fromWindowMode = false;
        this.windowTopMargin = 0;
        this.initialized = false;
        this.resetOnCompletion = true;
        this.showProgressOnPlay = true;
        this.wasPlaying = false;
        this.fullScreenDisabled = false;
        this.progressTask = new ProgressUpdateTask(this);
        this.delayedTask = new DelayedVideoTask(this);
        this.clickListener = new VideoClickListener(this);
        this.touchListener = new VideoTouchListener(this);
        this.messageHandler = new MessageHandler();
        this.hideControllerTask = new VideoMessageRunnable(this);
        setupView(context);
    }

    @Override
    public void onDetachedFromWindow() {
        // PatchProxy.proxy receives the arguments, this view, changeQuickRedirect and the method's
        // signature. When the result reports isSupported, the call was taken over and the body is
        // skipped. The same guard opens most methods below. The method itself neither stops nor
        // releases the player; that is left to stopPlayback, releasePlayer and clearView.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Separate Handler subclass that posts hideControllerTask and hides controllerLayout for
     * messages whose what is 1.
     */
    MessageHandler messageHandler;
    View controllerLayout;
    private ImageView exitButton;
    private ImageView closeInFullscreenButton;
    private ImageView muteButton;
    private ImageView windowMuteButton;
    private ImageView videoImage;
    private EasyTextView closeButton;
    /**
     * Single listener instance that bindListeners attaches to the buttons, the video surface, the
     * cover play icon and the error panel.
     */
    View.OnClickListener clickListener;
    private ProgressBar windowProgressBar;
    private View maskView;
    /**
     * Posted 300 ms after resetPlayback pauses at zero. showPlaying, showPaused and releasePlayer
     * cancel it.
     */
    private Runnable delayedTask;
    private View.OnTouchListener touchListener;
    /**
     * Run once directly by showPlaying, and re-posted after 100 ms by refreshPlayTime and
     * toggleFullScreen. It is removed whenever playback pauses or is released.
     */
    Runnable progressTask;

    /**
     * Formatted form of duration, shown in endTimeText.
     */
    String durationText;
    /**
     * Length reported by onPrepared. The seek bar and windowProgressBar maxima use the same value,
     * so progress values must be in the same unit.
     */
    long duration;
    /**
     * Position captured by saveState and passed to seekToSavedPosition. It is truncated to int and
     * is 0 until saveState records one.
     */
    private int resumeOffsetTimeMS;
    private DDVideoView videoView;
    Context context;
    /**
     * Optional. Every notification checks it for null first.
     */
    private PlayStateListener playStateListener;

    @Override
    public void onPrepared(Long res) {
        // Called by the player when a source is ready, with its length. Mute state is reapplied on
        // every prepare, before the seeking check. If resetPlayback's rewind is still flagged,
        // only prepared is set, so the rewound view is not reset. Otherwise the bars and labels
        // take the new length and playback starts through showPlaying.
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 19860, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        setMuted(this.muted);
        StringBuilder sb = new StringBuilder();
        sb.append("onPrepared ");
        sb.append(this.seeking);
        Log.e("DDVideoPlayService", sb.toString());
        if (this.seeking) {
            this.prepared = true;
            return;
        }
        this.duration = res.longValue();
        // Integer.parseInt(String.valueOf(res)) throws NumberFormatException when the length
        // exceeds Integer.MAX_VALUE. A length of 95000, for example, sets both maxima to 95000.
        this.seekBar.setMax(Integer.parseInt(String.valueOf(res)));
        this.windowProgressBar.setMax(Integer.parseInt(String.valueOf(res)));
        this.durationText = TimeUtils.formatMmSs(res.longValue());
        this.currentTimeText.setText("00:00");
        this.endTimeText.setText(this.durationText);
        // Hides the error panel and the cover and shows the video layout, so the surface is
        // visible before showPlaying starts the manager.
        setErrorVisible(false);
        this.prepared = true;
        showPlaying();
    }

    @Override
    public void onError() {
        // Releases the player, shows the error panel and reports ERROR. playStarted is cleared, so
        // resumePlayback will not restart playback after an error.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        releasePlayer();
        setErrorVisible(true);
        this.playStarted = false;
        this.playState = VideoPlayerController.PlayState.ERROR;
        if (this.playStateListener != null) {
            this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.ERROR);
        }
    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState status) {
    }

    /**
     * Formats a length in seconds into lengthText, as mm:ss under one hour and h:mm:ss from one
     * hour up.
     */
    public final void updateLengthText(int totalSeconds) {
        String length;
        if (PatchProxy.proxy(new Object[]{totalSeconds}, this, changeQuickRedirect, false, 19862, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // For 125 seconds: 125/60 = 2 and 125%60 = 5, giving 02:05. For 3725 seconds: 3725/3600 =
        // 1, (3725%3600)/60 = 125/60 = 2, and 3725%60 = 5, giving 1:02:05.
        if (totalSeconds < 3600) {
            length = String.format("%1$02d:%2$02d", totalSeconds / 60, totalSeconds % 60);
        } else {
            length = String.format("%1$d:%2$02d:%3$02d", totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
        }
        this.lengthText.setText(length);
    }

    private TextView lengthText;

    @Override
    public void onCompletion() {
        // resetOnCompletion starts true and is only assigned in the constructors, so the rewind
        // branch runs. That branch rewinds through resetPlayback, restores the cover with its play
        // icons, and leaves full screen or the floating window through the controller.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.resetOnCompletion) {
            resetPlayback();
            this.playStarted = false;
            findViewById(R.id.video_layout).setVisibility(View.GONE);
            findViewById(R.id.video_img_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.video_img_progress).setVisibility(View.GONE);
            findViewById(R.id.video_img_play).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_video_play).setVisibility(View.VISIBLE);
            // Both flags are cleared before each exit call, so at most one exit runs: after the
            // full-screen exit, windowMode is already false and the second check fails.
            if (this.fullScreen && this.playerRef != null && this.playerRef.get() != null) {
                this.windowMode = false;
                this.fullScreen = false;
                this.playerRef.get().exitFullScreen();
            }
            if (this.windowMode && this.playerRef != null && this.playerRef.get() != null) {
                this.fullScreen = false;
                this.windowMode = false;
                this.playerRef.get().exitWindowMode();
            }
        } else {
            showPaused();
        }
        // The view keeps PAUSE internally, which isPaused and refreshPlayTime read, while the
        // listener receives STOP.
        this.playState = VideoPlayerController.PlayState.PAUSE;
        if (this.playStateListener != null) {
            this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.STOP);
        }
    }

    @Override
    public void refreshPlayTime(long duration, float percent) {
        // Progress callback from the player, ignored until onPrepared sets prepared. If playState
        // is PAUSE, it switches back to PLAYING with the icon_font_61c glyph and reposts
        // progressTask. The first argument is written to currentTimeText as the elapsed time, and
        // percent feeds windowProgressBar, whose maximum is the length set in onPrepared.
        if (PatchProxy.proxy(new Object[]{new Long(duration), new Float(percent)}, this, changeQuickRedirect, false, 19864, new Class[]{Long.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.prepared) {
            return;
        }
        if (VideoPlayerController.PlayState.PAUSE == this.playState) {
            this.playButton.setIconText(getResources().getString(R.string.icon_font_61c));
            this.handler.postDelayed(this.progressTask, 100L);
            this.playState = VideoPlayerController.PlayState.PLAYING;
        }
        // While percent is below 500, the cover is swapped for the video layout. At 500 or above,
        // visibility is left unchanged.
        if (percent < 500.0f) {
            findViewById(R.id.video_img_layout).setVisibility(View.GONE);
            findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
        }
        // The cast to int before widening back to long truncates values outside int range.
        this.currentTimeText.setText(TimeUtils.formatMmSs((long) ((int) duration)));
        this.windowProgressBar.setProgress((int) percent);
    }

    @Override
    public void dismissCover() {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clears the rewind flag when the user releases the seek bar, so the next onPrepared runs
        // its full setup.
        if (this.seeking) {
            this.seeking = false;
        }
    }

    private void setupView(Context context) {
        // Inflates the layout into this view, then runs initViews and bindListeners in that order,
        // because bindListeners uses the child fields that initViews looks up. The global layout
        // listener is added once here, with this view and the context.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19865, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.magic_product_video_play, this, true);
        this.minTopMargin = DensityUtils.dpToPx(getContext(), 44.0f);
        initViews();
        bindListeners();
        getViewTreeObserver().addOnGlobalLayoutListener(new ParentRestoreListener(this, context));
    }

    private void bindListeners() {
        // Called only from setupView. The seek bar gets the VideoManager's own change listener,
        // not one from this view.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.reloadButton.setOnClickListener(this.clickListener);
        this.closeButton.setOnClickListener(this.clickListener);
        this.playButton.setOnClickListener(this.clickListener);
        if (this.videoManager != null) {
            this.seekBar.setOnSeekBarChangeListener(this.videoManager.getOnSeekBarChangeListener());
        }
        this.fullScreenButton.setOnClickListener(this.clickListener);
        this.exitButton.setOnClickListener(this.clickListener);
        this.muteButton.setOnClickListener(this.clickListener);
        this.windowMuteButton.setOnClickListener(this.clickListener);
        this.closeInFullscreenButton.setOnClickListener(this.clickListener);
        this.videoView.setOnClickListener(this.clickListener);
        findViewById(R.id.video_img_play).setOnClickListener(this.clickListener);
        findViewById(R.id.fl_video_error).setOnClickListener(this.clickListener);
        findViewById(R.id.window_bg_layout).setOnTouchListener(this.touchListener);
    }

    private void resetPlayback() {
        // Sets seeking first, so an onPrepared that arrives during the rewind leaves the labels
        // alone. It then zeroes the seek bar, seeks the player to 0, pauses it and schedules
        // delayedTask 300 ms later. Without a VideoManager, only the flag and the seek bar change.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.seeking = true;
        this.seekBar.setProgress(0);
        if (this.videoManager != null) {
            this.videoManager.seekTo(0);
            this.videoManager.pauseVideo();
            this.handler.postDelayed(this.delayedTask, 300L);
        }
    }

    /**
     * Moves the floating window by the given offset, keeping it below the minimum top margin.
     */
    final void moveWindowBy(int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{dx, dy}, this, changeQuickRedirect, false, 19893, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the parent to supply MarginLayoutParams; otherwise it throws
        // ClassCastException. Offsets are added to the current on-screen position. For example,
        // getTop() 100 and dy -80 give 20, which is raised to minTopMargin, such as 132 at a
        // density of 3.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = getLeft() + dx;
        layoutParams.topMargin = Math.max(getTop() + dy, this.minTopMargin);
        // Remembered so that getLayoutParamsForMode restores the window at this height.
        this.windowTopMargin = layoutParams.topMargin;
        setLayoutParams(layoutParams);
    }

    final void toggleFullScreen() {
        // Flips between full screen and the mode before it. Entering hides the window background
        // and asks the controller to enter full screen unless fullScreenDisabled is set; the flags
        // and icon change even without a controller. Leaving returns to the window when
        // fromWindowMode is set, otherwise to inline playback.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns without any change when StringUtils.isFullScreenUnavailable reports true for the
        // context.
        if (this.context != null && StringUtils.isFullScreenUnavailable(this.context)) {
            return;
        }
        if (!this.fullScreen) {
            if (this.playerRef != null && this.playerRef.get() != null) {
                findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
                if (!this.fullScreenDisabled) {
                    this.playerRef.get().enterFullScreen();
                }
            }
            this.fullScreenButton.setIconText(getResources().getString(R.string.icon_font_61a));
            this.fullScreen = true;
            this.fromWindowMode = false;
            return;
        }
        if (this.playerRef != null && this.playerRef.get() != null) {
            if (this.fromWindowMode) {
                // Leaving full screen returns to the floating window it was opened from
                this.windowMode = true;
                findViewById(R.id.window_bg_layout).setVisibility(View.VISIBLE);
            } else {
                this.windowMode = false;
                // The inline return marks playback as PLAYING and reposts progressTask, but it
                // does not start the manager itself.
                this.playButton.setIconText(getResources().getString(R.string.icon_font_61c));
                this.handler.postDelayed(this.progressTask, 100L);
                this.playState = VideoPlayerController.PlayState.PLAYING;
                findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
            }
            this.playerRef.get().exitFullScreen();
        }
        this.fullScreenButton.setIconText(getResources().getString(R.string.icon_font_618));
        this.fromWindowMode = false;
        this.fullScreen = false;
    }

    final boolean isWifiConnected() {
        // Compares NetworkUtils' network type with "WIFI". TextUtils.equals returns false for a
        // null type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19900, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TextUtils.equals(NetworkUtils.getNetworkType(getContext()), "WIFI");
    }

    final boolean canUseMobileData() {
        // Reads the KEY_MAGIC_CAN_USE_4G flag from KvStore's common booleans.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19901, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return KvStore.getCommonBoolean("KEY_MAGIC_CAN_USE_4G");
    }

    final void switchWindowToFullScreen() {
        // Acts only from the floating window with a live controller. It sets fromWindowMode so
        // that the next toggleFullScreen returns to the window.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.windowMode && this.playerRef != null && this.playerRef.get() != null) {
            this.fromWindowMode = true;
            this.fullScreen = true;
            this.windowMode = false;
            findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
            this.playerRef.get().enterFullScreen();
        }
    }

    /**
     * Snaps the floating window to the nearer horizontal screen edge.
     */
    final void snapToEdge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Compares the window's horizontal centre with the screen's. On a 1080-pixel screen with
        // width 400, leftMargin 300 gives a centre of 500, which is below 540, so the window snaps
        // to 0. leftMargin 400 gives 600, so it snaps to 1080 - 400 = 680. This relies on width
        // being a pixel size, as set for window mode.
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams.leftMargin + layoutParams.width / 2 < widthPixels / 2) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = widthPixels - layoutParams.width;
        }
        setLayoutParams(layoutParams);
    }

    /** Hands the stored path to the manager so that the player loads it. */
    final void prepareVideo() {
        // Does nothing without a manager. Unlike startPlayback, it neither starts playback nor
        // touches the controls.
        if (this.videoManager != null) {
            this.videoManager.setVideoPath(this.videoPath, 1);
        }
    }

    public final void startPlayback() {
        // Loads videoPath into the manager, re-adds this view to its parent, resets to inline mode
        // with the icon_font_618 glyph, and starts through showPlaying. Playback always begins
        // muted, because muted is forced to true here whatever the XML attribute said.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.videoManager != null) {
            this.videoManager.setVideoPath(this.videoPath, 1);
        }
        // This second guard covers only the re-parenting block. After ViewUtils.removeFromParent,
        // addView appends this view as the parent's last child, which is drawn above its siblings.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19870, new Class[0], Void.TYPE).isSupported) {
            if (getParent() != null && (getParent() instanceof ViewGroup)) {
                ViewGroup parent = (ViewGroup) getParent();
                ViewUtils.removeFromParent(this);
                parent.addView(this);
            }
        }
        this.fullScreen = false;
        this.windowMode = false;
        this.fullScreenButton.setIconText(getResources().getString(R.string.icon_font_618));
        showPlaying();
        this.muted = true;
        setMuted(this.muted);
        // Listeners can receive PLAYING twice in a row: once from inside showPlaying and once
        // here.
        if (this.playStateListener != null) {
            this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.PLAYING);
        }
    }

    final void setErrorVisible(boolean visible) {
        // Shows either the error panel alone or the video layout alone. The cover layout is hidden
        // in both cases.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19872, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            findViewById(R.id.video_img_layout).setVisibility(View.GONE);
            findViewById(R.id.video_layout).setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        findViewById(R.id.video_img_layout).setVisibility(View.GONE);
        findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
    }

    final void showPlaying() {
        // Reached from onPrepared, startPlayback and resumePlayback. It cancels pending
        // progressTask and delayedTask so that neither is queued twice, and shows the controller
        // layout. It then hides the error panel and cover icons, runs progressTask at once, starts
        // the manager and reports PLAYING.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler.removeCallbacks(this.progressTask);
        this.handler.removeCallbacks(this.delayedTask);
        showControllerTemporarily();
        this.errorLayout.setVisibility(View.GONE);
        findViewById(R.id.video_img_play).setVisibility(View.GONE);
        findViewById(R.id.ll_video_play).setVisibility(View.GONE);
        // showProgressOnPlay starts true and is not reassigned in this class, so the cover
        // progress view is shown.
        if (this.showProgressOnPlay) {
            findViewById(R.id.video_img_progress).setVisibility(View.VISIBLE);
        }
        this.playButton.setIconText(getResources().getString(R.string.icon_font_61c));
        this.progressTask.run();
        if (this.videoManager != null) {
            this.videoManager.start();
        }
        this.playStarted = true;
        this.playState = VideoPlayerController.PlayState.PLAYING;
        if (this.playStateListener != null) {
            this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.PLAYING);
        }
    }

    final void showPaused() {
        // Does not notify the listener. pauseFromUser sends PAUSE itself after calling this.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.errorLayout.setVisibility(View.GONE);
        this.playButton.setIconText(getResources().getString(R.string.icon_font_61b));
        this.handler.removeCallbacks(this.progressTask);
        this.handler.removeCallbacks(this.delayedTask);
        if (this.videoManager != null) {
            this.videoManager.pauseVideo();
        }
        this.playState = VideoPlayerController.PlayState.PAUSE;
    }

    public final void setImageScaleType(ImageView.ScaleType scaleType) {
        if (PatchProxy.proxy(new Object[]{scaleType}, this, changeQuickRedirect, false, 19876, new Class[]{ImageView.ScaleType.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoImage.setScaleType(scaleType);
    }

    public final void setImageDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 19877, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoImage.setImageDrawable(drawable);
    }

    public final ImageView getVideoImage() {
        return this.videoImage;
    }

    private void initViews() {
        // Looks up each child once after inflation and registers this view as the VideoManager's
        // callback. videoView must exist in the layout, because its manager is used without a null
        // check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setBackgroundColor(Color.BLACK);
        this.exitButton = (ImageView) findViewById(R.id.exit);
        this.muteButton = (ImageView) findViewById(R.id.mute);
        this.windowMuteButton = (ImageView) findViewById(R.id.window_mute);
        this.closeInFullscreenButton = (ImageView) findViewById(R.id.close_in_fullscreen);
        this.closeButton = (EasyTextView) findViewById(R.id.etv_video_close);
        this.videoView = (DDVideoView) findViewById(R.id.dv_product);
        this.lengthText = (TextView) findViewById(R.id.tv_video_length);
        this.videoManager = this.videoView.getVideoManager();
        this.videoManager.setmIDDVideoCallback(this);
        this.playButton = (EasyTextView) findViewById(R.id.iv_video_play);
        this.currentTimeText = (TextView) findViewById(R.id.tv_video_time);
        this.endTimeText = (TextView) findViewById(R.id.tv_video_time_end);
        this.seekBar = (SeekBar) findViewById(R.id.seek_video);
        this.fullScreenButton = (EasyTextView) findViewById(R.id.iv_ful_screen);
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the control bar.
        if (StringUtils.shouldHideFullScreenButton(getContext())) {
            this.fullScreenButton.setVisibility(View.INVISIBLE);
        }
        this.errorLayout = (FrameLayout) findViewById(R.id.fl_video_error);
        this.reloadButton = (EasyTextView) findViewById(R.id.etv_reload);
        this.controlBar = (FlexboxLayout) findViewById(R.id.flex_control);
        this.videoImage = (ImageView) findViewById(R.id.video_img);
        this.windowProgressBar = (ProgressBar) findViewById(R.id.window_progress);
        this.controllerLayout = findViewById(R.id.video_controller_layout);
        this.maskView = findViewById(R.id.v_video_mask_product);
        // Each constructor sets fullScreenDisabled to false before setupView, so during
        // construction the enabled branch runs.
        if (this.fullScreenDisabled) {
            this.fullScreenButton.setEnabled(false);
            this.fullScreenButton.setAlpha(0.5f);
        } else {
            this.fullScreenButton.setEnabled(true);
            this.fullScreenButton.setAlpha(1.0f);
        }
    }

    /**
     * Receives PLAYING, PAUSE, STOP and ERROR from showPlaying, startPlayback, pauseFromUser,
     * onCompletion, stopPlayback and onError.
     */
    public interface PlayStateListener {
        void onPlayStateChanged(VideoPlayerController.PlayState state);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // For orientation value 1, the error panel gets a fixed 230dp height and the icon becomes
        // icon_font_618. For any other value, the panel takes -1 and the icon becomes
        // icon_font_61a. The control bar gravity and video height get the same values in both
        // branches. The params are changed in place, with no setLayoutParams call.
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 19880, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == 1) {
            ((LayoutParams) this.controlBar.getLayoutParams()).gravity = 80;
            ((LayoutParams) this.errorLayout.getLayoutParams()).height = DensityUtils.dpToPx(getContext(), 230.0f);
            ((LayoutParams) this.videoView.getLayoutParams()).height = -1;
            this.fullScreenButton.setIconText(getResources().getString(R.string.icon_font_618));
            return;
        }
        ((LayoutParams) this.controlBar.getLayoutParams()).gravity = 80;
        ((LayoutParams) this.errorLayout.getLayoutParams()).height = -1;
        ((LayoutParams) this.videoView.getLayoutParams()).height = -1;
        this.fullScreenButton.setIconText(getResources().getString(R.string.icon_font_61a));
    }

    public final void clearView() {
        // Releases the player, drops the cover drawable and clears the controller reference. After
        // this, every mode change that needs playerRef.get() does nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19881, new Class[0], Void.TYPE).isSupported) {
            releasePlayer();
            if (this.videoImage != null) {
                this.videoImage.setImageDrawable(null);
            }
            if (this.playerRef != null) {
                this.playerRef.clear();
            }
        }
    }

    public final void setVideoPath(String videoPath) {
        // Keeps only the first non-empty path. Once videoPath holds text, later calls are ignored,
        // so a different path cannot replace it through this method.
        if (PatchProxy.proxy(new Object[]{videoPath}, this, changeQuickRedirect, false, 19882, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(this.videoPath)) {
            this.videoPath = videoPath;
        }
    }

    public final void saveState() {
        // Records whether playback had started into wasPlaying and, only if so, the current
        // position into resumeOffsetTimeMS. The inner guard covers just the position capture. When
        // playback had not started, the earlier offset stays in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.wasPlaying = this.playStarted;
        if (this.wasPlaying && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19885, new Class[0], Void.TYPE).isSupported) {
            if (this.videoManager != null) {
                this.resumeOffsetTimeMS = (int) this.videoManager.getCurrentPosition();
            }
        }
    }

    public final void resumePlayback() {
        // Restarts through showPlaying only when a path is set and playStarted is still true. It
        // does not seek, so seekToSavedPosition is a separate call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(this.videoPath) && this.playStarted) {
            showPlaying();
        }
    }

    public final void stopPlayback() {
        // Stops back to the cover. It clears playStarted and prepared, so refreshPlayTime ignores
        // updates until the next onPrepared. It then pauses the player, rewinds through
        // resetPlayback, shows the cover with its play icons, exits full screen through the
        // controller and reports STOP. It does not call onRelease.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.playStarted = false;
        this.prepared = false;
        if (this.videoView != null) {
            DDVideoView dDVideoView = this.videoView;
            if (dDVideoView.getVideoManager() != null) {
                dDVideoView.getVideoManager().pauseVideo();
            }
        }
        resetPlayback();
        findViewById(R.id.video_layout).setVisibility(View.GONE);
        findViewById(R.id.video_img_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.video_img_play).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_video_play).setVisibility(View.VISIBLE);
        findViewById(R.id.video_img_progress).setVisibility(View.GONE);
        if (this.playerRef != null && this.playerRef.get() != null) {
            findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
            // exitFullScreen is called whenever a live controller exists, even from inline or
            // window mode.
            this.playerRef.get().exitFullScreen();
        }
        this.windowMode = false;
        this.fullScreen = false;
        if (this.playStateListener != null) {
            this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.STOP);
        }
        this.playState = VideoPlayerController.PlayState.STOP;
    }

    public final void seekToSavedPosition() {
        // Seeks to the position saveState captured, or to 0 if none was recorded.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.videoManager != null) {
            this.videoManager.seekTo(this.resumeOffsetTimeMS);
        }
    }

    public final void clearSeeking() {
        // Has the same effect as onStopTrackingTouch: ends the rewind state set by resetPlayback.
        this.seeking = false;
    }

    public final boolean wasPlayingBeforeDetach() {
        // Returns what saveState recorded, not the live state.
        return this.wasPlaying;
    }

    public final void togglePlayPause() {
        // Delegates to pauseFromUser(false), which pauses only outside window mode and never
        // resumes.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pauseFromUser(false);
    }

    public final void pauseFromUser(boolean force) {
        // Pauses only when a path is set, a manager exists and it reports playing; otherwise
        // nothing changes. With force true, the window-mode check is skipped; with force false,
        // nothing happens in window mode. On pause it calls showPaused, tells the listener PAUSE
        // and records PAUSE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19888, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (force) {
            if (!TextUtils.isEmpty(this.videoPath) && this.videoManager != null && this.videoManager.isPlaying()) {
                showPaused();
                if (this.playStateListener != null) {
                    this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.PAUSE);
                }
                this.playState = VideoPlayerController.PlayState.PAUSE;
                return;
            }
            return;
        }
        if (!this.windowMode) {
            if (!TextUtils.isEmpty(this.videoPath) && this.videoManager != null && this.videoManager.isPlaying()) {
                showPaused();
                if (this.playStateListener != null) {
                    this.playStateListener.onPlayStateChanged(VideoPlayerController.PlayState.PAUSE);
                }
                this.playState = VideoPlayerController.PlayState.PAUSE;
            }
        }
    }

    public final void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public final void releasePlayer() {
        // Cancels pending progressTask and delayedTask before the release, so neither runs against
        // a released player. Any exception from the release is swallowed, so onError and clearView
        // go on to update their views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            this.handler.removeCallbacks(this.progressTask);
            this.handler.removeCallbacks(this.delayedTask);
            if (this.videoManager != null) {
                this.videoManager.onRelease(true);
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean isVideoPlaying() {
        // Asks the manager directly. isPaused, by contrast, reads this view's own flags.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19890, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.videoManager != null && this.videoManager.isPlaying();
    }

    public final boolean isPaused() {
        // After onCompletion with reset, playStarted is false, so this returns false even though
        // playState is PAUSE.
        return this.playStarted && this.playState == VideoPlayerController.PlayState.PAUSE;
    }

    private void setFullscreenControls(boolean isFullscreen) {
        // Swaps between two control sets. true shows the window progress bar, the exit button and
        // the window mute button, and hides the mute button, the control bar and the
        // close-in-fullscreen button; false does the reverse. getLayoutParamsForMode passes true
        // only for the floating window.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFullscreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19891, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.windowProgressBar.setVisibility(isFullscreen ? VISIBLE : GONE);
        this.exitButton.setVisibility(isFullscreen ? VISIBLE : GONE);
        this.windowMuteButton.setVisibility(isFullscreen ? VISIBLE : GONE);
        this.muteButton.setVisibility(isFullscreen ? GONE : VISIBLE);
        this.controlBar.setVisibility(isFullscreen ? GONE : VISIBLE);
        this.closeInFullscreenButton.setVisibility(isFullscreen ? GONE : VISIBLE);
    }

    /**
     * A single instance, reused and mutated by every getLayoutParamsForMode call, so anyone
     * holding an earlier result sees later changes.
     */
    private FrameLayout.LayoutParams layoutParamsCache;

    public final FrameLayout.LayoutParams getLayoutParamsForMode() {
        // Full screen fills the parent, shows close-in-fullscreen and hides closeButton. The
        // floating window is 400 by 300 pixels, pinned to the right edge. Inline mode fills the
        // width at a height of 375dp.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19895, new Class[0], FrameLayout.LayoutParams.class);
        if (result.isSupported) {
            return (FrameLayout.LayoutParams) result.result;
        }
        if (this.layoutParamsCache == null) {
            this.layoutParamsCache = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (!this.fullScreen) {
            if (this.windowMode) {
                this.layoutParamsCache.width = 400;
                this.layoutParamsCache.height = 300;
                // Pins the window to the right edge: on a 1080-pixel screen, leftMargin is 1080 -
                // 400 = 680.
                this.layoutParamsCache.leftMargin = getContext().getResources().getDisplayMetrics().widthPixels - this.layoutParamsCache.width;
                // Applies Math.abs and then the floor. A stored 20 with minTopMargin 132 gives
                // 132, and 500 stays 500.
                this.layoutParamsCache.topMargin = Math.max(Math.abs(this.windowTopMargin), this.minTopMargin);
                this.layoutParamsCache.rightMargin = 0;
                this.layoutParamsCache.bottomMargin = 0;
                setFullscreenControls(true);
                this.closeInFullscreenButton.setVisibility(View.GONE);
            } else {
                this.layoutParamsCache.width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.layoutParamsCache.height = DensityUtils.dpToPx(getContext(), 375.0f);
                this.layoutParamsCache.leftMargin = 0;
                this.layoutParamsCache.topMargin = 0;
                this.layoutParamsCache.rightMargin = 0;
                this.layoutParamsCache.bottomMargin = 0;
                setFullscreenControls(false);

                this.closeInFullscreenButton.setVisibility(View.GONE);
            }
        } else {
            this.layoutParamsCache.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.layoutParamsCache.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.layoutParamsCache.leftMargin = 0;
            this.layoutParamsCache.topMargin = 0;
            this.layoutParamsCache.rightMargin = 0;
            this.layoutParamsCache.bottomMargin = 0;
            setFullscreenControls(false);
            this.closeInFullscreenButton.setVisibility(View.VISIBLE);
            this.closeButton.setVisibility(View.GONE);
        }
        return this.layoutParamsCache;
    }

    public final void setProductListener(VideoPlayerController playerController) {
        // Stored weakly, so this view does not keep the controller reachable. Passing null leaves
        // a reference whose get() returns null.
        if (!PatchProxy.proxy(new Object[]{playerController}, this, changeQuickRedirect, false, 19896, new Class[]{VideoPlayerController.class}, Void.TYPE).isSupported) {
            this.playerRef = new WeakReference<>(playerController);
        }
    }

    public final void setMuted(boolean muted) {
        // Updates both mute icons and sets the player volume to 0 or 1. It does not store the
        // value in the muted field.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19897, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.muteButton.setImageResource(muted ? R.drawable.details_video_icon_mute : R.drawable.details_video_icon_volume);
        this.windowMuteButton.setImageResource(muted ? R.drawable.details_video_icon_window_mute : R.drawable.detail_video_icon_window_volume);
        if (this.videoManager != null) {
            this.videoManager.setVolume(muted ? 0.0f : 1.0f);
        }
    }

    public final void showWindowMode() {
        // Does nothing, flags included, without a live controller. It shows window_bg_layout,
        // which bindListeners gave touchListener for dragging, and then asks the controller to
        // enter window mode.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.playerRef != null && this.playerRef.get() != null) {
            findViewById(R.id.window_bg_layout).setVisibility(View.VISIBLE);
            this.windowMode = true;
            this.fullScreen = false;
            this.playerRef.get().enterWindowMode();
        }
    }

    public final void hideWindowMode() {
        // Counterpart of showWindowMode: it hides the window background, clears both flags and
        // asks the controller to exit. It does nothing without a live controller.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.playerRef != null && this.playerRef.get() != null) {
            findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
            this.windowMode = false;
            this.fullScreen = false;
            this.playerRef.get().exitWindowMode();
        }
    }

    public final boolean isWindowMode() {
        return this.windowMode;
    }

    /**
     * Set by onPrepared and cleared by stopPlayback. refreshPlayTime ignores progress while it is
     * false.
     */
    boolean prepared;
    boolean windowMode;
    private boolean initialized;
    private boolean resetOnCompletion;
    boolean fullScreen;
    private boolean showProgressOnPlay;
    private boolean wasPlaying;
    private Runnable hideControllerTask;
    /**
     * Starts null. It is set to PLAYING, PAUSE, STOP or ERROR by the methods above.
     */
    VideoPlayerController.PlayState playState;

    public final void showControllerTemporarily() {
        // Removes any pending hideControllerTask before reposting it, so repeated calls restart
        // the 4000 ms countdown instead of stacking runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.messageHandler.removeCallbacks(this.hideControllerTask);
        if (this.controllerLayout.getVisibility() != VISIBLE) {
            this.controllerLayout.setVisibility(VISIBLE);
        }
        this.messageHandler.postDelayed(this.hideControllerTask, 4000L);
    }

    /**
     * Inner class, so it can reach controllerLayout. Its no-argument super constructor binds it to
     * the constructing thread's looper.
     */
    public final class MessageHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19913, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Message what value 1 hides controllerLayout through ViewUtils.hide. Other messages
            // get only Handler's default handling.
            super.handleMessage(msg);
            if (msg.what == 1) {
                ViewUtils.hide(MagicVideoView.this.controllerLayout);
            }
        }
    }
}
