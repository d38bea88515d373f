/*
 * Inflates a video-player layout into this FrameLayout, wires an IjkVideoView to player listeners,
 * and drives the on-screen controls: play button, title, control layer, tags, back button, time
 * labels and seek bar. Every click arrives at the single onClick, which branches on the clicked
 * view. The overlay toggles the controls, the play button pauses or resumes through startPlayback,
 * and the source button loads pendingUrl. Fullscreen and back go through the weakly held
 * controller, and the name, tag, left and right buttons open a URL or run a CollectTask after a
 * login check. Fields such as playing, started, prepared, seeking and seekTargetPosition are
 * shared with the listener and Runnable objects built in the constructors, partly through the
 * static helpers that take the view.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.controller.RichDiscoveryController;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.task.CollectTask;
import com.dangdang.utils.TimeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@NBSInstrumented
public class RichDiscoveryVideoView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the view; it runs
     * hideControlsTask and progressTask, and callers remove both before reposting so they never
     * queue twice.
     */
    Handler uiHandler;
    IjkVideoView videoPlayer;
    private View placeholderView;
    /**
     * Held weakly and dereferenced without a check in onClick, so it must be set before the
     * fullscreen, back, name or tag buttons are clicked while fullscreen.
     */
    WeakReference<RichDiscoveryController> controllerRef;
    EasyTextView leftButton;
    TextView rightButton;
    private EasyTextView tagButton;
    private TextView nameView;
    private TextView backButton;
    private TextView titleView;
    private TextView playToggle;
    FrameLayout pauseOverlay;
    private ImageView playButton;
    TextView timeView;
    TextView currentTimeView;
    SeekBar progressBar;
    private EasyTextView sourceButton;
    private View overlayView;
    private View controlLayer;
    private int toolbarHeight;
    private Context appContext;
    private FlexboxLayout tagContainer;
    private boolean controlsEnabled;
    /**
     * Path handed to setVideoPath when the source button is clicked; it is null as constructed.
     */
    private String pendingUrl;
    VideoCallback callback;
    boolean fullscreen;
    /**
     * Shown in timeView by startPlayback; "00:00" until replaced.
     */
    String durationText;
    private AlertDialog dialog;
    FloorDetail videoInfo;
    private AutoHideController autoHider;
    boolean playing;
    long videoLength;
    boolean prepared;
    /**
     * Set true by resetVideo before it seeks back to 0; volatile so a write on one thread is seen
     * by listener code on another.
     */
    volatile boolean seeking;
    IMediaPlayer.OnInfoListener infoListener;
    IMediaPlayer.OnCompletionListener completionListener;
    IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    IMediaPlayer.OnErrorListener errorListener;
    IMediaPlayer.OnPreparedListener preparedListener;
    com.dangdang.buy2.widget.ijkplayer.PlayerStateObserver.OnStateChangeListener playerStateListener;
    Runnable progressTask;
    SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * Both constructors set the same defaults and build every listener before initView, because
     * bindListeners registers those objects and would otherwise register nulls.
     */
    public RichDiscoveryVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // loginRequestCode is final, so each constructor has to assign it.
        this.loginRequestCode = 1001;
        this.uiHandler = new Handler();
        this.pendingUrl = null;
        this.durationText = "00:00";
        this.playing = false;
        this.fullscreen = false;
        this.controlsEnabled = false;
        this.dialog = null;
        this.toolbarHeight = 0;
        this.seekTargetPosition = 0;
        this.started = false;
        this.hideControlsTask = new HideControlsTask(this);
        this.infoListener = new PlayerInfoListener(this);
        this.completionListener = new PlayerCompletionListener(this);
        this.seekCompleteListener = new PlayerSeekListener(this);
        this.errorListener = new PlayerErrorListener(this);
        this.preparedListener = new PlayerPreparedListener(this);
        this.playerStateListener = new PlayerStateListener(this);
        this.progressTask = new ProgressUpdateTask(this);
        this.seekBarListener = new SeekBarListener(this);
        this.initView(context);
    }

    public RichDiscoveryVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.loginRequestCode = 1001;
        this.uiHandler = new Handler();
        this.pendingUrl = null;
        this.durationText = "00:00";
        this.playing = false;
        this.fullscreen = false;
        this.controlsEnabled = false;
        this.dialog = null;
        this.toolbarHeight = 0;
        this.seekTargetPosition = 0;
        this.started = false;
        this.hideControlsTask = new HideControlsTask(this);
        this.infoListener = new PlayerInfoListener(this);
        this.completionListener = new PlayerCompletionListener(this);
        this.seekCompleteListener = new PlayerSeekListener(this);
        this.errorListener = new PlayerErrorListener(this);
        this.preparedListener = new PlayerPreparedListener(this);
        this.playerStateListener = new PlayerStateListener(this);
        this.progressTask = new ProgressUpdateTask(this);
        this.seekBarListener = new SeekBarListener(this);
        this.initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and
     * findViewById on this can reach them. bindViews must run before bindListeners, which sets
     * listeners on the views it finds.
     */
    private void initView(Context context) {
        // When PatchProxy reports the call as supported, the body is skipped entirely; each method
        // here opens with the same check under its own number.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 24079, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.appContext = context;
        LayoutInflater.from(context).inflate(DiscoveryResource.Layout.rich_discovery_video_view, this, true);
        // 44 dp converted to pixels for the current screen density.
        this.toolbarHeight = DensityUtils.dip2px(this.getContext(), 44.0F);
        this.bindViews();
        this.bindListeners();
        this.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, context));
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.sourceButton.setOnClickListener(this);
        this.progressBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.videoPlayer.setOnPreparedListener(this.preparedListener);
        this.videoPlayer.setOnErrorListener(this.errorListener);
        this.videoPlayer.setOnSeekCompleteListener(this.seekCompleteListener);
        this.videoPlayer.setOnCompletionListener(this.completionListener);
        this.videoPlayer.setOnInfoListener(this.infoListener);
        this.videoPlayer.setPlayerStateListener(this.playerStateListener);
        this.overlayView.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.playToggle.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    /**
     * Rewinds to the start without playing: the bar shows 0, the player is marked stopped, seeks
     * to 0 and pauses. Progress updates then resume 300 ms later. It does nothing when the player
     * was never found.
     */
    public final void resetVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.videoPlayer != null) {
            this.seeking = true;
            this.progressBar.setProgress(0);
            this.videoPlayer.setStopped(true);
            this.videoPlayer.seekTo(0);
            this.videoPlayer.pause();
            this.uiHandler.postDelayed(this.progressTask, 300L);
        }

    }

    /**
     * Detaches the view only when its parent is a ViewGroup; a view with no parent is left alone.
     */
    public static void removeFromParent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 24083, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(view);
        }
    }

    /**
     * Starts or resumes from seekTargetPosition, which is 0 unless a pause saved a position.
     * Pending hide and progress tasks are removed first, so the 100 ms hide task is queued once.
     * Visibility values are the View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
     */
    final void startPlayback() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.started = false;
        this.uiHandler.removeCallbacks(this.hideControlsTask);
        this.uiHandler.removeCallbacks(this.progressTask);
        this.pauseOverlay.setVisibility(8);
        this.findViewById(DiscoveryResource.DiscoveryIds.overlay_view).setVisibility(0);
        this.uiHandler.postDelayed(this.hideControlsTask, 100L);
        this.videoPlayer.seekTo(this.seekTargetPosition);
        // getCurrentPosition gives milliseconds, so the label shows the position the player was
        // just told to seek to.
        this.currentTimeView.setText(TimeUtils.formatTime((long)this.seekTargetPosition));
        this.timeView.setText(this.durationText);
        this.videoPlayer.start();
        this.playing = true;
        this.controlLayer.setVisibility(8);
        this.titleView.setVisibility(8);
        // INVISIBLE rather than GONE, because scheduleAutoHide only re-shows a button whose
        // visibility is 4.
        this.playButton.setVisibility(4);
        this.backButton.setVisibility(8);
        this.tagContainer.setVisibility(8);

    }

    /**
     * Millisecond position saved on pause and used by startPlayback; resetSeekPosition puts it
     * back to 0.
     */
    int seekTargetPosition;
    boolean started;
    /**
     * Looks up every child by id and gives the play button the playing icon. It also creates
     * autoHider, which onClick and onConfigurationChanged use afterwards.
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setBackgroundColor(-16777216);
        this.videoPlayer = this.findViewById(DiscoveryResource.DiscoveryIds.video_view);
        this.playToggle = this.findViewById(DiscoveryResource.DiscoveryIds.play_toggle);
        this.titleView = this.findViewById(DiscoveryResource.DiscoveryIds.title_view);
        this.overlayView = this.findViewById(DiscoveryResource.DiscoveryIds.overlay_view);
        this.controlLayer = this.findViewById(DiscoveryResource.DiscoveryIds.control_layer);
        this.leftButton = this.findViewById(DiscoveryResource.DiscoveryIds.left_button);
        this.tagButton = this.findViewById(DiscoveryResource.DiscoveryIds.tag_button);
        this.nameView = this.findViewById(DiscoveryResource.DiscoveryIds.name_view);
        this.rightButton = this.findViewById(DiscoveryResource.DiscoveryIds.right_button);
        this.timeView = this.findViewById(DiscoveryResource.DiscoveryIds.time_view);
        this.progressBar = this.findViewById(DiscoveryResource.DiscoveryIds.progress_bar);
        this.pauseOverlay = this.findViewById(DiscoveryResource.DiscoveryIds.pause_overlay);
        this.sourceButton = this.findViewById(DiscoveryResource.DiscoveryIds.source_button);
        this.tagContainer = this.findViewById(DiscoveryResource.DiscoveryIds.tag_container);
        this.playButton = this.findViewById(DiscoveryResource.DiscoveryIds.play_button);
        this.currentTimeView = this.findViewById(DiscoveryResource.DiscoveryIds.current_time_view);
        this.playButton.setImageResource(DiscoveryResource.Drawable2.video_state_playing);
        this.autoHider = new AutoHideController();
        this.placeholderView = this.findViewById(DiscoveryResource.DiscoveryIds.placeholder_view);
        this.backButton = this.findViewById(DiscoveryResource.DiscoveryIds.back_button);

    }

    /**
     * On any configuration change it re-shows an invisible play button and restarts the two-second
     * hide timer.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, patchRedirect, false, 24090, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        int orientation = configuration.orientation;
        this.autoHider.scheduleAutoHide();
    }

    /**
     * A dialog still showing when the view leaves the window is dismissed, and the reference is
     * dropped so a later detach does not touch it.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = null;
    }

    /**
     * Static setter for started that returns the value it wrote.
     */
    static boolean markStarted(RichDiscoveryVideoView view) {
        view.started = true;
        return true;
    }


    /** Player state constants. */
    public static final class PlayerState {
        /**
         * Assigned in the static block below: idle 1, preparing 2, playing 3, paused 4, completed
         * 5, error 6.
         */
        public static final int STATE_PAUSED;
        public static final int STATE_IDLE;
        public static final int STATE_PREPARING;
        /**
         * Lists all six states in ascending order.
         */
        private static final int[] STATES;
        public static final int STATE_PLAYING;
        public static final int STATE_COMPLETED;
        public static final int STATE_ERROR;

        protected PlayerState() {
        }

        static {
            STATE_IDLE = 1;
            STATE_PREPARING = 2;
            STATE_PLAYING = 3;
            STATE_PAUSED = 4;
            STATE_COMPLETED = 5;
            STATE_ERROR = 6;
            STATES = new int[]{STATE_IDLE, STATE_PREPARING, STATE_PLAYING, STATE_PAUSED, STATE_COMPLETED, STATE_ERROR};
        }
    }

    /**
     * Static setter that clears playing and returns the value it wrote.
     */
    static boolean clearPlaying(RichDiscoveryVideoView view) {
        view.playing = false;
        return false;
    }

    /** Shows the play button again and hides the controls after a delay. */
    public final class AutoHideController {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Posted on handler by scheduleAutoHide.
         */
        private Runnable hideRunnable = new HideRunnable(this);
        /**
         * An inner class, so it can reach the outer view's widgets. It is created without a
         * Looper, so it uses the constructing thread's.
         */
        HideHandler handler = new HideHandler();

        /**
         * Removes any pending hideRunnable before posting a new one 2000 ms later, so each call
         * restarts the window instead of stacking. Only an INVISIBLE (4) button is shown again:
         * after an overlay tap sets it GONE (8), it stays hidden.
         */
        public final void scheduleAutoHide() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24112, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.handler.removeCallbacks(this.hideRunnable);
            if (RichDiscoveryVideoView.this.playButton.getVisibility() == 4) {
                RichDiscoveryVideoView.this.playButton.setVisibility(0);
            }

            this.handler.postDelayed(this.hideRunnable, 2000L);
        }

        /**
         * Acts only on message code 1 and only while the player is playing, so controls stay up on
         * a paused video.
         */
        public final class HideHandler extends Handler {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void handleMessage(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 24114, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.handleMessage(message);
                if (message.what == 1 && RichDiscoveryVideoView.this.videoPlayer.isPlaying()) {
                    RichDiscoveryVideoView.this.playButton.setVisibility(4);
                    RichDiscoveryVideoView.this.titleView.setVisibility(8);
                    RichDiscoveryVideoView.this.controlLayer.setVisibility(8);
                    RichDiscoveryVideoView.this.tagContainer.setVisibility(8);
                    RichDiscoveryVideoView.this.backButton.setVisibility(8);
                }

            }
        }
    }

    /**
     * Has no methods; the callback field is only checked for null.
     */
    public interface VideoCallback {

    }

    /**
     * Static helper that sets seekTargetPosition to 0 and returns it.
     */
    static int resetSeekPosition(RichDiscoveryVideoView view) {
        view.seekTargetPosition = 0;
        return 0;
    }

    /** Shows the pause overlay instead of the touch overlay, or the other way round. */
    static void setPauseOverlayVisible(RichDiscoveryVideoView view, boolean visible) {
        // The boolean is boxed as a byte, 1 or 0, for the PatchProxy argument array.
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, view, patchRedirect, false, 24086, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            view.findViewById(DiscoveryResource.DiscoveryIds.overlay_view).setVisibility(8);
            view.pauseOverlay.setVisibility(0);
            return;
        }
        view.findViewById(DiscoveryResource.DiscoveryIds.overlay_view).setVisibility(0);
        view.pauseOverlay.setVisibility(8);
    }

    /**
     * Cancels both queued tasks and clears the stopped flag that resetVideo sets. It returns early
     * only through the PatchProxy check.
     */
    static void stopProgressUpdates(RichDiscoveryVideoView view) {
        if (PatchProxy.proxy(new Object[0], view, patchRedirect, false, 24097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.uiHandler.removeCallbacks(view.hideControlsTask);
        view.uiHandler.removeCallbacks(view.progressTask);
        if (view.videoPlayer != null) {
            view.videoPlayer.setStopped(false);
        }
    }

    /**
     * Static setter for prepared that returns the value it wrote.
     */
    static boolean markPrepared(RichDiscoveryVideoView view) {
        view.prepared = true;
        return true;
    }

    Runnable hideControlsTask;
    private final int loginRequestCode;
    /**
     * The tracker and NBS entry calls come first, and every exit path calls onClickEventExit,
     * including the login return. Any new early return must do the same.
     */
    @Override
    public void onClick(View view) {
        com.bytedance.applog.tracker.Tracker.onClick(view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 24101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Name and tag clicks are handled in the last else branch; left and right clicks in the
        // else just before it.
        if (view != this.nameView && view != this.tagButton) {
            if (view != this.rightButton && view != this.leftButton) {
                if (view == this.overlayView) {
                    // Overlay taps act only while playing. Each control flips on its own
                    // visibility, so their states are not forced to match.
                    if (this.videoPlayer.isPlaying()) {
                        if (this.playButton.getVisibility() != 0) {
                            this.playButton.setVisibility(0);
                        } else {
                            this.playButton.setVisibility(8);
                        }

                        // The back button appears only in fullscreen when it is currently hidden;
                        // every other case hides it.
                        if (this.fullscreen && this.backButton.getVisibility() != 0) {
                            this.backButton.setVisibility(0);
                        } else {
                            this.backButton.setVisibility(8);
                        }

                        if (this.titleView.getVisibility() != 0) {
                            this.titleView.setVisibility(0);
                        } else {
                            this.titleView.setVisibility(8);
                        }

                        if (this.controlLayer.getVisibility() != 0) {
                            this.controlLayer.setVisibility(0);
                        } else {
                            this.controlLayer.setVisibility(8);
                        }

                        if (this.tagContainer.getVisibility() != 0) {
                            this.tagContainer.setVisibility(0);
                        } else {
                            this.tagContainer.setVisibility(8);
                        }

                        this.autoHider.scheduleAutoHide();
                    }
                } else if (view == this.playButton) {
                    // The hide timer restarts before either pause or resume.
                    this.autoHider.scheduleAutoHide();
                    if (this.videoPlayer.isPlaying()) {
                        // Pause playback and remember where it stopped
                        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24088, new Class[0], Void.TYPE).isSupported) {
                            this.pauseOverlay.setVisibility(8);
                            this.uiHandler.removeCallbacks(this.hideControlsTask);
                            this.uiHandler.removeCallbacks(this.progressTask);
                            this.videoPlayer.pause();
                            this.seekTargetPosition = this.videoPlayer.getCurrentPosition();
                        }

                        // The resume point is the current position plus 2 ms. For example, pausing
                        // at 15000 ms makes the next startPlayback seek to 15002.
                        this.seekTargetPosition = this.videoPlayer.getCurrentPosition() + 2;
                        this.playButton.setImageResource(DiscoveryResource.Drawable2.video_state_paused);
                    } else {
                        this.startPlayback();
                        this.playButton.setImageResource(DiscoveryResource.Drawable2.video_state_playing);
                    }

                    // The tracking event is sent only when videoInfo is set.
                    if (this.videoInfo != null) {
                        AppLogger.trackEvent(this.appContext, 2106, 7115, "", "", 0, "floor=" + this.videoInfo.floor + "#title=" + this.videoInfo.videoTitle);
                    }
                } else if (view == this.sourceButton) {
                    // Loads pendingUrl and starts from seekTargetPosition as it stands.
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24085, new Class[0], Void.TYPE).isSupported) {
                        this.videoPlayer.setVideoPath(this.pendingUrl);
                        this.startPlayback();
                        if (this.callback != null) {
                            int state = PlayerState.STATE_PREPARING;
                        }
                    }
                } else if (view == this.playToggle) {
                    // fullscreen is only read here; this branch leaves changing it to other code.
                    if (!this.fullscreen) {
                        this.controllerRef.get().enterFullScreen();
                        this.playToggle.setText(this.appContext.getResources().getString(DiscoveryResource.Strings.play_toggle_text));
                    } else {
                        this.controllerRef.get().exitFullScreen();
                    }
                } else if (view == this.backButton) {
                    this.controllerRef.get().exitFullScreen();
                }
            } else {
                // Reads videoInfo without a null check, so left and right clicks require it to be
                // set.
                if (!this.videoInfo.skipTracking) {
                    AppLogger.trackEvent(this.appContext, 2106, 7116, "", "", 0,
                            "floor=" + this.videoInfo.floor + "#title=" + this.videoInfo.title + "#articleId=" + this.videoInfo.articleId);
                }

                // Logged-out users are sent to the login route with loginRequestCode, and nothing
                // is collected; another tap is needed after login.
                if (!LoginHelper.isLoggedIn(this.appContext)) {
                    UrlDispatcher.getInstance().build(this.appContext, "login://").startForResult(this.loginRequestCode);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The clicked view's tag must hold a String, passed with the content id. Loading
                // and toast are turned off, and the result goes to ShareCallback.
                CollectTask collectTask = new CollectTask(this.appContext, (String)view.getTag(), this.videoInfo.contentId);
                collectTask.setShowLoading(false);
                collectTask.setShowToast(false);
                collectTask.request(new ShareCallback(this, collectTask));
            }

        } else {
            // Leaves fullscreen before opening the URL held in the view's tag. videoInfo must be
            // non-null for the track info.
            if (this.fullscreen) {
                this.controllerRef.get().exitFullScreen();
            }

            UrlDispatcher.getInstance().build(this.appContext, (String)view.getTag()).withTrackInfo("floor=" + this.videoInfo.floor + "#title=" + this.videoInfo.title).start();

        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
