/*
 * Video player widget that inflates its own layout around a DDVideoView, drives that view's
 * VideoManager and switches among three panels: video, mobile-data prompt and error. loadVideo
 * stores the path and starts at once on Wi-Fi or when mobile data was allowed before (a KvStore
 * flag); otherwise it shows the prompt. The manager reports back through DDVideoCallback:
 * onPrepared sets up the seek bar, time labels, mute state and saved seek position and then
 * resumes, onError releases and shows the error panel, and onCompletion rewinds the bar and calls
 * playOrLoad. A Handler owned by this view carries the progress and hide runnables and the delayed
 * controller-hide message.
 */
package com.dangdang.buy2.video.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.callback.VideoCallback;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkPlayerListener;
import com.dangdang.buy2.widget.videoview.ijkplayer.VideoPlayerListener;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.DateUtils;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class VideoView extends FrameLayout implements DDVideoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * KvStore key shared by every VideoView; once allowMobileData writes true, initView of any
     * later instance reads canUse4G as true.
     */
    private static final String KEY_CAN_USE_4G = "KEY_SHOP_VIDEO_CAN_USE_4G";
    /**
     * When true, loadVideo starts playback on a non-Wi-Fi network instead of showing the
     * mobile-data prompt.
     */
    boolean canUse4G;
    private IjkPlayerListener coverListener;
    private VideoPlayerListener playerListener;
    private VideoStateListener stateListener;
    long duration;
    String durationText;
    private DDVideoView videoView;
    private FrameLayout controllerLayout;
    TextView timeText;
    SeekBar seekBar;
    private ImageView fullScreenIcon;
    private TextView fullScreenText;
    private TextView timeEndText;
    private ImageView muteIcon;
    private TextView muteText;
    /**
     * Last position given to seekTo, kept even without a player so onPrepared can seek there again
     * once a new source is ready.
     */
    private int seekPosition = 0;
    private ImageView playIcon;
    private EasyTextView reloadText;
    private ViewGroup errorLayout;
    private EasyTextView use4gText;
    private ViewGroup use4gLayout;
    /**
     * Set to true by startTracking and stopPlayback, and cleared only in onStopTrackingTouch. It is
     * volatile because it is written from separate callbacks.
     */
    volatile boolean tracking;
    /**
     * Carries progressRunnable, hideRunnable and the 4000 hide message that ControllerHideHandler
     * acts on; releasePlayer removes all of them at once.
     */
    Handler handler = new ControllerHideHandler(this);
    Runnable progressRunnable = new ProgressRunnable(this);
    private Runnable hideRunnable = new HideControllerRunnable(this);
    VideoManager player;
    /**
     * Set true by resumePlayback and false by releasePlayer, onError and stopPlayback; while it is
     * true and a path is set, playOrLoad resumes instead of reloading.
     */
    private boolean playing = false;
    String videoPath = null;
    private VideoView.ControlListener controlListener;
    /**
     * Held weakly so this view does not keep the callback object alive; release clears the
     * reference.
     */
    WeakReference<VideoCallback> callbackRef;
    VideoView.OnClickListener clickListener = new ControlClickListener(this);
    private boolean prepared;
    /**
     * Starts true, so a newly prepared video plays silent until setMuted(false); onPrepared
     * reapplies it to each new source.
     */
    boolean muted = true;
    private boolean controlsHidden;
    /**
     * Holds a PlayState code; it is 0 until first assigned, which matches none of the constants.
     */
    private int playState;

    /**
     * Raises tracking and always returns true, so it can serve directly as a boolean result.
     */
    static boolean startTracking(VideoView view) {
        view.tracking = true;
        return true;
    }

    static void allowMobileData(VideoView view) {
        // As with every PatchProxy check in this class, a Robust redirect that reports isSupported
        // replaces the body, and methods with a return value hand back its result instead. Here
        // the flag is persisted before this instance is updated.
        if (!PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 24348, new Class[0], Void.TYPE).isSupported) {
            KvStore.getInstance().putBoolean(KEY_CAN_USE_4G, true);
            view.canUse4G = true;
        }
    }

    public VideoView(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public final void setCoverListener(final IjkPlayerListener l) {
        coverListener = l;
    }

    public final void setPresenter(VideoPlayerListener l) {
        playerListener = l;
    }

    public final void setPresenter(VideoStateListener l) {
        stateListener = l;
    }

    private void initView(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24321, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflation comes first because initViews looks up the children it creates, and
        // bindListeners then needs those found views; reversing these calls would dereference
        // nulls.
        LayoutInflater.from(context).inflate(R.layout.shop_video_view_play, this, true);
        canUse4G = KvStore.getInstance().getBoolean(KEY_CAN_USE_4G);
        initViews();
        bindListeners();
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ParentLayoutListener(this, context));
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setBackgroundColor(Color.BLACK);
        videoView = findViewById(R.id.dv_category);
        // The manager exists only after inflation; registering this view as its callback routes
        // onPrepared, onError, onCompletion and the other callback methods here.
        player = videoView.getVideoManager();
        player.setmIDDVideoCallback(this);
        timeText = findViewById(R.id.tv_video_time);
        timeEndText = findViewById(R.id.tv_video_time_end);
        seekBar = findViewById(R.id.seek_video);
        fullScreenIcon = findViewById(R.id.video_img_full_screen);
        fullScreenText = findViewById(R.id.video_text_full_screen);
        muteIcon = findViewById(R.id.video_img_mute);
        muteText = findViewById(R.id.video_text_mute);
        playIcon = findViewById(R.id.video_img_play);
        use4gLayout = findViewById(R.id.fl_video_use_4g);
        use4gText = findViewById(R.id.etv_use_4g);
        errorLayout = findViewById(R.id.fl_video_error);
        reloadText = findViewById(R.id.etv_reload);
        controllerLayout = findViewById(R.id.video_controller_layout);

        // If flex_control is absent, setupTouch throws NullPointerException on the lookup result;
        // catching it lets construction finish without the touch handler.
        try {
            setupTouch();
        } catch (Throwable e) {
            // touch forwarding is optional; failures are ignored
        }
    }

    private void setupTouch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View flex_control = findViewById(R.id.flex_control);
        flex_control.setOnTouchListener(new SeekBarTouchForwarder(this));
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reloadText.setOnClickListener(clickListener);
        // The seek bar's change listener comes from the manager, so bar changes go to the
        // manager's listener; with no manager the bar gets none.
        if (player != null) {
            seekBar.setOnSeekBarChangeListener(player.getOnSeekBarChangeListener());
        }
        fullScreenIcon.setOnClickListener(clickListener);
        muteIcon.setOnClickListener(clickListener);
        playIcon.setOnClickListener(clickListener);
        use4gText.setOnClickListener(clickListener);
        reloadText.setOnClickListener(clickListener);
    }

    /**
     * Sets the source anew on every call, then resumes right away; resumePlayback runs again from
     * onPrepared once the source is ready, so start can run twice per load.
     */
    private void startPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showVideoLayout();

        if (player != null) {
            player.setVideoPath(videoPath, 1);
        }
        fullScreenIcon.setImageResource(R.drawable.shop_video_full_screen);
        this.resumePlayback();
        if (this.controlListener != null) {
            int state = VideoView.PlayState.PLAYING;
        }
    }

    private void resumePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showVideoLayout();
        playIcon.setImageResource(R.drawable.shop_video_pause);
        // Removing both runnables before reposting keeps at most one pending progress tick when
        // resume runs repeatedly, as it does from startPlayback and then onPrepared; the first
        // tick comes after 100 ms.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(progressRunnable, 100);
        if (player != null) {
            player.start();
        }
        playing = true;
        playState = VideoView.PlayState.PLAYING;
        if (this.controlListener != null) {
            int state = VideoView.PlayState.PLAYING;
        }
    }

    public final void showController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Toggle: if the bar is already visible, the pending hide message is dropped and a new one
        // is sent with no delay, so a second call hides it at once; otherwise the bar appears and
        // ControllerHideHandler hides it 3000 ms later. The 4000 here must match the 1000 * 4 the
        // handler checks.
        if (controllerLayout.getVisibility() == View.VISIBLE) {
            handler.removeMessages(4000);
            handler.sendEmptyMessageDelayed(4000, 0);
        } else {
            controllerLayout.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(4000, 3000);
        }
    }

    public final void hideController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        controllerLayout.setVisibility(GONE);
    }

    @Override
    public void onPrepared(Long duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 24315, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unboxing the Long means a null duration throws NullPointerException here, before any
        // view is touched.
        this.duration = duration;
        // re-attach this view to its parent
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24316, new Class[0], Void.TYPE).isSupported) {
            // The inner check has its own patch id, so a patch can replace only this block while
            // the rest of onPrepared still runs. addView without an index appends this view last,
            // so it draws above its siblings and keeps its existing LayoutParams.
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                ViewUtils.removeFromParent(this);
                group.addView(this);
            }
        }

        // The value goes through a String, so a duration above Integer.MAX_VALUE throws
        // NumberFormatException instead of being clamped.
        this.seekBar.setMax(Integer.parseInt(String.valueOf(duration)));
        durationText = DateUtils.formatTime(duration.longValue());
        timeText.setText("00:00");
        setMuted(muted);
        seekTo(seekPosition);
        timeEndText.setText(durationText);
        this.showVideoLayout();
        prepared = true;
        resumePlayback();
    }

    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releasing first drops every pending handler task, including progress ticks and the
        // controller-hide message, before the error panel is shown; PlayState.ERROR is recorded
        // last.
        releasePlayer();
        this.showErrorLayout();
        playing = false;
        playState = VideoView.PlayState.ERROR;
    }

    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bar is rewound; playOrLoad then resumes if playing is still true, otherwise it runs
        // loadVideo again, repeating the network check.
        seekBar.setProgress(0);
        this.playOrLoad();
    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState videoStatus) {
    }

    @Override
    public void refreshPlayTime(long duration, float playPercentage) {
        if (PatchProxy.proxy(new Object[]{duration, Float.valueOf(playPercentage)}, this, changeQuickRedirect, false, 24319, new Class[]{long.class, float.class}, Void.TYPE).isSupported) {
            return;
        }
        // The (int) cast keeps only the low 32 bits of the long, so a value above
        // Integer.MAX_VALUE wraps before DateUtils.formatTime sees it.
        timeText.setText(DateUtils.formatTime((long) (int) duration));
    }

    @Override
    public void dismissCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Either listener may be unset; the cover listener is told first, then the player
        // listener.
        if (coverListener != null) {
            coverListener.onCoverDismiss();
        }
        if (playerListener != null) {
            playerListener.onPlayerEvent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (tracking)
            tracking = false;
    }

    /**
     * Each of showErrorLayout, show4GLayout and showVideoLayout makes exactly one of video_layout,
     * use4gLayout and errorLayout visible and the other two GONE.
     */
    private void showErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.video_layout).setVisibility(View.GONE);
        use4gLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public final void trackPlayStart() {
        if (PatchProxy.proxy(new Object[]{1}, this, changeQuickRedirect, false, 24331, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        videoView.getVideoManager().setCurrentAspectRatio(1);
    }

    public final void setControlsHidden(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 24332, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        controlsHidden = hidden;
        // INVISIBLE rather than GONE keeps the space these views take, so the rest of the
        // controller bar does not shift when they are hidden.
        if (hidden) {
            fullScreenIcon.setVisibility(View.INVISIBLE);
            fullScreenText.setVisibility(View.INVISIBLE);
            muteIcon.setVisibility(View.INVISIBLE);
            muteText.setVisibility(View.INVISIBLE);
        } else {
            fullScreenIcon.setVisibility(View.VISIBLE);
            fullScreenText.setVisibility(View.VISIBLE);
            muteIcon.setVisibility(View.VISIBLE);
            muteText.setVisibility(View.VISIBLE);
        }
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After this, callbackRef.get() returns null even though the WeakReference object itself
        // remains.
        releasePlayer();
        if (callbackRef != null)
            callbackRef.clear();
    }

    public final void loadVideo(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 24334, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is stored before the network check, so when the prompt is shown a later
        // playOrLoad or loadVideo can still use it. Example: on mobile data with canUse4G false,
        // only show4GLayout runs; on Wi-Fi canUse4G is never consulted.
        videoPath = path;
        if (isWifi()) {
            startPlayback();
            return;
        }
        if (canUse4G) {
            startPlayback();
            return;
        }
        show4GLayout();

    }

    public final void playOrLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resume only when a path exists and playing is still set, as after pausePlayback; after
        // stopPlayback, releasePlayer or onError playing is false, so the path is loaded again
        // through loadVideo.
        if ((!TextUtils.isEmpty(videoPath)) && playing) {
            resumePlayback();
            return;
        }
        loadVideo(videoPath);
    }

    public final void seekTo(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24336, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the player check, so a seek made while no player exists is kept and
        // replayed by onPrepared.
        this.seekPosition = position;
        if (this.player != null) {
            this.player.seekTo(position);
        }
    }

    public final int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24337, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 0 when there is no player; the long position is truncated to int.
        return this.player != null ? (int) this.player.getCurrentPosition() : 0;
    }

    public final int stopPlayback() {
        int time = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24338, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The position is read before the rewind to 0 and the release below, so the caller gets
        // where playback stopped; without a player it returns 0.
        playing = false;
        if (this.player != null) {
            time = (int) this.player.getCurrentPosition();
        }
        // This inner check has its own patch id, so a patch can replace only the
        // rewind-and-release steps while the layout hiding and state change below still run.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24325, new Class[0], Void.TYPE).isSupported && videoView != null) {
            tracking = true;
            seekBar.setProgress(0);
            if (player != null) {
                player.seekTo(0);
                player.pauseVideo();
            }
            releasePlayer();
        }
        // Only the video panel is hidden; neither the prompt nor the error panel is shown.
        findViewById(R.id.video_layout).setVisibility(View.GONE);
        if (this.controlListener != null) {
            int state = VideoView.PlayState.STOPPED;
        }
        playState = VideoView.PlayState.STOPPED;
        notifyStopped();
        return time;
    }

    public final void pausePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A no-op unless a path is set and the player reports playing, so pausing twice notifies
        // the state listener only once. playing stays true, which makes isPaused true and lets
        // playOrLoad resume rather than reload.
        if (!TextUtils.isEmpty(videoPath) && player != null && player.isPlaying()) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24328, new Class[0], Void.TYPE).isSupported) {
                playIcon.setImageResource(R.drawable.shop_video_play);
                handler.removeCallbacks(progressRunnable);
                handler.removeCallbacks(hideRunnable);
                if (player != null) {
                    player.pauseVideo();
                }
                playState = VideoView.PlayState.PAUSED;
            }

            if (this.controlListener != null) {
                int state = VideoView.PlayState.PAUSED;
            }
            playState = VideoView.PlayState.PAUSED;
            notifyStopped();
        }
    }

    /** Tells the state listener that the tagged item stopped or paused. */
    private void notifyStopped() {
        if (stateListener != null && getTag() instanceof VideoItem) {
            stateListener.onVideoStop((VideoItem) getTag());
        }
    }

    public final void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playing = false;
        // A null token removes every pending runnable and message on this handler, including a
        // scheduled controller hide, so a visible bar stays up.
        this.handler.removeCallbacksAndMessages((Object) null);
        if (this.player != null) {
            this.player.onRelease(false);
        }
    }

    public final boolean isPlayerPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24341, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.player != null ? this.player.isPlaying() : false;
    }

    public final boolean isPaused() {
        // True only after pausePlayback and until resumePlayback sets PLAYING or stopPlayback,
        // releasePlayer or onError clears playing.
        return playing && playState == VideoView.PlayState.PAUSED;
    }

    private void show4GLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.video_layout).setVisibility(View.GONE);
        use4gLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    void showVideoLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
        use4gLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    public final void setCallback(VideoCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 24345, new Class[]{VideoCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the previous reference without clearing it; only release clears the current
        // one.
        this.callbackRef = new WeakReference<>(callback);
    }

    public final void setMuted(boolean mute) {
        if (PatchProxy.proxy(new Object[]{mute ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 24346, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.muted = mute;
        // The flag and icon update even without a player, so onPrepared reapplies the choice;
        // volume is 0 when muted and 1 otherwise.
        muteIcon.setImageResource(mute ? R.drawable.shop_video_mute : R.drawable.shop_video_volume);
        if (player != null) {
            player.setVolume(mute ? 0.0F : 1.0F);
        }
    }

    private boolean isWifi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24347, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.equals accepts null, so a null network type counts as not Wi-Fi; the match
        // against "WIFI" is exact and case-sensitive.
        return TextUtils.equals(NetworkUtils.getNetworkType(this.getContext()), "WIFI");
    }

    public interface ControlListener {
    }

    public static final class PlayState {
        public static final int IDLE = 1;
        public static final int PLAYING = 2;
        public static final int PAUSED = 3;
        public static final int STOPPED = 4;
        public static final int ERROR = 5;
        public static final int PREPARING = 6;
        private static final int[] STATES;

        protected PlayState() {
        }

        static {
            STATES = new int[]{IDLE, PLAYING, PAUSED, STOPPED, ERROR, PREPARING};
        }
    }

}
