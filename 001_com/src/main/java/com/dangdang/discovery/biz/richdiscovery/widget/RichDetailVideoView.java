/*
 * Video player widget for a rich detail page. It inflates find_detail_video_play and wraps a
 * DDVideoView, whose VideoManager reports back through DDVideoCallback. setVideoPath stores the
 * path and id, loadVideo hands the path to the manager and starts play, and onPrepared sets the
 * seek bar maxima and the duration text and starts play again. onCompletion rewinds and replays.
 * While playing, a handler loop (ProgressRunnable, every 100 ms) copies the player position into
 * the visible seek bar and time text, and HideControl hides the control bars 3 s after the last
 * interaction. Shared state ties the calls together: videoProgress is the resume point,
 * isAlreadyPlay gates startPlay, isFullScreen picks the bar, and the tvVoice label encodes mute.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.discovery.biz.richdiscovery.request.RecordingVideoRequest;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.utils.DensityUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichVideoNotify;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DateUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 详情里面的视频播放view
 */
@NBSInstrumented
public class RichDetailVideoView extends FrameLayout implements View.OnClickListener, DDVideoCallback {

    /**
     * 视频状态
     */
    public enum VideoStatus {
        /**
         * In this class only PLAYING (loadVideo), PAUSE (pausePlay) and STOP (resetPlay) are sent
         * to VideoStatusChangeListener.
         */
        NONE,
        PLAYING,
        PAUSE,
        STOP,
        ERROR,
        READY;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 视频时长 */
    long duration;
    /** 视频时长 格式化 */
    String durStr = "00:00";
    /** 视频是否播放过 */
    private boolean isAlreadyPlay = false;

    /**
     * Set once in initViews from videoPlayer; the same call registers this view as the manager's
     * callback.
     */
    private VideoManager iddVideoManager;

    /**
     * A no-argument Handler binds to the constructing thread's Looper. It carries the progress
     * loop (runnable) and the delayed release (rest), which playVideo, pauseVideo and releaseVideo
     * cancel together.
     */
    private Handler handler = new Handler();

    private ImageView ivRichVideoPlay;

    /**
     * Stays null until setVideoPath. startPlay and both pausePlay paths do nothing while it is
     * empty.
     */
    private String videoPath = null;

    /**
     * Package-private so ProgressRunnable can choose a bar. It is set by showInFullScreen and
     * cleared by closeCloseFullScreen and resetPlay.
     */
    boolean isFullScreen = false;

    /**
     * When this is true, pausePlay(false) returns without pausing. resetPlay clears it.
     */
    private boolean isInWindow = false;

    /**
     * The notify target is held weakly, and callers use get() without a check. setVideoNotify must
     * therefore be called, and its target still be alive, before full-screen, back or full-screen
     * reload actions run.
     */
    private WeakReference<IRichVideoNotify> mVideoNotify;

    /** 标题高度 */
    private int titleBarHeigh = 0;

    /**
     * The bottom bar used in full screen. The layout switches set it GONE or VISIBLE, while the
     * hide timer toggles it between VISIBLE and INVISIBLE.
     */
    private FlexboxLayout flexControl;

    private EasyTextView tvRichDetialBack;

    /**
     * The progress loop task: playVideo posts it after 100 ms, and setSeekBar reposts it every 100
     * ms until the bar reaches its max.
     */
    private Runnable runnable = new ProgressRunnable(this);

    private DDVideoView videoPlayer;

    private TextView tvVoice;

    private TextView tvFullScreen;

    private EasyTextView etvVoice;

    private EasyTextView etvFull;

    private TextView tvVideoTimePlay;

    /**
     * Package-private so ProgressRunnable can pass it to setSeekBar in the small layout. Its max
     * is the duration from onPrepared.
     */
    SeekBar richSeekVideoNoFull;

    private View videoLayout;

    private TextView tvProgressEnd;
    /** 视频进度 会随时间进展 */
    private int videoProgress = 0;

    private View rlControl;

    private FrameLayout flError;

    private EasyTextView etvReload;

    private VideoStatusChangeListener videoStatusChangeListener;

    /**
     * Posted by resetVideo with a 300 ms delay. Any playVideo, pauseVideo or releaseVideo before
     * then cancels it.
     */
    private Runnable rest = new ReleaseRunnable(this);

    Context mContext;

    private HideControl hideControl;

    /**
     * Set when a bar reaches its max or by resetVideo, and cleared when a drag on a seek bar ends.
     */
    private volatile boolean isCompletion;

    private String videoId;

    /** 视频是否播放就绪了 */
    private boolean isReady;

    /**
     * The next playVideo seeks to this value before starting. It uses the same units as
     * getCurrentPosition.
     */
    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    /**
     * The full-screen seek bar. It is shown only in full screen and is package-private for
     * ProgressRunnable.
     */
    SeekBar sbarProgress;

    /**
     * All three constructors end in init, so every inflation path gets the same child views,
     * listeners and hide timer.
     */
    public RichDetailVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RichDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 当加载完成时
     *
     * @param duration 视频时长
     */
    @Override
    public void onPrepared(Long duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 33268, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        // The duration is stored as a Long and also formatted once into durStr, which every later
        // time label update reuses.
        this.duration = duration;
        // Both bars take the duration as max, so setSeekBar can detect the end by comparing
        // progress with max. parseInt of the decimal text needs the value to fit in an int.
        sbarProgress.setMax(Integer.parseInt(String.valueOf(duration)));
        richSeekVideoNoFull.setMax(Integer.parseInt(String.valueOf(duration)));
        durStr = DateUtils.formatTime(duration);
        tvProgressEnd.setText(durStr);
        showErrorLayout(false);
        isReady = true;
        // playVideo seeks to videoProgress before the next line zeroes it. A position saved
        // earlier by pauseVideo or setVideoProgress is therefore resumed on this start, and the
        // zero only affects later plays.
        playVideo();

        videoProgress = 0;
    }

    @Override
    public void dismissCover() {

    }

    @Override
    public void refreshPlayTime(long time, float progress) {

    }

    /**
     * 当播放发生错误时
     */
    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releasing first stops the progress loop and any pending release before the error frame
        // replaces the video area. Clearing isAlreadyPlay makes startPlay do nothing until a later
        // playVideo sets it again.
        releaseVideo();
        showErrorLayout(true);
        isAlreadyPlay = false;
    }

    /**
     * 当播放完成之后
     * 恢复视频progress 为0 并重新播放
     */
    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both bars and the resume point are zeroed before startPlay, so playVideo seeks to 0.
        // Each completed loop also sends another view-count request through saveVideoPv.
        videoProgress = 0;
        richSeekVideoNoFull.setProgress(0);
        sbarProgress.setProgress(0);
        startPlay();
        saveVideoPv();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the completion flag is touched here; the seek itself is handled by the listener the
        // manager supplies.
        if (isCompletion) {
            //若是播放完成，拖动更新后判定isCompletion为false
            isCompletion = false;
        }
    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState videoStatus) {

    }

    /**
     * 设置视频播放回调
     */
    public void setVideoNotify(IRichVideoNotify mVideoNotify) {
        if (PatchProxy.proxy(new Object[]{mVideoNotify}, this, changeQuickRedirect, false, 33271, new Class[]{IRichVideoNotify.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call wraps the new target in a fresh WeakReference, replacing the previous one.
        this.mVideoNotify = new WeakReference<>(mVideoNotify);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33272, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept because ReloadClickListener, PvRequestCallback, voiceHander and saveVideoPv read
        // it.
        this.mContext = context;
        // The layout is inflated directly into this FrameLayout (attachToRoot true), so initViews
        // can find every child by id. initViews must run before initEvents, which attaches
        // listeners to the fields it fills.
        LayoutInflater.from(context).inflate(R.layout.find_detail_video_play, this, true);
        titleBarHeigh = DensityUtils.dpToPx(getContext(), 44);
        initViews();
        initEvents();

        /*
         * 初始化完成后，对布局的改变或者大小的改变进行监听操作
         */
        ViewTreeObserver vto = getViewTreeObserver();
        // The listener removes itself on the first layout pass, so it runs only once.
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    private void initEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reload button and the error frame share the ReloadClickListener, and only the button
        // triggers a reload.
        etvReload.setOnClickListener(onClickListener);
        // SeekBar拖动监听
        if (iddVideoManager != null) {
            // Both bars get the same listener object from the manager, so a drag on either bar
            // reaches the one player.
            sbarProgress.setOnSeekBarChangeListener(iddVideoManager.getOnSeekBarChangeListener());
            richSeekVideoNoFull.setOnSeekBarChangeListener(iddVideoManager.getOnSeekBarChangeListener());
        }
        etvFull.setOnClickListener(this);
        tvFullScreen.setOnClickListener(this);
        tvRichDetialBack.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        etvVoice.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        ivRichVideoPlay.setOnClickListener(this);
        findViewById(R.id.fl_video_error).setOnClickListener(onClickListener);
    }

    public boolean isAlreadyPlay() {
        return isAlreadyPlay;
    }

    /**
     * 重置视频
     */
    public void resetVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 如果播放不为空
        if (iddVideoManager != null) {
            // Order: mark completion, zero both bars, call onRelease(true), seek to 0 and pause,
            // then schedule the full release 300 ms later. videoProgress is left unchanged, so a
            // later playVideo seeks to the stored position.
            isCompletion = true;
            sbarProgress.setProgress(0);
            richSeekVideoNoFull.setProgress(0);
            // 设置重置播放
            iddVideoManager.onRelease(true);
            iddVideoManager.seekTo(0);
            iddVideoManager.pauseVideo();
            handler.postDelayed(rest, 300);
        }
    }

    /**
     * 从parent 里面移除view
     */
    public static void removeFromParent(View v) {
        // Detaches v when its parent is a ViewGroup and leaves an unparented view alone. v itself
        // must not be null.
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 33275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewParent parent = v.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }

    /**
     * 设置渲染模式
     */
    public void setRender(int select) {
        if (PatchProxy.proxy(new Object[]{select}, this, changeQuickRedirect, false, 33276, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // select is passed straight to the inner video view's display mode, with no range check
        // here.
        videoPlayer.getVideoView().setDisplayMode(select);
    }

    final void loadVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33277, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The stored path, possibly null, goes to the manager before playVideo seeks and starts.
        if (iddVideoManager != null) {
            iddVideoManager.setVideoPath(videoPath, 1);
        }

        // A reload always starts in the small layout; the page leaves full screen with the view.
        if (isFullScreen) {
            // This dereferences the weak reference without a check.
            mVideoNotify.get().closeFullScreen();
        }
        // Playback is requested right after the path is set. onPrepared calls playVideo a second
        // time once the player is ready.
        playVideo();

        // PLAYING is reported as soon as start is requested, not when onPrepared fires.
        if (null != videoStatusChangeListener) {
            videoStatusChangeListener.onVideoStatusChange(VideoStatus.PLAYING);
        }
    }


    /**
     * 展示错误的布局
     */
    private void showErrorLayout(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33278, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The video area and the error frame are always set opposite to each other.
        if (isShow) {
            findViewById(R.id.video_layout).setVisibility(View.GONE);
            flError.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
            flError.setVisibility(View.GONE);
        }
    }

    /**
     * 播放视频 1 .清理handler 2.展示进度条 3.重置seekbar 4.设置文字进度条
     */
    private void playVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pending tasks are cancelled first so that a release posted by resetVideo cannot fire
        // after playback restarts, and so that only one progress loop runs.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(rest);
        flError.setVisibility(View.GONE);
        findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
        handler.postDelayed(runnable, 100);
        // Resumes from videoProgress, which pauseVideo, the play button, onPrepared, onCompletion
        // or setVideoProgress last wrote.
        iddVideoManager.seekTo(videoProgress);
        tvVideoTimePlay.setText(DateUtils.formatTime(videoProgress));
        tvProgressEnd.setText(durStr);
        iddVideoManager.start(); // 开始播放
        // 视频播放过了
        isAlreadyPlay = true;
        // Volume follows the small-layout label: the text 音量 gives volume 1, and any other text
        // gives 0. voiceHander keeps the label and the volume in step, so a restart keeps the
        // user's mute choice.
        if (tvVoice.getText().toString().equals("音量")) {
            if (iddVideoManager != null) {
                iddVideoManager.setVolume(1);
            }
        } else {
            if (iddVideoManager != null) {
                iddVideoManager.setVolume(0);
            }
        }
    }


    private void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        flError.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(rest);
        if (iddVideoManager != null) {
            iddVideoManager.pauseVideo();
            // The position is saved so the next playVideo resumes from here.
            videoProgress = (int) iddVideoManager.getCurrentPosition();
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBackgroundColor(0xFF000000);
        videoPlayer = findViewById(R.id.dv_rich_detail);

        iddVideoManager = videoPlayer.getVideoManager();

        // Registering this view as the callback is what routes onPrepared, onError and
        // onCompletion back into it.
        iddVideoManager.setmIDDVideoCallback(this);

        tvVideoTimePlay = findViewById(R.id.tv_video_time_play);

        // 返回按钮
        tvRichDetialBack = findViewById(R.id.tv_rich_detial_back);
        videoLayout = findViewById(R.id.video_layout);
        tvProgressEnd = findViewById(R.id.tv_video_time_end);
        sbarProgress = findViewById(R.id.rich_seek_video);
        // 异常界面
        flError = findViewById(R.id.fl_video_error);

        // 异常界面重置按钮
        etvReload = findViewById(R.id.etv_reload);
        // 底部控制布局
        flexControl = findViewById(R.id.flex_control);
        // 全屏按钮
        etvFull = findViewById(R.id.etv_full);
        // 声音按钮
        etvVoice = findViewById(R.id.etv_voice);
        // 非全屏声音按钮
        tvVoice = findViewById(R.id.tv_voice);
        // 非全屏全屏按钮
        tvFullScreen = findViewById(R.id.tv_full_screen);
        // 非全屏布局
        rlControl = findViewById(R.id.rl_control);
        // 非全屏拖动条
        richSeekVideoNoFull = findViewById(R.id.rich_seek_video_no_full);
        // 非全屏暂停播放按钮
        ivRichVideoPlay = findViewById(R.id.iv_rich_video_play);

        // The timer starts at construction, so the controls hide 3 s after creation unless a click
        // restarts the countdown.
        hideControl = new HideControl();
        hideControl.startHideTimer();
    }

    /**
     * 关闭全屏
     */
    public void closeCloseFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        flexControl.setVisibility(GONE);// 关闭底部按钮区域
        ((FrameLayout.LayoutParams) flError.getLayoutParams()).height = DensityUtils.dpToPx(getContext(), 230);

        ((RelativeLayout.LayoutParams) videoPlayer.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
        // This flag is cleared before the widget changes. ProgressRunnable reads it on its next
        // tick and switches to richSeekVideoNoFull.
        isFullScreen = false;

        etvFull.setVisibility(View.VISIBLE);// 全屏按钮显示
        tvFullScreen.setVisibility(View.VISIBLE);// 全屏按钮显示
        etvVoice.setVisibility(View.VISIBLE);// 关闭全屏模式后，设置音量开关按钮显示
        tvVoice.setVisibility(View.VISIBLE);// 关闭全屏模式后，设置音量开关按钮显示
        ViewUtils.setVisibilityIfChanged(flexControl, GONE); // 关闭全屏模式后，设置底部控制栏隐藏
        hideControl.startHideTimer(); // 定时隐藏控制台
        // Small layout uses 10sp time text, shows the small bar, hides the full bar and sizes the
        // play button at 47dp. showInFullScreen mirrors these with 12sp, the other bar and 63dp.
        tvVideoTimePlay.setTextSize(10);
        richSeekVideoNoFull.setVisibility(VISIBLE);
        sbarProgress.setVisibility(GONE);
        tvProgressEnd.setTextSize(10);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRichVideoPlay.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(getContext(), 47);
        layoutParams.width = DensityUtils.dpToPx(getContext(), 47);
        ivRichVideoPlay.setLayoutParams(layoutParams);
    }

    /**
     * 全屏显示
     */
    public void showInFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams lpControl = (RelativeLayout.LayoutParams) flexControl.getLayoutParams();
        // The ALIGN_PARENT_BOTTOM rule added here is not removed by closeCloseFullScreen, which
        // only hides the bar.
        lpControl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        ((FrameLayout.LayoutParams) flError.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;

        ((RelativeLayout.LayoutParams) videoPlayer.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
        isFullScreen = true;

        etvFull.setVisibility(View.GONE);// 全屏按钮影藏
        tvFullScreen.setVisibility(View.GONE);// 全屏按钮影藏
        etvVoice.setVisibility(View.GONE);// 由于全屏模式时，底部控制栏正好盖住音量开关按钮，所以在此处隐藏
        tvVoice.setVisibility(View.GONE);// 由于全屏模式时，底部控制栏正好盖住音量开关按钮，所以在此处隐藏
        ViewUtils.setVisibilityIfChanged(flexControl, VISIBLE); // 打开全屏模式后，设置底部控制栏显示
        hideControl.startHideTimer(); // 定时隐藏控制页

        tvVideoTimePlay.setTextSize(12);
        tvProgressEnd.setTextSize(12);
        richSeekVideoNoFull.setVisibility(GONE);
        sbarProgress.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRichVideoPlay.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(getContext(), 63);
        layoutParams.width = DensityUtils.dpToPx(getContext(), 63);
        ivRichVideoPlay.setLayoutParams(layoutParams);

    }

    public void setVideoPath(String path, String videoId) {
        if (PatchProxy.proxy(new Object[]{path, videoId}, this, changeQuickRedirect, false, 33284, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoPath = path;
        this.videoId = videoId;
        // Playback starts at once. A view-count request follows only when videoId is non-empty.
        loadVideo();
        saveVideoPv();
    }

    public void startPlay() { // 存在视频文件

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only resumes a video that has played before. After onError or resetPlay, isAlreadyPlay
        // is false and this call does nothing.
        if (!TextUtils.isEmpty(videoPath) && isAlreadyPlay) {
            playVideo();
        }
    }

    public void resetPlay() { // 隐藏播放器
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the video area and clears the play and full-screen flags without releasing the
        // player. The play button is reset to the rich_stop image.
        isAlreadyPlay = false;
        findViewById(R.id.video_layout).setVisibility(View.GONE);
        isInWindow = false;
        isFullScreen = false;
        if (null != videoStatusChangeListener) {
            videoStatusChangeListener.onVideoStatusChange(VideoStatus.STOP);
        }
        ImageLoader.getInstance().loadResource(mContext, R.drawable.rich_stop, ivRichVideoPlay);
    }

    public void pausePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The no-argument form pauses only when isInWindow is false.
        pausePlay(false);
    }

    /**
     * 视频暂停
     */
    public void pausePlay(boolean isInWindow) {
        if (PatchProxy.proxy(new Object[]{isInWindow ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33288, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With true, it pauses whenever the player is playing. With false, it first returns if
        // isInWindow is set. On both branches nothing happens unless a path is set and the manager
        // reports playing, so PAUSE is only reported for a real pause.
        if (isInWindow) {
            if (!TextUtils.isEmpty(videoPath) && iddVideoManager != null && iddVideoManager.isPlaying()) {
                pauseVideo();
                if (null != videoStatusChangeListener) {
                    videoStatusChangeListener.onVideoStatusChange(VideoStatus.PAUSE);
                }
            }
        } else {
            if (this.isInWindow) {
                return;
            }
            if (!TextUtils.isEmpty(videoPath) && iddVideoManager != null && iddVideoManager.isPlaying()) {
                pauseVideo();
                if (null != videoStatusChangeListener) {
                    videoStatusChangeListener.onVideoStatusChange(VideoStatus.PAUSE);
                }
            }
        }
    }

    public void setOnVideoStatusChangeListener(VideoStatusChangeListener videoStatusChangeListener) {
        this.videoStatusChangeListener = videoStatusChangeListener;
    }

    final void releaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33289, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Cancels both handler tasks before onRelease(false), so no progress tick or delayed
        // release runs against a released player.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(rest);
        if (iddVideoManager != null) {
            iddVideoManager.onRelease(false);
        }
    }

    public boolean isPlaying() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33290, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Reports false when there is no manager.
        if (iddVideoManager != null) {
            return iddVideoManager.isPlaying();
        }
        return false;
    }

    public interface VideoStatusChangeListener {

        void onVideoStatusChange(VideoStatus videoStatus);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Defers to FrameLayout only. Stopping the handler tasks and the player goes through
        // releaseVideo or resetVideo.
        super.onDetachedFromWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33292, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // A tap on the video toggles the controls. flexControl is shown only when in full screen
        // and not currently VISIBLE, and is GONE otherwise. rlControl flips between VISIBLE and
        // GONE. Example: after the timer has set both INVISIBLE, a tap in the small layout keeps
        // flexControl GONE and makes rlControl VISIBLE.
        if (id == R.id.video_layout) {
            // 当前界面不是全屏模式，第一次点击时，显示底部控制栏
            if (flexControl.getVisibility() != View.VISIBLE && isFullScreen) {
                flexControl.setVisibility(View.VISIBLE);
            } else {
                flexControl.setVisibility(View.GONE);
            }
            if (rlControl.getVisibility() != View.VISIBLE) {
                rlControl.setVisibility(View.VISIBLE);
            } else {
                rlControl.setVisibility(View.GONE);
            }

            // Any tap on the video restarts the 3 s hide countdown.
            hideControl.startHideTimer();
        } else if (id == R.id.iv_rich_video_play) {
            // 恢复暂停
            if (iddVideoManager != null && iddVideoManager.isPlaying()) {
                pauseVideo();
                // This replaces the position pauseVideo just stored with the current position plus
                // 2, so the next playVideo seeks slightly past the pause point. The icon then
                // shows rich_play while paused and rich_stop while playing.
                videoProgress = (int) (iddVideoManager.getCurrentPosition() + 2);
                ImageLoader.getInstance().loadResource(mContext, R.drawable.rich_play, ivRichVideoPlay);
            } else {
                playVideo();
                ImageLoader.getInstance().loadResource(mContext, R.drawable.rich_stop, ivRichVideoPlay);
            }
            hideControl.startHideTimer(); // 定时隐藏控制页
        } else if (id == R.id.etv_full || id == R.id.tv_full_screen) {
            //全屏
            mVideoNotify.get().showInFullScreen();
        } else if (id == R.id.tv_rich_detial_back) {
            //返回
            // 如果是全屏模式关闭全屏
            if (isFullScreen) {
                // Both the full-screen and back branches go through mVideoNotify.get(), which must
                // be set and still referenced.
                mVideoNotify.get().closeFullScreen();
            } else {
                // 如果是非全屏模式，关闭当前页面
                mVideoNotify.get().quitAvtivity();
            }
        } else if (id == R.id.etv_voice || id == R.id.tv_voice) {
            voiceHander();
        }
        // The exit and tracking calls run on every path, including the early return above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 声音控制器
     */
    private void voiceHander() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The label text is the state. 静音 becomes 音量 with volume 1; any other text becomes 静音 with
        // volume 0. etvVoice gets the matching icon string. Example: a tap while the label reads
        // 音量 sets volume 0 and the label 静音.
        if (tvVoice.getText().toString().equals("静音")) {
            if (iddVideoManager != null) {
                iddVideoManager.setVolume(1);
            }
            tvVoice.setText("音量");
            etvVoice.setText(mContext.getResources().getString(R.string.icon_font_636));
        } else {
            if (iddVideoManager != null) {
                iddVideoManager.setVolume(0);
            }

            tvVoice.setText("静音");
            etvVoice.setText(mContext.getResources().getString(R.string.icon_font_639));
        }
    }


    private void saveVideoPv() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped when there is no context or no videoId. Otherwise an async request of type
        // "detail" is sent with no loading indicator and no toast.
        if (null == mContext || TextUtils.isEmpty(videoId)) {
            return;
        }
        RecordingVideoRequest videoTotalRequest = new RecordingVideoRequest(mContext, videoId, "detail");
        // 无需进度条显示
        videoTotalRequest.setShowLoading(false);
        // 无需toast提示
        videoTotalRequest.setShowToast(false);
        videoTotalRequest.asyncJsonRequest(new PvRequestCallback(this));
    }

    /**
     * 设置播放进度条
     */
    final void setSeekBar(SeekBar richSeekVideo) {
        if (PatchProxy.proxy(new Object[]{richSeekVideo}, this, changeQuickRedirect, false, 33295, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // At or past max, the bar is clamped, the loop stops and completion is marked. Otherwise
        // the player position is copied into the bar and the time labels, and the loop reposts
        // itself in 100 ms. Example: with max 60000, position 30000 sets the bar to 30000 and
        // schedules the next tick; once progress reaches 60000, the loop ends. With no manager the
        // loop also ends.
        if (richSeekVideo.getProgress() >= richSeekVideo.getMax()) {
            richSeekVideo.setProgress(richSeekVideo.getMax());
            handler.removeCallbacks(runnable);
            isCompletion = true;
        } else {
            if (iddVideoManager != null) {
                richSeekVideo.setProgress((int) iddVideoManager.getCurrentPosition());
                handler.postDelayed(runnable, 100);
                tvVideoTimePlay.setText(DateUtils.formatTime(iddVideoManager.getCurrentPosition()));
                tvProgressEnd.setText(durStr);
            }
        }
    }

    /**
     * Field initializers run right after super() in each constructor, so this listener and the
     * handler tasks exist before init reaches initEvents.
     */
    View.OnClickListener onClickListener = new ReloadClickListener(this);

    /**
     * 隐藏底部控制台
     */
    public class HideControl {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * One shared task instance, so removeCallbacks can cancel exactly the pending hide.
         */
        private Runnable hideRunable = new HideRunnable(this);

        /**
         * Created with no Looper argument, so it binds to the thread that builds the view.
         */
        HideHandler mHideHandler = new HideHandler();

        public void startHideTimer() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33301, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Removing before posting makes repeated calls restart the 3 s countdown instead of
            // stacking hides. Only bars the timer made INVISIBLE are re-shown; bars set GONE by
            // the layout switches stay GONE.
            mHideHandler.removeCallbacks(hideRunable);
            if (flexControl.getVisibility() == View.INVISIBLE) {
                flexControl.setVisibility(View.VISIBLE);
            }
            if (rlControl.getVisibility() == View.INVISIBLE) {
                rlControl.setVisibility(View.VISIBLE);
            }

            mHideHandler.postDelayed(hideRunable, 3000);
        }

        public void endHideTimer() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33302, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Cancels the pending hide and leaves the bars as they are.
            mHideHandler.removeCallbacks(hideRunable);
        }

        public void resetHideTimer() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33303, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Restarts the countdown like startHideTimer but does not change the bars' visibility.
            mHideHandler.removeCallbacks(hideRunable);
            mHideHandler.postDelayed(hideRunable, 3000);
        }

        /**
         * The only message code handled by HideHandler; HideRunnable sends it.
         */
        public static final int MSG_HIDE = 1;

        /**
         * Runs the hide on the handler's thread when MSG_HIDE arrives; any other code is ignored.
         */
        public class HideHandler extends Handler {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33305, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_HIDE:
                        // INVISIBLE rather than GONE keeps the bars' space in the layout and lets
                        // startHideTimer tell bars the timer hid from bars a layout switch
                        // removed.
                        flexControl.setVisibility(View.INVISIBLE);
                        rlControl.setVisibility(View.INVISIBLE);
                        break;
                }
            }

        }
    }
}
