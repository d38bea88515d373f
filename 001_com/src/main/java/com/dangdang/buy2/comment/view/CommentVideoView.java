/*
 * Wraps a DDVideoView in a FrameLayout that plays a comment's video and draws its own time labels,
 * two seek bars, a progress bar, a play icon and an error layout. The video manager reports back
 * through the DDVideoCallback methods here: onPrepared sizes the bars and starts playback, onError
 * releases the player and shows the error layout, and onCompletion either loops or stops.
 * startPlayback and pausePlayback own the handler tasks, while started and playerState decide
 * whether safeResume, isPaused and window reattachment restart play. play hands the manager the
 * videoPath that setComment stored, so the comment is set first.
 */
package com.dangdang.buy2.comment.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.discovery.biz.richdiscovery.request.RecordingVideoRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.DateUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class CommentVideoView extends FrameLayout implements DDVideoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView currentTimeText;
    EasyTextView easyTextView;
    long duration;
    String durationText;
    CommentItemModel comment;
    GestureDetector gestureDetector;
    /**
     * Last state written by startPlayback, pausePlayback, pause, onCompletion or onError; isPaused
     * reads it together with started.
     */
    PlayerState playerState;
    private FlexboxLayout controlLayout;
    private TextView endTimeText;
    private WeakReference<VideoPlayerController> weakRef;
    private ImageView coverImage;
    private ImageView playImage;
    private FrameLayout errorLayout;
    private EasyTextView reloadText;
    private DDVideoView videoView;
    private ProgressBar progressBar;
    SeekBar videoSeekBar, seekBar;
    VideoManager videoController;
    /**
     * Set by startSeeking and cleared in onStopTrackingTouch; while true, onPrepared only marks
     * the view prepared and leaves the bars and playback alone.
     */
    volatile boolean seeking;
    TapCallback callback;
    /**
     * Becomes true in startPlayback and false again in onError; safeResume and isPaused act only
     * while it is true.
     */
    boolean started = false;
    /**
     * Handler on the thread that builds the view; progressTask and timeoutTask are posted to it
     * and removed from it.
     */
    Handler handler = new Handler();
    Runnable progressTask = new VideoProgressUpdater(this);
    /**
     * Filled only from a non-empty itemAvatar in setComment; safeResume and pause do nothing while
     * it is empty.
     */
    private String videoPath = null;
    private boolean startPending = false;
    /**
     * Cleared by play; while true, pause leaves playback running.
     */
    private boolean pauseLocked = false;
    private boolean playRequested = false;
    private int controlHeight = 0;
    private boolean prepared;
    private boolean locked = false;
    private int errorCount = 0;
    AlertDialog dialog = null;
    boolean reloadRequired = false;
    private boolean autoHide = true;
    /**
     * Defaults to true, so onCompletion rewinds and restarts unless this is changed.
     */
    private boolean looping = true;
    private StateListener stateListener;
    private Runnable timeoutTask = new VideoControlsHider(this);

    // marks the view as seeking
    static boolean startSeeking(CommentVideoView view) {
        // Returns true in every case.
        view.seeking = true;
        return true;
    }

    /**
     * Each constructor ends in initialize, which binds clickListener; Java runs field initializers
     * such as clickListener before the constructor body, so it is already set by then.
     */
    public CommentVideoView(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public CommentVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CommentVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    public void onPrepared(Long duration) {
        // Each PatchProxy check in this class lets an installed Robust patch replace the method;
        // when it reports isSupported, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 11228, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        // A prepare that arrives mid-seek only flags readiness, keeping the bars' current max and
        // not restarting playback.
        if (seeking) {
            prepared = true;
            return;
        }
        this.duration = duration;
        // The same duration becomes the max of the video seek bar, the thin seek bar and the
        // progress bar, passed to int through its string form, so 65000 gives a max of 65000.
        videoSeekBar.setMax(Integer.parseInt(String.valueOf(duration)));
        seekBar.setMax(Integer.parseInt(String.valueOf(duration)));
        progressBar.setMax(Integer.parseInt(String.valueOf(duration)));
        durationText = DateUtils.formatTime(duration.longValue());
        // The current-time label restarts at 00:00 while the end label shows the formatted
        // duration.
        currentTimeText.setText("00:00");
        endTimeText.setText(durationText);
        showError(false);
        prepared = true;
        startPlayback();
    }

    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releasing first removes the progress and hide tasks; clearing started keeps safeResume
        // and isPaused from restarting a failed player.
        releasePlayer();
        showError(true);
        started = false;
        playerState = PlayerState.ERROR;
    }

    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (looping) {
            // Both seek bars go back to 0, and safeResume restarts only if a path is set and
            // started is still true.
            seekBar.setProgress(0);
            videoSeekBar.setProgress(0);
            safeResume();
        } else {
            // Without looping, playback pauses and the stored state is PAUSE, yet the listener
            // receives STOP rather than PAUSE.
            pausePlayback();
            playerState = PlayerState.PAUSE;
            if (stateListener != null) {
                stateListener.onStateChanged(PlayerState.STOP);
            }
        }
    }

    @Override
    public void refreshPlayTime(long vedioTime, float percent) {
        if (PatchProxy.proxy(new Object[]{new Long(vedioTime), new Float(percent)}, this, changeQuickRedirect, false, 11231, new Class[]{Long.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position is cut to int before formatting and the percent is truncated, so 42.9 sets
        // progress 42.
        currentTimeText.setText(DateUtils.formatTime((long) (int) vedioTime));
        progressBar.setProgress((int) percent);
    }

    @Override
    public void dismissCover() {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clears the flag startSeeking set, so a later onPrepared updates the bars and starts
        // playback again.
        if (seeking) {
            seeking = false;
        }
    }

    /**
     * Turns confirmed single taps and double taps from the GestureDetector into TapCallback calls;
     * both handlers return false and do nothing when no listener was given.
     */
    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TapCallback listener;

        public TapGestureListener(TapCallback listener) {
            this.listener = listener;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent ev) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11272, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (listener != null) {
                listener.onDoubleTap2();
            }
            return false;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent ev) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11273, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (listener != null) {
                listener.onSingleTap();
            }
            return false;
        }
    }

    private void initialize(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11232, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.comment_video_view, this, true);
        // Height of the control row in pixels, e.g. 44 dp becomes 132 px at density 3.
        controlHeight = DensityUtils.dpToPx(getContext(), 44.0F);
        // findViews must run before bindListeners, because the listeners are attached to the views
        // and the video manager that findViews looks up.
        findViews();
        bindListeners();
    }

    View.OnClickListener clickListener = new VideoPlayClickListener(this);
    private View.OnClickListener dialogClickListener = new VideoNetworkDialogClickListener(this);

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reloadText.setOnClickListener(clickListener);

        // Both seek bars share the video manager's own change listener, so dragging either one is
        // reported to the manager.
        if (videoController != null) {
            videoSeekBar.setOnSeekBarChangeListener(videoController.getOnSeekBarChangeListener());
            seekBar.setOnSeekBarChangeListener(videoController.getOnSeekBarChangeListener());
        }
        // The play icon, the reload text and the error layout all route clicks to the same
        // clickListener.
        playImage.setOnClickListener(clickListener);
        findViewById(R.id.fl_video_error).setOnClickListener(clickListener);
        // Touches on the background layout reach VideoTouchListener; taps are meant to be read by
        // the gesture detector and delivered through TapGestureListener to
        // VideoPlaybackCallbackAdapter.
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener(new VideoPlaybackCallbackAdapter(this)));
        View bgLayout = findViewById(R.id.window_bg_layout);
        bgLayout.setLongClickable(true);
        bgLayout.setOnTouchListener(new VideoTouchListener(this));
    }

    public final void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoController != null) {
            // The path stored by setComment is handed over before starting; if setComment never
            // stored one, it is null here.
            videoController.setVideoPath(videoPath, 1);
        }
        // Both flags are cleared so a later pause is not blocked by an earlier lock.
        startPending = false;
        pauseLocked = false;
        startPlayback();
        playRequested = true;
        // Playback started through play is muted; the listener hears PLAYING once from
        // startPlayback and once more just below.
        setMuted(true);
        if (stateListener != null) {
            stateListener.onStateChanged(PlayerState.PLAYING);
        }
        // silent comment-details request for the played comment
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11260, new Class[0], Void.TYPE).isSupported && comment != null) {
            // The request carries the comment's tagline, shows no loading view or toast and passes
            // a null callback, so its result is not read here.
            RecordingVideoRequest request = new RecordingVideoRequest(getContext(), comment.tagline, "comment_details");
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(null);
        }
    }

    private void showError(boolean error) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(error ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11236, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches hide the cover image layout; only the video layout and the error layout
        // swap visibility.
        if (error) {
            findViewById(R.id.video_img_layout).setVisibility(View.GONE);
            findViewById(R.id.video_layout).setVisibility(View.GONE);
            errorLayout.setVisibility(VISIBLE);
        } else {
            findViewById(R.id.video_img_layout).setVisibility(View.GONE);
            findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
            errorLayout.setVisibility(GONE);
        }
    }

    private void startPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pending progress and hide tasks are removed first, so repeated starts leave a single
        // progress task, posted once after 100 ms.
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(timeoutTask);
        errorLayout.setVisibility(View.GONE);
        findViewById(R.id.video_img_layout).setVisibility(View.GONE);
        findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
        handler.postDelayed(progressTask, 100L);
        if (videoController != null) {
            videoController.start();
        }
        // started and PLAYING are set even when there is no manager to start.
        started = true;
        playerState = PlayerState.PLAYING;
        if (stateListener != null) {
            stateListener.onStateChanged(PlayerState.PLAYING);
        }
        if (comment != null) {
            // Each start logs an event carrying the comment's category name, but only when a
            // comment has been set.
            AppLogger.logEvent(this.getContext(), 1939, 7133, "", "", 0,
                    comment.buildCategoryName());
        }
    }

    private void pausePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing both tasks stops progress updates while paused; unlike pause, this sends
        // nothing to the state listener.
        errorLayout.setVisibility(View.GONE);
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(timeoutTask);
        if (videoController != null) {
            videoController.pauseVideo();
        }
        playerState = PlayerState.PAUSE;
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBackgroundColor(Color.BLACK);
        videoView = (DDVideoView) findViewById(R.id.dd_comment_video);
        videoController = videoView.getVideoManager();
        videoController.setmIDDVideoCallback(CommentVideoView.this);
        currentTimeText = (TextView) findViewById(R.id.tv_video_time);
        endTimeText = (TextView) findViewById(R.id.tv_video_time_end);
        videoSeekBar = (SeekBar) findViewById(R.id.seek_video);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        errorLayout = (FrameLayout) findViewById(R.id.fl_video_error);
        reloadText = (EasyTextView) findViewById(R.id.etv_reload);
        controlLayout = (FlexboxLayout) findViewById(R.id.flex_control);
        coverImage = (ImageView) findViewById(R.id.video_img);
        progressBar = (ProgressBar) findViewById(R.id.window_progress);
        playImage = (ImageView) findViewById(R.id.video_img_play);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 11243, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Both orientations keep the controls at the bottom and the video at full height; only the
        // error layout changes, 230 dp tall in portrait and full height otherwise.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((LayoutParams) controlLayout.getLayoutParams()).gravity = Gravity.BOTTOM;
            ((LayoutParams) errorLayout.getLayoutParams()).height = DensityUtils.dpToPx(getContext(), 230.0F);
            ((LayoutParams) videoView.getLayoutParams()).height = LayoutParams.MATCH_PARENT;
        } else {
            ((LayoutParams) controlLayout.getLayoutParams()).gravity = Gravity.BOTTOM;
            ((LayoutParams) errorLayout.getLayoutParams()).height = LayoutParams.MATCH_PARENT;
            ((LayoutParams) videoView.getLayoutParams()).height = LayoutParams.MATCH_PARENT;
        }
    }

    public final void safeResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restarts only after a successful start with a non-empty path, so a view that failed or
        // was never played stays still.
        if (!TextUtils.isEmpty(videoPath) && started) {
            startPlayback();
        }
    }

    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pausing happens only with no pause lock, a non-empty path and a manager that reports
        // playing; the state listener then hears PAUSE.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 11249, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported
                && !pauseLocked && !TextUtils.isEmpty(videoPath) && videoController != null && videoController.isPlaying()) {
            pausePlayback();
            if (stateListener != null) {
                stateListener.onStateChanged(PlayerState.PAUSE);
            }
            playerState = PlayerState.PAUSE;
        }
    }

    public final void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    final void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tasks are removed before release so no progress update runs against a released player.
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(timeoutTask);
        if (videoController != null) {
            videoController.onRelease(false);
        }
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Beyond releasePlayer, this also drops the cover drawable and clears the weak controller
        // reference.
        releasePlayer();
        if (coverImage != null) {
            coverImage.setImageDrawable(null);
        }
        if (weakRef != null) {
            weakRef.clear();
        }
    }

    public final boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11251, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Asks the manager directly, so the answer can differ from playerState; with no manager it
        // is false.
        return this.videoController != null ? this.videoController.isPlaying() : false;
    }

    public final boolean isPaused() {
        boolean z = false;
        // True only when playback started and was then paused; onError clears started, so an
        // errored view does not count as paused.
        if (started && playerState == PlayerState.PAUSE) {
            z = true;
        }
        return z;
    }

    public final void setMuted(boolean muted) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(muted ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11252, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (videoController != null) {
            videoController.setVolume(muted ? 0.0F : 1.0F);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Playback is paused when the view leaves the window, and a showing dialog is dismissed
        // and dropped so it does not outlive the window.
        if (videoView != null && isPlaying()) {
            pause();
        }
        super.onDetachedFromWindow();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = null;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // A view paused on detach reports isPaused and resumes here through safeResume.
        if (this.videoView != null && isPaused()) {
            safeResume();
        }
    }

    public final void switchControls(boolean showThumb) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(showThumb ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11256, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true shows only the thin seek bar and hides the control row, false does the reverse;
        // INVISIBLE keeps the space laid out.
        if (showThumb) {
            controlLayout.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            return;
        }
        controlLayout.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
    }

    public final void setControlsShown(boolean shown) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(shown ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11257, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows or hides the control row together with the cover image layout, keeping their space
        // in both cases.
        controlLayout.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.video_img_layout).setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    public final void setCallback(TapCallback callback) {
        this.callback = callback;
    }

    public final void setComment(final CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 11258, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }

        this.comment = comment;
        // The comment field is replaced even for null, but a null comment or an empty itemAvatar
        // leaves the previous videoPath in place.
        if (comment != null) {
            String path = comment.itemAvatar;
            if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 11245, new Class[]{String.class}, Void.TYPE).isSupported
                    && !TextUtils.isEmpty(path)) {
                this.videoPath = path;
            }
        }
    }

    public final CommentItemModel getComment() {
        return this.comment;
    }

    public final void playIcon(boolean playing) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(playing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11259, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true shows the stop drawable, false the play drawable.
        playImage.setImageResource(playing ? R.drawable.rich_stop : R.drawable.rich_play);
    }

    public final void seekToStart() {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(0)}, this, changeQuickRedirect, false, 11261, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (videoController != null) {
            // Rewinds to position 0; with no manager nothing happens.
            videoController.seekTo(0);
        }
    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState status) {
    }

    public interface TapCallback {
        void onDoubleTap2();

        void onSingleTap();
    }

    /**
     * STOP is only passed to the state listener by onCompletion; the stored playerState moves
     * between PLAYING, PAUSE and ERROR.
     */
    public enum PlayerState {
        NONE,
        PLAYING,
        PAUSE,
        STOP,
        ERROR,
        READY;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public interface StateListener {
        void onStateChanged(PlayerState playerState);
    }
}
