/*
 * A FrameLayout that inflates a video layout around an IjkVideoView and drives it in two modes: a
 * compact portrait mode with mute controls, and a fullscreen mode with title, comment, favorite
 * and share controls. Callers give it a URL through setVideoUrl and metadata through setVideoInfo.
 * Playback then runs through startPlayback and pausePlayback, which share seekPosition so that
 * playing again continues where pausing stopped. A Handler reposts progressTask every 100 ms to
 * move the seek bar, and ControlsAutoHider schedules the overlay to hide three seconds after the
 * last interaction. The host hears about fullscreen changes, idle taps, comment taps and back
 * presses through the VideoPlayerCallback passed to setPlayerListener, and most methods first let
 * PatchProxy take the call, returning early when it does.
 */
package com.dangdang.business.videoview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.buy2.widget.ijkplayer.VideoPlayerEvents;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.TimeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * One onClick serves every child registered with this view, telling them apart by object identity
 * rather than by id.
 */
@NBSInstrumented
public class DiscoveryVideoView
        extends FrameLayout
        implements View.OnClickListener
{
    /**
     * Passed to every PatchProxy.proxy call in the outer class; when such a call reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    EasyTextView likeButton;
    SeekBar volumeSeekBar;
    /**
     * Set only by setVideoInfo. The comment, like and favorite click paths read it without a null
     * check, which holds because their click listeners are attached in that same method.
     */
    VideoInfo videoInfo;
    SeekBar seekBar;
    TextView durationText;
    IjkVideoView videoView;
    FlexboxLayout bottomControls;
    TextView titleText;
    private TextView commentCountText;
    TextView favoriteCountText;
    TextView shareButton;
    View topBar;
    ControlsAutoHider autoHider;
    Context context;
    private View controlsLayer;
    View controlsOverlay;
    View bottomBar;
    private View bottomGradient;
    private EasyTextView volumeButton;
    private TextView backButton;
    private EasyTextView volumeLabel;
    private EasyTextView commentEntry;
    private TextView volumeToggleText;
    private EasyTextView retryButton;
    private TextView fullscreenLabel;
    ImageView playButton;
    /**
     * Written to durationText on each progress tick and at each start.
     */
    String defaultTime = "00:00";
    TextView currentTimeText;
    /**
     * Becomes true in startPlayback and false in reset; resume restarts playback only while it is
     * true and a URL is set.
     */
    boolean prepared = false;
    Handler handler = new Handler();
    private String videoUrl = null;
    private VideoStatusListener statusListener;
    boolean fullscreen = false;
    FrameLayout coverLayout;
    /**
     * Millisecond position that startPlayback seeks to. Pausing stores the paused position here,
     * and setSeekPosition lets callers preset it.
     */
    int seekPosition = 0;
    /**
     * Set true when the progress bar reaches its end and during reset; clearSeeking sets it back
     * to false.
     */
    volatile boolean seeking;
    /**
     * Reposted by updateProgress every 100 ms. startPlayback, pausePlayback and stopTracking
     * remove it first, so a restart does not leave an extra copy queued.
     */
    Runnable progressTask = new ProgressTask(this);
    private long lastClickTime = 0;
    private final int REQUEST_LOGIN = 1001;
    long lastSeekTime;
    VideoPlayerCallback playerListener;
    boolean hasStarted;
    /**
     * Posted by reset 300 ms after the player is released; start, pause and stopTracking cancel
     * it.
     */
    private Runnable seekResetTask = new SeekResetTask(this);
    /**
     * One listener instance serves both the progress seek bar and the volume seek bar.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new ProgressBarListener(this);
    IMediaPlayer.OnInfoListener infoListener = new InfoListener(this);
    IMediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
    IMediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
    IMediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    VideoPlayerEvents.Listener videoEventListener = new VideoEventListener(this);

    /**
     * Static forwarder to the private showShareDialog, so code holding a DiscoveryVideoView can
     * reach it.
     */
    static void requestShareDialog(DiscoveryVideoView view, View target)
    {
        view.showShareDialog(target);
    }

    // Advances the progress bar while playing and stops polling once the end is reached.
    static void updateProgress(DiscoveryVideoView view, SeekBar bar)
    {
        // Each pass copies the player position into the bar and reposts progressTask after 100 ms.
        // Once progress has reached the bar's max, the bar is pinned at max, the pending task is
        // removed and seeking is set, which ends the repeats; for example, a bar with max 60000
        // and progress 60000 stops here. The max is not set in this method, so the end check
        // depends on whoever sets it.
        if (!PatchProxy.proxy(new Object[]{bar}, view, changeQuickRedirect, false, 1480, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            if (bar.getProgress() >= bar.getMax())
            {
                bar.setProgress(bar.getMax());
                view.handler.removeCallbacks(view.progressTask);
                view.seeking = true;
                return;
            }
            bar.setProgress(view.videoView.getCurrentPosition());
            view.handler.postDelayed(view.progressTask, 100L);
            view.currentTimeText.setText(TimeUtils.formatTime((long)view.videoView.getCurrentPosition()));
            view.durationText.setText(view.defaultTime);
        }
    }

    static void showCover(DiscoveryVideoView view, boolean show)
    {
        // true hides the whole controls layer and shows the cover; false does the reverse, so only
        // one of the two is visible after the call.
        if (!PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, view, changeQuickRedirect, false, 1485, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (show)
            {
                view.findViewById(R.id.controls_layer).setVisibility(View.GONE);
                view.coverLayout.setVisibility(View.VISIBLE);
                return;
            }
            view.findViewById(R.id.controls_layer).setVisibility(View.VISIBLE);
            view.coverLayout.setVisibility(View.GONE);
        }
    }

    static void onVideoAreaClick(DiscoveryVideoView view)
    {
        // While playing, a tap reveals controls: in fullscreen the play button, title, bars and
        // share button return; in portrait only the overlay. Both then restart the three-second
        // hide countdown. While not playing, a portrait tap is reported through onIdleClick and a
        // fullscreen tap does nothing.
        if (!PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 1501, new Class[0], Void.TYPE).isSupported) {
            if (view.videoView.isPlaying())
            {
                if (view.fullscreen)
                {
                    view.playButton.setVisibility(View.VISIBLE);
                    view.titleText.setVisibility(View.VISIBLE);
                    view.topBar.setVisibility(View.VISIBLE);
                    view.bottomControls.setVisibility(View.VISIBLE);
                    view.bottomBar.setVisibility(View.VISIBLE);
                    view.shareButton.setVisibility(View.VISIBLE);
                    view.autoHider.showControlsAndHide();
                    return;
                }
                view.controlsOverlay.setVisibility(View.VISIBLE);
                view.autoHider.showControlsAndHide();
                return;
            }
            if ((!view.fullscreen) && (view.playerListener != null)) {
                view.playerListener.onIdleClick();
            }
        }
    }

    /**
     * Each of these four setters returns the value it has just stored, so a caller can use the
     * call inline.
     */
    static boolean clearSeeking(DiscoveryVideoView view)
    {
        view.seeking = false;
        return false;
    }

    static int resetSeekPosition(DiscoveryVideoView view)
    {
        view.seekPosition = 0;
        return 0;
    }

    static boolean clearPrepared(DiscoveryVideoView view)
    {
        view.prepared = false;
        return false;
    }

    static boolean markStarted(DiscoveryVideoView view)
    {
        view.hasStarted = true;
        return true;
    }

    /**
     * All three constructors call init after super, so inflation and wiring are the same whether
     * the view is built in code or from XML.
     */
    public DiscoveryVideoView(@NonNull Context paramContext)
    {
        super(paramContext);
        init(paramContext);
    }

    public DiscoveryVideoView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    public DiscoveryVideoView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    /**
     * Takes effect at the next startPlayback; a later pause overwrites it.
     */
    public final void setSeekPosition(int paramInt)
    {
        seekPosition = paramInt;
    }

    public final boolean isFullscreen()
    {
        return fullscreen;
    }

    public final void setPlayerListener(VideoPlayerCallback paramListener)
    {
        playerListener = paramListener;
    }

    /**
     * Order matters: the layout must be inflated into this view before initViews can find its
     * children, and initViews must fill the fields before initListeners attaches to them. If
     * PatchProxy takes the call, none of this runs and the fields stay null.
     */
    private void init(Context paramContext)
    {
        if (PatchProxy.proxy(new Object[]{paramContext}, this, changeQuickRedirect, false, 1475, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context = paramContext;
        // Inflated with this view as parent and attached, so findViewById on this view reaches the
        // layout's children.
        LayoutInflater.from(paramContext).inflate(R.layout.view_discovery_video, this, true);
        initViews();
        initListeners();
    }

    private void initViews()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBackgroundColor(-16777216);
        videoView = ((IjkVideoView)findViewById(R.id.video_view));
        fullscreenLabel = ((TextView)findViewById(R.id.tv_fullscreen));
        titleText = ((TextView)findViewById(R.id.tv_title));
        controlsLayer = findViewById(R.id.controls_layer);
        topBar = findViewById(R.id.top_bar);
        likeButton = ((EasyTextView)findViewById(R.id.etv_like));
        commentEntry = ((EasyTextView)findViewById(R.id.etv_comment));
        commentCountText = ((TextView)findViewById(R.id.tv_comment_count));
        favoriteCountText = ((TextView)findViewById(R.id.tv_favorite_count));
        durationText = ((TextView)findViewById(R.id.tv_duration));
        seekBar = ((SeekBar)findViewById(R.id.seek_bar));
        coverLayout = ((FrameLayout)findViewById(R.id.cover_layout));
        retryButton = ((EasyTextView)findViewById(R.id.etv_retry));
        bottomControls = ((FlexboxLayout)findViewById(R.id.bottom_controls));
        playButton = ((ImageView)findViewById(R.id.iv_play));
        currentTimeText = ((TextView)findViewById(R.id.tv_current_time));
        playButton.setImageResource(R.drawable.ic_video_playing);
        autoHider = new ControlsAutoHider();
        bottomGradient = findViewById(R.id.bottom_gradient);
        shareButton = ((TextView)findViewById(R.id.tv_share));
        volumeSeekBar = ((SeekBar)findViewById(R.id.volume_seek_bar));
        bottomBar = findViewById(R.id.bottom_bar);
        controlsOverlay = findViewById(R.id.controls_overlay);
        volumeButton = ((EasyTextView)findViewById(R.id.etv_volume));
        backButton = ((TextView)findViewById(R.id.tv_back));
        volumeLabel = ((EasyTextView)findViewById(R.id.etv_volume_label));
        volumeToggleText = ((TextView)findViewById(R.id.tv_volume_toggle));
    }

    private void initListeners()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Most controls share this view's onClick. The comment, like and favorite views are
        // attached later in setVideoInfo, once their tags hold a URL and an id.
        retryButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        volumeLabel.setOnClickListener(this);
        volumeToggleText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnSeekCompleteListener(seekCompleteListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setPlayerEventListener(videoEventListener);
        playButton.setOnClickListener(this);
        fullscreenLabel.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
        controlsLayer.setOnClickListener(new FullscreenClickListener(this));
    }

    @Override
    public void onClick(View paramView)
    {
        // Both tracking hooks run first. Each return path below must reach onClickEventExit, which
        // is why the PatchProxy early return calls it as well.
        com.bytedance.applog.tracker.Tracker.onClick(paramView);
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 1478, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Dispatch order: comment views navigate, like and favorite views open the favorite flow,
        // the play button toggles playback, retry reloads, the fullscreen label, share, volume and
        // back buttons toggle fullscreen, and the two volume labels toggle mute.
        if ((paramView != commentCountText) && (paramView != commentEntry))
        {
            if ((paramView != favoriteCountText) && (paramView != likeButton))
            {
                if (paramView == playButton)
                {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1502, new Class[0], Void.TYPE).isSupported)
                    {
                        // Any play-button tap shows the overlay and restarts its hide countdown.
                        // The icon is switched after the call so that it matches the new state,
                        // and the event is logged only once videoInfo has been set.
                        autoHider.showControlsAndHide();
                        if (videoView.isPlaying())
                        {
                            pausePlayback();
                            // pausePlayback has already stored the current position; it is
                            // replaced here by that position plus 2 ms, so a pause at 5000 ms
                            // resumes from 5002 ms.
                            seekPosition = (videoView.getCurrentPosition() + 2);
                            playButton.setImageResource(R.drawable.ic_video_paused);
                        }
                        else
                        {
                            startPlayback();
                            playButton.setImageResource(R.drawable.ic_video_playing);
                        }
                        if (videoInfo != null) {
                            AppLogger.trackEvent(context, 2106, 7115, "", "", 0, "floor=" + videoInfo.floor + "#title=" + videoInfo.title);
                        }
                    }
                }
                else if (paramView == retryButton)
                {
                    // Reloads the stored URL and starts again from seekPosition.
                    restartVideo();
                }
                else if ((paramView != fullscreenLabel) && (paramView != shareButton) && (paramView != volumeButton) && (paramView != backButton))
                {
                    if (((paramView == volumeLabel) || (paramView == volumeToggleText)) && (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1479, new Class[0], Void.TYPE).isSupported)) {
                        // The toggle's own text holds the mute state: "静音" means muted, so this
                        // branch unmutes and relabels to "音量", and any other text mutes.
                        // startPlayback reads the same text, so the label must change together
                        // with the volume.
                        if (volumeToggleText.getText().toString().equals("静音"))
                        {
                            videoView.setVolume(1.0F, 1.0F);
                            volumeToggleText.setText("音量");
                            volumeLabel.setText(context.getResources().getString(R.string.volume_on));
                        }
                        else
                        {
                            videoView.setVolume(0.0F, 0.0F);
                            volumeToggleText.setText("静音");
                            volumeLabel.setText(context.getResources().getString(R.string.volume_off));
                        }
                    }
                }
                else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1503, new Class[0], Void.TYPE).isSupported) {
                    // Entering fullscreen here only notifies playerListener and relabels; the
                    // fullscreen flag and layout change only in setFullscreenLayout. Leaving calls
                    // setPortraitLayout, which reports the current position through
                    // onExitFullscreen.
                    if (!fullscreen)
                    {
                        if (playerListener != null) {
                            playerListener.onEnterFullscreen();
                        }
                        fullscreenLabel.setText(context.getResources().getString(R.string.exit_fullscreen));
                    }
                    else
                    {
                        setPortraitLayout();
                        ViewUtils.setVisibility(backButton, 0);
                        ViewUtils.setVisibility(volumeButton, 0);
                    }
                }
            }
            else
            {
                // The tapped view's tag holds the articleId set in setVideoInfo, which
                // showShareDialog passes on.
                showShareDialog(paramView);
            }
        }
        else if (!PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 1499, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            // The host hears about comment taps only in fullscreen. Navigation always follows, to
            // the commentUrl stored in the tapped view's tag, tracked with floor and trackTitle.
            if ((fullscreen) && (playerListener != null)) {
                playerListener.onCommentClick();
            }
            UrlDispatcher.getInstance().build(context, (String)paramView.getTag()).setTrackInfo("floor=" + videoInfo.floor + "#title=" + videoInfo.trackTitle).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void removeFromParent(View paramView)
    {
        // Detaches the view from its current parent; a null parent or one that is not a ViewGroup
        // leaves it untouched.
        if (PatchProxy.proxy(new Object[]{paramView}, null, changeQuickRedirect, true, 1482, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewParent parent = paramView.getParent();
        if ((parent != null) && ((parent instanceof ViewGroup))) {
            ((ViewGroup)parent).removeView(paramView);
        }
    }

    public final void releaseVideo()
    {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(2)}, this, changeQuickRedirect, false, 1483, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // Only changes the player's render type; playback state is left as it is.
        videoView.setRenderType(2);
    }

    private void restartVideo()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts from seekPosition, so a retry after an error resumes at the last stored position
        // unless a caller has changed it.
        videoView.setVideoPath(videoUrl);
        startPlayback();
        if (statusListener != null) {
            int i = PlayerState.STATE_PLAYING;
        }
    }

    final void startPlayback()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pending progress and seek-reset tasks are cleared first, so only the freshly posted
        // progress task runs.
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(seekResetTask);
        coverLayout.setVisibility(View.GONE);
        findViewById(R.id.controls_layer).setVisibility(View.VISIBLE);
        handler.postDelayed(progressTask, 100L);
        // Seeks before start so playback begins at seekPosition; the current-time label shows that
        // position until the first progress tick replaces it.
        videoView.seekTo(seekPosition);
        currentTimeText.setText(TimeUtils.formatTime((long)seekPosition));
        durationText.setText(defaultTime);
        videoView.start();
        // prepared becomes true here; resume checks it.
        prepared = true;
        // The chrome is hidden on each start; taps and ControlsAutoHider bring it back.
        topBar.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        bottomControls.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        // Re-applies the mute state kept in the toggle text, so muting survives restarts and
        // retries.
        if (volumeToggleText.getText().toString().equals("音量")) {
            videoView.setVolume(1.0F, 1.0F);
        } else {
            videoView.setVolume(0.0F, 0.0F);
        }
    }

    private void pausePlayback()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping the tasks freezes the progress bar. The position is read after pause so that it
        // is the point where playback stopped.
        coverLayout.setVisibility(View.GONE);
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(seekResetTask);
        videoView.pause();
        seekPosition = videoView.getCurrentPosition();
    }

    public final void suspend()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops the progress task and releases the player, leaving seekPosition, prepared and the
        // URL as they were.
        stopTracking();
    }

    public final void setVideoUrl(String paramString)
    {
        if (PatchProxy.proxy(new Object[]{paramString}, this, changeQuickRedirect, false, 1490, new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        // Each call restarts from seekPosition, not from zero; call setSeekPosition(0) first to
        // start a new clip at the beginning.
        videoUrl = paramString;
        restartVideo();
        if (playerListener != null) {
            playerListener.onVideoPathSet();
        }
    }

    public final void resume()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The icon is reset even when nothing restarts. Playback restarts only with a non-empty
        // URL and prepared still true, so a view that was reset or never started stays idle.
        playButton.setImageResource(R.drawable.ic_video_playing);
        if ((!TextUtils.isEmpty(videoUrl)) && (prepared)) {
            startPlayback();
        }
    }

    public final void reset()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing prepared first keeps a later resume from restarting. The player is then
        // released, sent to 0 and paused, both bars are zeroed, and seekResetTask runs 300 ms
        // later; seekPosition itself is left unchanged.
        prepared = false;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1481, new Class[0], Void.TYPE).isSupported) {
            if (videoView != null)
            {
                seeking = true;
                seekBar.setProgress(0);
                volumeSeekBar.setProgress(0);
                videoView.release(true);
                videoView.seekTo(0);
                videoView.pause();
                handler.postDelayed(seekResetTask, 300L);
            }
        }
        if (statusListener != null)
        {
            int i = PlayerState.STATE_STOPPED;
        }
        if (playButton != null) {
            playButton.setImageResource(R.drawable.ic_video_playing);
        }
    }

    public final void pause()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts only with a URL set and a player that is playing, so a second pause, or a pause
        // before any URL, does nothing.
        if ((!PatchProxy.proxy(new Object[] { (byte) 0 }, this, changeQuickRedirect, false, 1494, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) && (!TextUtils.isEmpty(videoUrl)) && (videoView != null) && (videoView.isPlaying()))
        {
            pausePlayback();
            if (statusListener != null)
            {
                int i = PlayerState.STATE_PAUSED;
            }
        }
    }

    final void stopTracking()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both tasks are removed before release, so neither reaches the released player
        // afterwards.
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(seekResetTask);
        if (videoView != null) {
            videoView.release(false);
        }
    }

    public final boolean isPlaying()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1496, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }
        // Reports false when there is no video view.
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }

    public final int getCurrentPosition()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1497, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer)result.result).intValue();
        }
        // Position in milliseconds straight from the player; setPortraitLayout passes it to
        // onExitFullscreen.
        return videoView.getCurrentPosition();
    }

    public final void setVideoInfo(VideoInfo paramVideoInfo)
    {
        if (PatchProxy.proxy(new Object[] { paramVideoInfo }, this, changeQuickRedirect, false, 1498, new Class[] { VideoInfo.class }, Void.TYPE).isSupported) {
            return;
        }
        // commentCount and favoriteCount must be non-null because equals is called on them. A
        // count appears as a number only when it is not "0" and CommonUtils.isNumeric accepts it;
        // otherwise the placeholder label is shown.
        videoInfo = paramVideoInfo;
        if ((!videoInfo.commentCount.equals("0")) && (CommonUtils.isNumeric(videoInfo.commentCount))) {
            commentCountText.setText(videoInfo.commentCount);
        } else {
            commentCountText.setText("评论");
        }
        if ((!videoInfo.favoriteCount.equals("0")) && (CommonUtils.isNumeric(videoInfo.favoriteCount))) {
            favoriteCountText.setText(videoInfo.favoriteCount);
        } else {
            favoriteCountText.setText("收藏");
        }
        // The favorited flag picks both the label and the text color of the like button.
        if (!videoInfo.favorited)
        {
            likeButton.setText(context.getResources().getString(R.string.favorite));
            likeButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            likeButton.setTextColor(Color.parseColor("#FF7676"));
            likeButton.setText(context.getResources().getString(R.string.favorited));
        }
        titleText.setText(videoInfo.title);
        // The comment views carry commentUrl and the like and favorite views carry articleId;
        // onClick reads these tags. Their listeners are attached here, so taps before the first
        // setVideoInfo do nothing.
        commentCountText.setTag(videoInfo.commentUrl);
        commentEntry.setTag(videoInfo.commentUrl);
        likeButton.setTag(videoInfo.articleId);
        favoriteCountText.setTag(videoInfo.articleId);
        commentCountText.setOnClickListener(this);
        commentEntry.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        favoriteCountText.setOnClickListener(this);
    }

    private void showShareDialog(View paramView)
    {
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 1500, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logged only when the item is not yet favorited. videoInfo is read here before context is
        // checked, so this path needs setVideoInfo to have run.
        if (!videoInfo.favorited) {
            AppLogger.trackEvent(context, 2106, 7116, "", "", 0, "floor=" + videoInfo.floor + "#title=" + videoInfo.trackTitle + "#articleId=" + videoInfo.articleId);
        }
        if (context == null) {
            return;
        }
        // Users who are not logged in go to the login route with request code 1001 and no dialog
        // is opened.
        if (!LoginHelper.isLoggedIn(context))
        {
            UrlDispatcher.getInstance().build(context, "login://").navigateForResult(1001);
            return;
        }
        // Opens FavoriteDialog for the articleId in the tapped view's tag, passing "1" when the
        // item is not yet favorited and "0" when it is. The dialog cannot be cancelled and shows
        // no loading state; FavoriteCallback receives the result along with the dialog.
        FavoriteDialog dialog = new FavoriteDialog(context, (String)paramView.getTag(), !videoInfo.favorited ? "1" : "0");
        dialog.setShowLoading(false);
        dialog.setCancelable(false);
        dialog.start(new FavoriteCallback(this, dialog));
    }

    public final void setPortraitLayout()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Forces mute and updates both labels to the muted text, so the next startPlayback keeps
        // the volume off.
        if (videoView != null) {
            videoView.setVolume(0.0F, 0.0F);
            volumeToggleText.setText("静音");
            volumeLabel.setText(context.getResources().getString(R.string.volume_off));
        }
        if (playerListener != null) {
            // The position is reported before the flag and layout change.
            playerListener.onExitFullscreen(getCurrentPosition());
        }
        fullscreen = false;
        // The visibility calls mirror those in setFullscreenLayout, showing the portrait volume
        // controls and hiding the fullscreen title, counts, bars and share button.
        ViewUtils.setVisibility(backButton, 0);
        ViewUtils.setVisibility(volumeButton, 0);
        ViewUtils.setVisibility(bottomControls, 8);
        ViewUtils.setVisibility(bottomBar, 8);
        ViewUtils.setVisibility(topBar, 8);
        ViewUtils.setVisibility(likeButton, 8);
        ViewUtils.setVisibility(commentEntry, 8);
        ViewUtils.setVisibility(commentCountText, 8);
        ViewUtils.setVisibility(favoriteCountText, 8);
        ViewUtils.setVisibility(titleText, 8);
        ViewUtils.setVisibility(volumeLabel, 0);
        ViewUtils.setVisibility(volumeToggleText, 0);
        ViewUtils.setVisibility(bottomGradient, 8);
        ViewUtils.setVisibility(volumeSeekBar, 0);
        ViewUtils.setVisibility(shareButton, 8);
        ViewUtils.setVisibility(controlsOverlay, 8);
        // The bottom controls keep 10 dp side margins with no bottom margin, and the play button
        // shrinks to 47 dp, against 63 dp in fullscreen; the cover and the video view fill the
        // parent in both modes.
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)bottomControls.getLayoutParams();
        localLayoutParams.gravity = 80;
        localLayoutParams.setMargins(CommonUtils.dp2px(context, 10), 0, CommonUtils.dp2px(context, 10), 0);
        bottomControls.setLayoutParams(localLayoutParams);
        RelativeLayout.LayoutParams paramView = (RelativeLayout.LayoutParams)playButton.getLayoutParams();
        paramView.height = DensityUtils.dp2px(getContext(), 47.0F);
        paramView.width = DensityUtils.dp2px(getContext(), 47.0F);
        playButton.setLayoutParams(paramView);
        localLayoutParams = (FrameLayout.LayoutParams)coverLayout.getLayoutParams();
        localLayoutParams.height = -1;
        coverLayout.setLayoutParams(localLayoutParams);
        localLayoutParams = (FrameLayout.LayoutParams)videoView.getLayoutParams();
        localLayoutParams.height = -1;
        localLayoutParams.width = -1;
        videoView.setLayoutParams(localLayoutParams);
    }

    public final void setFullscreenLayout()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            // Turns the player up to full volume on entering fullscreen.
            videoView.setVolume(1.0F, 1.0F);
        }
        if ((videoInfo != null) && (context != null)) {
            if ((!TextUtils.isEmpty(videoInfo.floor)) && (!TextUtils.isEmpty(videoInfo.trackTitle)) && (!TextUtils.isEmpty(videoInfo.articleId))) {}
        }
        // The flag is set before the layout changes.
        fullscreen = true;
        ViewUtils.setVisibility(backButton, 8);
        ViewUtils.setVisibility(volumeButton, 8);
        ViewUtils.setVisibility(bottomControls, 0);
        ViewUtils.setVisibility(bottomBar, 0);
        ViewUtils.setVisibility(topBar, 0);
        ViewUtils.setVisibility(likeButton, 0);
        ViewUtils.setVisibility(commentEntry, 0);
        ViewUtils.setVisibility(commentCountText, 0);
        ViewUtils.setVisibility(favoriteCountText, 0);
        ViewUtils.setVisibility(titleText, 0);
        ViewUtils.setVisibility(volumeLabel, 8);
        ViewUtils.setVisibility(volumeToggleText, 8);
        ViewUtils.setVisibility(bottomGradient, 0);
        ViewUtils.setVisibility(volumeSeekBar, 8);
        ViewUtils.setVisibility(shareButton, 0);
        // The play button is shown with the playing icon, whatever the current player state.
        ViewUtils.setVisibility(playButton, 0);
        playButton.setImageResource(R.drawable.ic_video_playing);
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)bottomControls.getLayoutParams();
        localLayoutParams.gravity = 80;
        localLayoutParams.setMargins(CommonUtils.dp2px(context, 10), 0, CommonUtils.dp2px(context, 10), CommonUtils.dp2px(context, 10));
        bottomControls.setLayoutParams(localLayoutParams);
        localLayoutParams = (FrameLayout.LayoutParams)coverLayout.getLayoutParams();
        localLayoutParams.height = -1;
        coverLayout.setLayoutParams(localLayoutParams);
        localLayoutParams = (FrameLayout.LayoutParams)videoView.getLayoutParams();
        localLayoutParams.height = -1;
        localLayoutParams.width = -1;
        videoView.setLayoutParams(localLayoutParams);
        RelativeLayout.LayoutParams paramView = (RelativeLayout.LayoutParams)playButton.getLayoutParams();
        paramView.height = DensityUtils.dp2px(getContext(), 63.0F);
        paramView.width = DensityUtils.dp2px(getContext(), 63.0F);
        playButton.setLayoutParams(paramView);
        // Fullscreen uses larger time and label text and the gradient background behind the bottom
        // controls.
        fullscreenLabel.setTextSize(24.0F);
        durationText.setTextSize(12.0F);
        currentTimeText.setTextSize(12.0F);
        bottomGradient.setBackgroundResource(R.drawable.bg_bottom_gradient);
        // Starts the three-second countdown that hides the controls again.
        autoHider.showControlsAndHide();
    }

    public final void setAspectRatio(String paramString)
    {
        if (PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 1507, new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)videoView.getLayoutParams();
        // A non-numeric string throws NumberFormatException here, before any layout change.
        Double.parseDouble(paramString);
        // The video view is made to fill the parent, the fullscreen-only bars are hidden, and the
        // view is marked as not fullscreen.
        localLayoutParams.height = -1;
        localLayoutParams.width = -1;
        videoView.setLayoutParams(localLayoutParams);
        ViewUtils.setVisibility(bottomControls, 8);
        ViewUtils.setVisibility(bottomBar, 8);
        ViewUtils.setVisibility(topBar, 8);
        ViewUtils.setVisibility(bottomGradient, 8);
        ViewUtils.setVisibility(volumeSeekBar, 0);
        ViewUtils.setVisibility(controlsOverlay, 8);
        fullscreen = false;
    }

    public final void notifyBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no playerListener has been set.
        if (playerListener != null) {
            playerListener.onBack();
        }
    }

    public final boolean isRapidClick()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1509, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }
        // A click counts as rapid when it comes 1 to 499 ms after the last accepted click; rapid
        // clicks do not move lastClickTime. With an accepted click at 1000 ms, a click at 1300 ms
        // returns true, and one at 1600 ms returns false and becomes the new reference. The first
        // call compares against 0 and returns false, and a gap of exactly 0 ms also returns false.
        long l1 = System.currentTimeMillis();
        long l2 = Math.abs(l1 - lastClickTime);
        if ((0L < l2) && (l2 < 500L)) {
            return true;
        }
        lastClickTime = l1;
        return false;
    }

    /**
     * Integer codes 1 to 6 for player states; reset, pause and restartVideo read one of them when
     * a statusListener is present.
     */
    public static final class PlayerState
    {
        public static final int STATE_IDLE = 1;
        public static final int STATE_PLAYING = 2;
        public static final int STATE_PAUSED = 3;
        public static final int STATE_STOPPED = 4;
        public static final int STATE_ENDED = 5;
        public static final int STATE_ERROR = 6;
        private static final int[] STATES;

        protected PlayerState()
        {
        }

        static
        {
            STATES = new int[] { STATE_IDLE, STATE_PLAYING, STATE_PAUSED, STATE_STOPPED, STATE_ENDED, STATE_ERROR };
        }
    }

    /**
     * Inner class, so it reads the outer view's overlay and bar fields directly.
     */
    public final class ControlsAutoHider
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        HideHandler handler = new HideHandler();
        private Runnable hideTask = new HideControlsTask(this);

        public final void showControlsAndHide()
        {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1521, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Removing the pending task before posting restarts the countdown: taps at 0 s and 2 s
            // hide the controls at 5 s, not at 3 s.
            handler.removeCallbacks(hideTask);
            if (controlsOverlay.getVisibility() != 0) {
                controlsOverlay.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(hideTask, 3000L);
        }

        public final class HideHandler
                extends Handler
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleMessage(Message paramMessage)
            {
                if (PatchProxy.proxy(new Object[]{paramMessage}, this, changeQuickRedirect, false, 1523, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.handleMessage(paramMessage);
                // Hides the controls only for message code 1 and only while the video plays, so a
                // paused video keeps its controls on screen.
                if ((paramMessage.what == 1) && (videoView.isPlaying()))
                {
                    controlsOverlay.setVisibility(View.INVISIBLE);
                    titleText.setVisibility(View.GONE);
                    topBar.setVisibility(View.GONE);
                    bottomControls.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Empty marker type for statusListener; it declares no callbacks.
     */
    public static abstract interface VideoStatusListener {}
}
