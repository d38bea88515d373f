/*
 * Plays a product video inside a FrameLayout: setup inflates the layout, finds the views, takes
 * the VideoManager from the embedded DDVideoView and registers this view for its callbacks. A
 * caller stores the path with setVideoPath and starts with play. The player then reports
 * onPrepared (which starts playback), refreshPlayTime ticks, onCompletion and onError, and each of
 * these switches the cover, video, error and control layers. A self-reposting ProgressUpdater on
 * handler refreshes the seek bar and time text every 100 ms, and a separate ControlsHandler hides
 * the controls 4 s after the last showControls. Full screen and the draggable small window go
 * through a weakly held VideoPlayerController, and paused, pendingResume and fullScreenFromWindow
 * record which mode is showing, while helper listener and runnable classes take this view as owner
 * and work on its package-private fields.
 */
package com.dangdang.business.product.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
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
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DateUtils;
import com.dangdang.utils.NetworkUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * description:详情页播放视频
 */
public class ProductDetailVideoView extends FrameLayout implements DDVideoCallback {
    /**
     * Robust hot-patch hook: every method first calls PatchProxy with this field and its own
     * index. When the proxy reports the call as supported, the method returns at once and skips
     * its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Controller that performs enterFullScreen, exitFullScreen and closeWindow. It is held weakly,
     * so each use checks both the reference and get() for null and skips the mode change when
     * either is missing.
     */
    WeakReference<VideoPlayerController> magicProductRef;
    /**
     * Holds one of the PlayState ints. refreshPlayTime treats PAUSED as the cue to restart the
     * progress loop, and toggleFullScreen restarts that loop only for PLAYING.
     */
    int playState;
    /**
     * 时长文字视图
     */
    private TextView videoLengthText;
    private StateListener stateListener;
    View controllerLayout;
    Context context;
    private View maskView;
    long duration;
    String durationText;
    public VideoCallback callback;
    private ImageView coverImage;
    /**
     * 窗口模式下退出按钮
     */
    private ImageView exitButton;
    /**
     * 全屏模式下关闭按钮
     */
    private ImageView closeFullScreenButton;
    /**
     * 全屏模式下静音按钮
     */
    private ImageView muteButton;
    /**
     * 窗口模式下静音按钮
     */
    private ImageView windowMuteButton;
    private EasyTextView closeText;
    private DDVideoView videoView;
    private FlexboxLayout controlLayout;
    EasyTextView playIcon;
    TextView currentTimeText;
    private TextView endTimeText;
    SeekBar seekBar;
    EasyTextView fullScreenIcon;
    private FrameLayout errorLayout;
    private EasyTextView reloadButton;
    private ProgressBar progressBar;
    VideoManager player;
    /**
     * Set by onPrepared and cleared by reset; refreshPlayTime drops every tick until it is set.
     */
    boolean prepared;
    /**
     * Raised by resetPlayback and by ProgressUpdater at the end of the bar, and cleared in
     * onStopTrackingTouch. While it is raised, onPrepared only marks prepared; it neither reloads
     * the times nor starts playback.
     */
    volatile boolean seeking;
    /**
     * Set by startPlayback. pausePlayback leaves it set so resume can restart, while reset,
     * onError and the full completion path clear it.
     */
    boolean playing = false;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the view; progressUpdater and seekResetTask run on it.
     */
    Handler handler = new Handler();
    /**
     * Written only by setVideoPath, which keeps the first non-empty value.
     */
    private String videoPath = null;
    /**
     * Serves as the full-screen flag: toggleFullScreen and switchWindowToFullScreen set it on
     * entering full screen, and toggleFullScreen clears it on leaving.
     */
    boolean paused = false;
    /**
     * True while the small window (window_bg_layout) is showing after a window-started full screen
     * ends. switchWindowToFullScreen acts only while it is set, and onCompletion then closes the
     * window.
     */
    boolean pendingResume = false;
    boolean muted = false;
    // 从小窗切换到全屏
    boolean fullScreenFromWindow = false;
    // 小窗拖动后的上边距
    int windowTopMargin = 0;

    // 拖动小窗,上边距不小于 minTopMargin
    void moveWindowBy(int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{dx, dy}, this, patchRedirect, false, 2231, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on the parent handing out MarginLayoutParams. Left is not bounded, but
        // top is clamped to minTopMargin (44 dp from setup): at density 3, getTop() 200 and dy
        // -100 give max(100, 132) = 132.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = getLeft() + dx;
        layoutParams.topMargin = Math.max(getTop() + dy, minTopMargin);
        windowTopMargin = layoutParams.topMargin;
        setLayoutParams(layoutParams);
    }

    /**
     * Flips between inline and full screen, with paused as the mode flag. When paused is clear, it
     * hides the small window, asks the controller to enter full screen and shows the exit icon.
     * When paused is set, it asks the controller to exit, going either back to the small window or
     * back inline.
     */
    void toggleFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A blocked context leaves every flag and icon as it was.
        if (context != null && StringUtils.isFullScreenBlocked(context)) {
            return;
        }
        if (!paused) {
            if (magicProductRef != null && magicProductRef.get() != null) {
                findViewById(R.id.window_bg_layout).setVisibility(GONE);
                // With full screen disabled the controller is not asked, but the icon and paused
                // still switch, so the next call takes the exit branch.
                if (!fullScreenDisabled) {
                    magicProductRef.get().enterFullScreen();
                }
            }
            fullScreenIcon.setIconText(getResources().getString(R.string.icon_font_61a));
            paused = true;
            fullScreenFromWindow = false;
            return;
        }
        if (magicProductRef != null && magicProductRef.get() != null) {
            // Coming back from a window-started full screen returns to the small window. Otherwise,
            // if inline playback is running, the 100 ms progress loop restarts.
            if (fullScreenFromWindow) {
                pendingResume = true;
                findViewById(R.id.window_bg_layout).setVisibility(VISIBLE);
            } else {
                pendingResume = false;
                if (playState == PlayState.PLAYING) {
                    playIcon.setIconText(getResources().getString(R.string.icon_font_61c));
                    handler.removeCallbacks(progressUpdater);
                    handler.postDelayed(progressUpdater, 100L);
                }
                findViewById(R.id.window_bg_layout).setVisibility(GONE);
            }
            magicProductRef.get().exitFullScreen();
        }
        fullScreenIcon.setIconText(getResources().getString(R.string.icon_font_618));
        fullScreenFromWindow = false;
        paused = false;
    }

    boolean isWifiConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2238, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.equals is null-safe, so an unknown network type yields false; the match is on
        // the exact string WIFI.
        if (TextUtils.equals(NetworkUtils.getNetworkType(getContext()), "WIFI")) {
            return true;
        }
        return false;
    }

    /**
     * Reads the persisted KEY_MAGIC_CAN_USE_4G flag rather than the live network state.
     */
    boolean canUseMobileNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2239, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return KvStore.getCommonBoolean("KEY_MAGIC_CAN_USE_4G");
    }

    /**
     * Acts only while the small window is showing (pendingResume). fullScreenFromWindow makes the
     * next toggleFullScreen reopen the window instead of returning inline, and paused marks full
     * screen as active.
     */
    void switchWindowToFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pendingResume && magicProductRef != null && magicProductRef.get() != null) {
            fullScreenFromWindow = true;
            paused = true;
            pendingResume = false;
            findViewById(R.id.window_bg_layout).setVisibility(GONE);
            magicProductRef.get().enterFullScreen();
        }
    }

    // 松手后小窗贴靠到屏幕左边或右边
    void snapWindowToEdge() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Compares the window's centre with the screen's centre, using layoutParams.width as a
        // pixel width. On a 1080 px screen, a 400 px window at left 300 has centre 500 < 540 and
        // snaps to 0. At left 400 its centre is 600, so it goes to 1080 - 400 = 680.
        if (layoutParams.leftMargin + layoutParams.width / 2 < widthPixels / 2) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = widthPixels - layoutParams.width;
        }
        setLayoutParams(layoutParams);
    }

    public ProductDetailVideoView(@NonNull Context context) {
        super(context);
        setup(context);
    }

    /**
     * Only this constructor reads the mute attribute of the MagicVideoView styleable; the other
     * two leave muted false. The TypedArray is recycled before setup runs.
     */
    public ProductDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MagicVideoView);
        muted = typedArray.getBoolean(R.styleable.MagicVideoView_mute, false);
        typedArray.recycle();
        setup(context);
    }

    public ProductDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Applies the stored mute state first. While seeking (after a rewind) it only records
     * readiness; otherwise it loads the duration into both bars and the time labels, hides the
     * error layer and starts playback.
     */
    @Override
    public void onPrepared(Long duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, patchRedirect, false, 2198, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        setMuted(muted);
        Log.e("DDVideoPlayService", "onPrepared " + seeking);
        if (seeking) {
            //只设置状态
            prepared = true;
            return;
        }
        this.duration = duration;
        // The Long passes through its decimal string, so a duration above Integer.MAX_VALUE makes
        // parseInt throw NumberFormatException.
        seekBar.setMax(Integer.parseInt(String.valueOf(duration)));
        progressBar.setMax(Integer.parseInt(String.valueOf(duration)));
        durationText = DateUtils.formatTime(duration);
        currentTimeText.setText("00:00");
        endTimeText.setText(durationText);
        setErrorVisible(false);
        prepared = true;
        startPlayback();
    }

    /**
     * Releases the player, shows the error layer and marks ERROR. playing is cleared, so resume
     * will not restart.
     */
    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        releasePlayer();
        setErrorVisible(true);
        playing = false;
        playState = PlayState.ERROR;
        if (stateListener != null) {
            int state = PlayState.ERROR;
        }
    }

    /**
     * Takes whole seconds. Below 3600 it prints zero-padded mm:ss, e.g. 75 gives 01:15; from 3600
     * on the hours are unpadded, e.g. 3725 gives 1:02:05.
     */
    public final void setLengthText(int duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, patchRedirect, false, 2200, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String durationText = "";
        if (duration < 3600) {
            durationText = String.format("%1$02d:%2$02d", duration / 60, duration % 60);
        } else {
            durationText = String.format("%1$d:%2$02d:%3$02d", duration / 3600, (duration % 3600) / 60, duration % 60);
        }

        videoLengthText.setText(durationText);
    }

    /**
     * With completionHandled set, it rewinds and pauses through resetPlayback and swaps the video
     * layer for the cover and play buttons. It then leaves full screen or closes the small window
     * through the controller. Otherwise it only pauses, and either way playState ends as PAUSED.
     */
    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (completionHandled) {
            resetPlayback();
            playing = false;
            findViewById(R.id.video_layout).setVisibility(GONE);
            findViewById(R.id.video_img_layout).setVisibility(VISIBLE);
            findViewById(R.id.video_img_progress).setVisibility(GONE);
            findViewById(R.id.video_img_play).setVisibility(VISIBLE);
            findViewById(R.id.ll_video_play).setVisibility(VISIBLE);
            // Full screen is handled first. This branch also clears pendingResume, so the window
            // branch below does not close the window as well.
            if (paused) {
                if (magicProductRef != null && magicProductRef.get() != null) {
                    pendingResume = false;
                    paused = false;
                    magicProductRef.get().exitFullScreen();
                }
            }
            if (pendingResume) {
                if (magicProductRef != null && magicProductRef.get() != null) {
                    paused = false;
                    pendingResume = false;
                    magicProductRef.get().closeWindow();
                }
            }
        } else {
            pausePlayback();
        }
        // Because the state is PAUSED, any later refreshPlayTime tick switches the icon back and
        // restarts the progress loop.
        playState = PlayState.PAUSED;
        if (stateListener != null) {
            int state = PlayState.STOPPED;
        }
    }

    /**
     * Per-tick player callback. Ticks before prepare are dropped. A tick that arrives in PAUSED
     * counts as playback resuming: the play icon and the 100 ms ProgressUpdater loop come back and
     * the state becomes PLAYING.
     */
    @Override
    public void refreshPlayTime(long time, float max) {
        if (PatchProxy.proxy(new Object[]{new Long(time), new Float(max)}, this, patchRedirect, false, 2202, new Class[]{Long.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!prepared) {
            return;
        }
        if (playState == PlayState.PAUSED) {
            playIcon.setIconText(getResources().getString(R.string.icon_font_61c));
            handler.postDelayed(progressUpdater, 100);
            playState = PlayState.PLAYING;
        }
        // Only while max is below 500 is the cover swapped for the video layer; later ticks leave
        // visibility alone and just update the time and the window progress.
        if (max < 500) {
            findViewById(R.id.video_img_layout).setVisibility(GONE);
            findViewById(R.id.video_layout).setVisibility(VISIBLE);
        }
        currentTimeText.setText(DateUtils.formatTime((int) time));
        progressBar.setProgress((int) max);
    }

    /**
     * Ends the seeking state raised by resetPlayback or ProgressUpdater, so the next onPrepared
     * runs its full setup again.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seeking) {
            seeking = false;
        }
    }

    /**
     * A single instance, so removeCallbacks in startPlayback, pausePlayback, releasePlayer and
     * toggleFullScreen cancels exactly the posts ProgressUpdater makes of itself.
     */
    Runnable progressUpdater = new ProgressUpdater(this);

    /**
     * Runs from each constructor, and field initializers have already run, so handler, listeners
     * and runnables exist here. The layout must be inflated before initViews looks up views.
     * initViews must set player and the buttons before bindListeners attaches to them.
     */
    private void setup(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 2203, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.magic_product_video_play, this, true);
        minTopMargin = DensityUtils.dpToPx(getContext(), 44);
        initViews();
        bindListeners();
        getViewTreeObserver().addOnGlobalLayoutListener(new VideoParentLayoutListener(this, context));
    }

    /**
     * Posted 300 ms after resetPlayback; startPlayback, pausePlayback and releasePlayer cancel it.
     */
    private Runnable seekResetTask = new VideoHideRunnable(this);

    /**
     * Every button shares clickListener. The seek bar takes the player's own change listener, and
     * the small-window background gets the drag listener.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reloadButton.setOnClickListener(clickListener);
        closeText.setOnClickListener(clickListener);
        playIcon.setOnClickListener(clickListener);
        if (player != null) {
            seekBar.setOnSeekBarChangeListener(player.getOnSeekBarChangeListener());
        }
        fullScreenIcon.setOnClickListener(clickListener);
        exitButton.setOnClickListener(clickListener);
        muteButton.setOnClickListener(clickListener);
        windowMuteButton.setOnClickListener(clickListener);
        closeFullScreenButton.setOnClickListener(clickListener);
        videoView.setOnClickListener(clickListener);
        findViewById(R.id.video_img_play).setOnClickListener(clickListener);
        findViewById(R.id.fl_video_error).setOnClickListener(clickListener);
        findViewById(R.id.window_bg_layout).setOnTouchListener(touchListener);
    }


    /**
     * Chooses onCompletion's path: true rewinds fully back to the cover, false only pauses.
     */
    private boolean completionHandled = true;

    /**
     * seeking is raised before the rewind, so an onPrepared that arrives while it is up only marks
     * prepared. With no player, seeking stays raised and no reset task is posted.
     */
    private void resetPlayback() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        seeking = true;
        seekBar.setProgress(0);
        if (player != null) {
            player.seekTo(0);
            player.pauseVideo();
            handler.postDelayed(seekResetTask, 300);
        }
    }

    /**
     * When true, startPlayback shows video_img_progress.
     */
    private boolean showProgress = true;

    /**
     * Empty DDVideoCallback hooks: cover dismissal and status changes have no effect on this view.
     */
    @Override
    public void dismissCover() {

    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState status) {

    }

    private boolean unparented = false;


    /**
     * Gives the stored path to the manager, moves this view to the top of its parent, clears both
     * window flags and shows the enter icon, then starts playback. Muting is forced on afterwards,
     * which overrides the XML mute attribute on every play.
     */
    public final void play() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            player.setVideoPath(this.videoPath, 1);
        }
        addViewInParent();
        paused = false;
        pendingResume = false;
        fullScreenIcon.setIconText(getResources().getString(R.string.icon_font_618));
        startPlayback();
        muted = true;
        setMuted(muted);
        if (stateListener != null) {
            int state = PlayState.PLAYING;
        }
    }


    /**
     * Returns early when detached or when the parent is not a ViewGroup. Removing and re-adding to
     * the same parent puts this view last among its children, so it draws over earlier siblings.
     * addView without params keeps the existing layout params.
     */
    private void addViewInParent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2208, new Class[0], Void.TYPE).isSupported || getParent() == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        ViewUtils.removeFromParent(this);
        parent.addView(this);
    }

    /**
     * Both states hide the cover; only one of the error layer and the video layer is shown at a
     * time.
     */
    private void setErrorVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 2210, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            findViewById(R.id.video_img_layout).setVisibility(GONE);
            findViewById(R.id.video_layout).setVisibility(GONE);
            errorLayout.setVisibility(VISIBLE);
        } else {
            findViewById(R.id.video_img_layout).setVisibility(GONE);
            findViewById(R.id.video_layout).setVisibility(VISIBLE);
            errorLayout.setVisibility(GONE);
        }
    }

    /** While set, touches on the small window are consumed and do nothing. */
    boolean touchBlocked = false;

    /**
     * Shows the controls and the playing icon, runs one progress update at once (it keeps itself
     * going every 100 ms), then starts the player and marks PLAYING.
     */
    final void startPlayback() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Earlier posts are removed first because progressUpdater.run() below reposts itself; two
        // calls would otherwise run two 100 ms loops side by side.
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(seekResetTask);
        showControls();
        errorLayout.setVisibility(GONE);
        findViewById(R.id.video_img_play).setVisibility(GONE);
        findViewById(R.id.ll_video_play).setVisibility(GONE);
        if (showProgress) {
            findViewById(R.id.video_img_progress).setVisibility(VISIBLE);
        }
        playIcon.setIconText(getResources().getString(R.string.icon_font_61c));
        progressUpdater.run();
        if (player != null) {
            player.start();
        }
        playing = true;
        playState = PlayState.PLAYING;
        if (stateListener != null) {
            int state = PlayState.PLAYING;
        }
    }

    /**
     * Stops the progress loop and the seek-reset task and pauses the player. It leaves playing
     * set, which is what lets resume() restart later.
     */
    final void pausePlayback() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorLayout.setVisibility(GONE);
        playIcon.setIconText(getResources().getString(R.string.icon_font_61b));
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(seekResetTask);
        if (player != null) {
            player.pauseVideo();
        }
        playState = PlayState.PAUSED;
    }

    /**
     * Loads into coverImage, which initViews fills in, so this relies on setup having run.
     */
    public final void loadCoverImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 2216, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, url, coverImage);
    }

    /**
     * Instance initializers run before the constructor body, so this 0 is in place before setup
     * writes 44 dp and does not overwrite it.
     */
    int minTopMargin = 0;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2217, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        setBackgroundColor(Color.BLACK);

        exitButton = (ImageView) this.findViewById(R.id.exit);
        muteButton = (ImageView) this.findViewById(R.id.mute);
        windowMuteButton = (ImageView) this.findViewById(R.id.window_mute);
        closeFullScreenButton = (ImageView) this.findViewById(R.id.close_in_fullscreen);
        closeText = (EasyTextView) this.findViewById(R.id.etv_video_close);
        videoView = (DDVideoView) this.findViewById(R.id.dv_product);
        videoLengthText = (TextView) this.findViewById(R.id.tv_video_length);
        // The manager comes from the inflated DDVideoView and gets this view as its callback,
        // which is how onPrepared, refreshPlayTime, onCompletion and onError reach here.
        player = videoView.getVideoManager();
        player.setmIDDVideoCallback(this);
        playIcon = (EasyTextView) this.findViewById(R.id.iv_video_play);
        currentTimeText = (TextView) this.findViewById(R.id.tv_video_time);
        endTimeText = (TextView) this.findViewById(R.id.tv_video_time_end);
        seekBar = (SeekBar) this.findViewById(R.id.seek_video);
        fullScreenIcon = (EasyTextView) this.findViewById(R.id.iv_ful_screen);
        // INVISIBLE rather than GONE keeps the icon's space in the control row on tablets.
        if(StringUtils.isTablet(getContext())) {
            fullScreenIcon.setVisibility(INVISIBLE);
        }
        errorLayout = (FrameLayout) findViewById(R.id.fl_video_error);
        reloadButton = (EasyTextView) findViewById(R.id.etv_reload);
        controlLayout = (FlexboxLayout) findViewById(R.id.flex_control);
        coverImage = (ImageView) findViewById(R.id.video_img);
        progressBar = (ProgressBar) findViewById(R.id.window_progress);
        controllerLayout = findViewById(R.id.video_controller_layout);
        maskView = findViewById(R.id.v_video_mask_product);
        //对禁用全屏作控制
        if (fullScreenDisabled) {
            fullScreenIcon.setEnabled(false);
            fullScreenIcon.setAlpha(0.5f);
        } else {
            fullScreenIcon.setEnabled(true);
            fullScreenIcon.setAlpha(1f);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, patchRedirect, false, 2218, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Both orientations pin the controls to the bottom and let the video fill its height.
        // Portrait fixes the error layer at 230 dp and shows the enter icon; landscape lets the
        // error layer fill and shows the exit icon.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((FrameLayout.LayoutParams) controlLayout.getLayoutParams()).gravity = Gravity.BOTTOM;
            ((FrameLayout.LayoutParams) errorLayout.getLayoutParams()).height = DensityUtils.dpToPx(getContext(), 230);
            ((FrameLayout.LayoutParams) videoView.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
            fullScreenIcon.setIconText(getResources().getString(R.string.icon_font_618));
        } else {
            ((LayoutParams) controlLayout.getLayoutParams()).gravity = Gravity.BOTTOM;
            ((LayoutParams) errorLayout.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((LayoutParams) videoView.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
            fullScreenIcon.setIconText(getResources().getString(R.string.icon_font_61a));
        }
    }

    /**
     * Int constants stored in playState and compared by value.
     */
    public static final class PlayState {
        public static final int IDLE = 1;

        public static final int PREPARED = 2;

        public static final int PLAYING = 3;

        public static final int PAUSED = 4;

        public static final int STOPPED = 5;

        public static final int ERROR = 6;

        public static final int COMPLETED = 7;

        protected PlayState() {

        }
    }

    public interface VideoCallback {
        void onAction();
    }

    public interface StateListener {
    }

    /**
     * Only the first non-empty path is kept: after setVideoPath(a), setVideoPath(b) still leaves
     * a, while a path stored by an earlier null or empty call is replaced. reset does not clear
     * it.
     */
    public final void setVideoPath(String videoPath) {
        if (PatchProxy.proxy(new Object[]{videoPath}, this, patchRedirect, false, 2220, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(this.videoPath)) {
            this.videoPath = videoPath;
        }
    }

    /**
     * Restarts only when a path is stored and playing is still set. That holds after
     * pausePlayback, but not after reset, onError or the full completion path.
     */
    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(videoPath) && playing) {
            startPlayback();
        }
    }

    /**
     * Returns to the cover state. It restores full volume on the manager, rewinds through
     * resetPlayback, shows the cover and play buttons, and asks the controller to exit full screen
     * if it is still reachable. Then it clears both window flags and ends at STOPPED.
     */
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playing = false;
        prepared = false;
        if (videoView != null && videoView.getVideoManager() != null) {
            videoView.getVideoManager().setVolume(1.0f);
        }
        resetPlayback();
        findViewById(R.id.video_layout).setVisibility(GONE);
        findViewById(R.id.video_img_layout).setVisibility(VISIBLE);
        findViewById(R.id.video_img_play).setVisibility(VISIBLE);
        findViewById(R.id.ll_video_play).setVisibility(VISIBLE);
        findViewById(R.id.video_img_progress).setVisibility(GONE);
        if (magicProductRef != null && magicProductRef.get() != null) {
            findViewById(R.id.window_bg_layout).setVisibility(GONE);
            magicProductRef.get().exitFullScreen();
        }
        pendingResume = false;
        paused = false;
        if (stateListener != null) {
            int state = PlayState.STOPPED;
        }
        playState = PlayState.STOPPED;
    }

    /**
     * Cancels both handler tasks and releases the manager. Any Exception from release is
     * swallowed, so callers such as onError carry on.
     */
    final void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            handler.removeCallbacks(progressUpdater);
            handler.removeCallbacks(seekResetTask);
            if (player != null) {
                player.onRelease(true);
            }
        } catch (Exception e) {
            // 释放失败时忽略
        }
    }

    /**
     * Read by toggleFullScreen and initViews; only disableFullScreen sets it.
     */
    boolean fullScreenDisabled = false;//禁用全屏


    /**
     * One listener instance shared by every clickable view in bindListeners; it receives this view
     * as owner.
     */
    OnClickListener clickListener = new VideoControlClickListener(this);

    /**
     * Attached to window_bg_layout for dragging the small window.
     */
    private View.OnTouchListener touchListener = new VideoDragTouchListener(this);

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    private Runnable hideControlsTask = new VideoMessageRunnable(this);

    /**
     * Inner Handler on the constructing thread's looper. A message with what == 1 hides the
     * control layer; any other what is ignored.
     */
    public final class ControlsHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2251, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == 1) {
                ViewUtils.hideView(controllerLayout);
            }
        }
    }

    ControlsHandler controlsHandler = new ControlsHandler();

    /**
     * Restarts the auto-hide timer: it removes any pending hide task, shows the controls and posts
     * a new hide 4000 ms later, so each call pushes the hide back.
     */
    public final void showControls() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        controlsHandler.removeCallbacks(hideControlsTask);
        if (controllerLayout.getVisibility() != View.VISIBLE) {
            controllerLayout.setVisibility(View.VISIBLE);
        }
        controlsHandler.postDelayed(hideControlsTask, 4000);
    }


    /**
     * Updates both mute buttons and sets the manager's volume to 0 or 1. The parameter shadows the
     * field, so the stored muted value is not changed here.
     */
    public final void setMuted(boolean muted) {
        if (PatchProxy.proxy(new Object[]{muted ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 2235, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        muteButton.setImageResource(muted ? R.drawable.details_video_icon_mute : R.drawable.details_video_icon_volume);
        windowMuteButton.setImageResource(muted ? R.drawable.details_video_icon_window_mute : R.drawable.detail_video_icon_window_volume);
        if (player != null) {
            player.setVolume(muted ? 0 : 1);
        }
    }

    public final void showMask() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 2243, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        maskView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the flag and dims the icon to half alpha. toggleFullScreen then still switches its own
     * state but no longer calls enterFullScreen.
     */
    public final void disableFullScreen() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 2244, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        fullScreenDisabled = true;
        fullScreenIcon.setEnabled(false);
        fullScreenIcon.setAlpha(.5f);
    }
}
