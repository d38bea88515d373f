/*
 * A frame view that plays one video through an IjkVideoView, with a play-button overlay, a mute
 * toggle and a progress bar that cannot be dragged. Construction inflates the layout and wires the
 * click and player listeners. viewMode 0 shows the mute switch and progress bar, any other value
 * hides them, and mode 1 also forces silence. A URL stored once by setVideoUrl is loaded by
 * reattach; onPrepared then starts playback, applies the saved mute choice and begins a 100 ms
 * progress poll on handler. The fields playing, prepared and playState carry the state that
 * clicks, play, pause and isPaused read, and releasePlayer, reached from onError and destroy,
 * stops the poll and frees the player.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.dangdang.business.R;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.NotDraggableSeekBar;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 处理视频的播放
 * 视图模式分为
 * 播放模式0  宫格模式1
 */
@NBSInstrumented
public class PhotoVideoView extends FrameLayout
        implements View.OnClickListener, LifecycleObserver {

    /**
     * Passed to every PatchProxy.proxy call; when the proxy reports a call as supported, the
     * guarded method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * bindViews reads this during init, so it must be set before init runs; the attribute-based
     * constructors leave it at 0.
     */
    private int viewMode;
    IjkVideoView videoView;
    private ImageView playButton;
    private EasyTextView muteSwitch;
    /**
     * Held weakly so this view does not keep the controller alive; destroy clears it.
     */
    private WeakReference<VideoPlayerController> callbackRef;
    /**
     * Stays null until setVideoUrl runs; reattach passes it to the player as it is.
     */
    private String videoUrl = null;
    /**
     * Set true only in onPrepared; startIfReady does nothing while it is false.
     */
    private boolean prepared;
    /**
     * Mirrors the "photo_video_mute" store entry: read in init, onPrepared and reattach, and
     * written back on each toggle.
     */
    private boolean muted = false;
    /**
     * Becomes true when playback starts and false only on error; pausing leaves it true, which
     * isPaused and the play-button branch rely on.
     */
    private boolean playing = false;
    NotDraggableSeekBar seekBar;
    /**
     * 上一次点击事件的时间
     */
    private long lastClickTime;

    /**
     * releasePlayer sets this to null and onError creates a new one.
     */
    Handler handler = new Handler();
    /**
     * The same instance is posted and removed, so removeCallbacks in releasePlayer matches the
     * pending posts.
     */
    final Runnable progressUpdater = new PhotoVideoProgressRunnable(this);
    /**
     * Null until the first start, pause, error or completion.
     */
    private VideoPlayerController.PlayState playState;

    public PhotoVideoView(@NonNull Context context, int viewMode)
    {
        super(context);
        // Assigned before init so that bindViews sees the requested mode.
        this.viewMode = viewMode;
        init(context);
    }

    public PhotoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoVideoView(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 更新进度条，未播完时100ms后继续更新
     */
    void updateProgress(SeekBar bar) {
        if (PatchProxy.proxy(new Object[]{bar}, this, patchRedirect, false, 1684, new Class[]{SeekBar.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Once the bar reaches its max, for example after onCompletion fills it, the value is
        // clamped and nothing is re-posted, which ends the poll.
        if (bar.getProgress() >= bar.getMax()) {
            bar.setProgress(bar.getMax());
            return;
        }
        if (videoView != null) {
            // Position and max are both player milliseconds, because onPrepared sets max from
            // getDuration.
            bar.setProgress(videoView.getCurrentPosition());
            handler.postDelayed(progressUpdater, 100);
        }
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 1669, new Class[]{Context.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The saved mute choice is loaded before the views are bound.
        muted = KvStore.getInstance().getBoolean("photo_video_mute");
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated children its own, so bindViews finds them
        // here.
        View view = inflater.inflate(R.layout.layout_photo_video_view, this, true);
        bindViews(view);
        getViewTreeObserver().addOnGlobalLayoutListener(new PhotoVideoLayoutListener(this));
    }

    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1670, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        videoView = (IjkVideoView) view.findViewById(R.id.dv_photo_view);
        videoView.setRenderType(2);
        playButton = (ImageView) view.findViewById(R.id.img_play_photo_view);
        muteSwitch = (EasyTextView) view.findViewById(R.id.etv_video_mute_switch);
        seekBar = (NotDraggableSeekBar) view.findViewById(R.id.video_seek_photo_view);
        seekBar.disableDrag();
        // Mode 0 sets the mute switch's top margin to 13 dp in pixels plus the status bar height,
        // keeping it below the status bar, and shows the switch and the bar.
        if (viewMode == 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) muteSwitch.getLayoutParams();
            layoutParams.topMargin = StringUtils.dpToPx(context,13) + StatusBarUtils2.getStatusBarHeight(context);
            muteSwitch.setLayoutParams(layoutParams);
            ViewUtils.show(muteSwitch);
            ViewUtils.show(seekBar);
        } else {
            ViewUtils.hide(muteSwitch);
            ViewUtils.hide(seekBar);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) muteSwitch.getLayoutParams();
        layoutParams.topMargin = StringUtils.dpToPx(context,13) + StatusBarUtils2.getStatusBarHeight(context);
        muteSwitch.setLayoutParams(layoutParams);
        seekBar = (NotDraggableSeekBar) view.findViewById(R.id.video_seek_photo_view);
        seekBar.disableDrag();
        playButton.setOnClickListener(this);
        muteSwitch.setOnClickListener(this);
        videoView.setOnClickListener(this);
        // Player events are routed to onPrepared, onError and onCompletion in this class.
        videoView.setOnPreparedListener((IMediaPlayer.OnPreparedListener) player -> PhotoVideoView.this.onPrepared(player));
        videoView.setOnErrorListener((IMediaPlayer.OnErrorListener) (player, what, extra) -> PhotoVideoView.this.onError(player, what, extra));
        videoView.setOnCompletionListener((IMediaPlayer.OnCompletionListener) player -> PhotoVideoView.this.onCompletion(player));
    }

    private void onPrepared(IMediaPlayer self) {
        if (PatchProxy.proxy(new Object[]{self}, this, patchRedirect, false, 1693, new Class[]{IMediaPlayer.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        playButton.setVisibility(GONE);
        // The setting is read again so that a choice saved since init, for example by another
        // instance, takes effect.
        muted = readMuteSetting();
        videoView.start();
        updateMuteState(muted);
        prepared = true;
        playing = true;
        playState = VideoPlayerController.PlayState.PLAYING;
        // The duration passes through a string into the bar's max; a 15-second clip gives a max of
        // 15000.
        seekBar.setMax(Integer.parseInt((String.valueOf(videoView.getDuration()))));
        seekBar.setProgress(videoView.getCurrentPosition());
        // handler can be null here after releasePlayer.
        if (handler != null) {
            handler.postDelayed(progressUpdater, 100);
        }
    }

    private boolean onError(IMediaPlayer mp, int what, int extra) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mp, what, extra}, this, patchRedirect, false, 1692, new Class[]{IMediaPlayer.class, int.class, int.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Releasing first and then creating a new Handler lets a later onPrepared post the
        // progress poll again.
        releasePlayer();
        handler = new Handler();
        playing = false;
        playState = VideoPlayerController.PlayState.ERROR;
        return false;
    }

    private void onCompletion(IMediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, patchRedirect, false, 1691, new Class[]{IMediaPlayer.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The button is shown again and the bar is filled to the duration, so the next
        // updateProgress tick stops polling.
        ViewUtils.show(playButton);
        playState = VideoPlayerController.PlayState.STOP;
        if (videoView != null && seekBar != null){
            seekBar.setProgress(Integer.parseInt((String.valueOf(videoView.getDuration()))));
        }
    }

    public final void reattach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1671, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null){
            // Reloads the stored URL; playback then begins in onPrepared unless prepared is
            // already true, in which case startIfReady starts it at once.
            videoView.setVideoPath(videoUrl);
        }
        readdToParent();
        startIfReady();
        muted=readMuteSetting();
        updateMuteState(muted);
    }

    /**
     * 从父布局移除后重新添加
     */
    private void readdToParent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1683, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Only a ViewGroup parent is handled; addView without an index puts this view back as the
        // parent's last child.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            ViewUtils.removeFromParent(this);
            parent.addView(this);
        }
    }

    /**
     * 释放播放器资源
     */
    private void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1672, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        try {
            // Pending updates are removed before the field is nulled; otherwise a queued
            // progressUpdater would still run.
            if (handler != null) {
                handler.removeCallbacks(progressUpdater);
                handler = null;
            }
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoView.release(true);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isPaused() {
        // False before any playback has started, because playing is still false even if playState
        // is PAUSE.
        return playing && playState == VideoPlayerController.PlayState.PAUSE;
    }

    private void updateMuteState(boolean mute) {
        if (PatchProxy.proxy(new Object[]{mute}, this, patchRedirect, false, 1674, new Class[]{boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Grid mode is always silent; the stored preference is left unchanged.
        if (viewMode == 1) {
            mute = true;
        }
        if (mute) {
            muteSwitch.setText(R.string.icon_font_636);
        } else {
            muteSwitch.setText(R.string.icon_font_639);
        }
        if (videoView != null)
            videoView.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public final void setVideoUrl(String url)
    {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 1675, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The first non-empty URL wins; later calls are ignored while videoUrl holds a value.
        if (StringUtils.isEmpty(videoUrl))
        {
            videoUrl = url;
        }
    }

    public final void setCallback(VideoPlayerController callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 1676, new Class[]{VideoPlayerController.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below calls onClickEventExit and trackViewOnClick, so each enter is
        // paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1677, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks that come too soon after the last accepted one are dropped entirely.
        if (isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == muteSwitch){
            muted = !muted;
            updateMuteState(muted);
            // The toggle is saved, so onPrepared and reattach pick up the same choice later.
            KvStore.getInstance().putBoolean("photo_video_mute",muted);
        }else if (v == playButton){
            // Only a view that is playing and paused takes the plain resume path; a null, PLAYING,
            // STOP or ERROR state, or one that never played, reloads through reattach.
            if (playState != VideoPlayerController.PlayState.PAUSE || playState == VideoPlayerController.PlayState.ERROR ||!playing){
                ViewUtils.hide(playButton);
                reattach();

                // Despite its name, isWifi also becomes true when the stored 4G flag allows
                // playback; the toast appears only when neither holds.
                boolean isWifi = false;
                if (hasWifiCondition()) {
                    isWifi = true;
                } else if (hasCanCanUse4GCondition()) {
                    isWifi = true;
                }
                if (!isWifi) {
                    //流量提示
                    ToastManager.getInstance(getContext())
                            .show("当前非WIFI播放，注意流量消耗", 3000);
                }
            } else {
                ViewUtils.hide(playButton);
                play();
            }

        }else if (v == videoView){
            // Tapping the video pauses it and shows the button; playing stays true, so the next
            // button tap resumes through play.
            ViewUtils.show(playButton);
            pausePlayback();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 是否满足使用WiFi播放条件
     * @return boolean
     */
    private boolean hasWifiCondition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1688, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        String networkState = NetworkUtils.getNetworkType(getContext());
        // TextUtils.equals returns false for a null network type, with no exception.
        return TextUtils.equals(networkState, "WIFI");
    }

    /**
     * 是否满足使用4G播放条件
     *
     * @return boolean
     */
    private boolean hasCanCanUse4GCondition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1689, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return KvStore.getCommonBoolean("KEY_MAGIC_CAN_USE_4G");
    }

    private boolean readMuteSetting() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1678, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return KvStore.getInstance().getBoolean("photo_video_mute");
    }

    /**
     * 计算连续点击，避免快速重复点击，两次间隔小于500ms视为重复点击
     *
     * @return boolean
     */
    private boolean isFastClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1679, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        long thisClickTime = System.currentTimeMillis();
        // Example: with the last accepted click at 1000 ms, a click at 1300 gives 300 and is fast,
        // and one at 1600 gives 600 and is accepted; a first click measures against 0 and passes.
        long delayTime = Math.abs(thisClickTime - lastClickTime);
        if (0 < delayTime && delayTime < 500) {
            return true;
        }
        // Only accepted clicks move lastClickTime, so rejected clicks do not extend the window.
        lastClickTime = thisClickTime;
        return false;
    }

    /**
     * 播放视频
     */
    public final void play() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1680, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Does nothing while no URL has been set.
        if (!TextUtils.isEmpty(videoUrl)) {
            startIfReady();
        }
    }

    private void startIfReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1681, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (prepared) {
            ViewUtils.hide(playButton);
            if (videoView != null) {
                videoView.start();
            }
            playing = true;
            playState = VideoPlayerController.PlayState.PLAYING;
        }
    }

    private void pausePlayback() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1682, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null){
            videoView.pause();
        }
        // playing is left as it is, so isPaused turns true only if playback had started.
        playState = VideoPlayerController.PlayState.PAUSE;
    }

    public final void seekToCurrent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1685, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null){
            int ms = videoView.getCurrentPosition();
            // Seeks the player to the position it already reports.
            videoView.seekTo(ms);
        }
    }

    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1686, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            // Runs only when a URL is set and the player is actually playing; otherwise the state
            // does not change.
            if (videoView != null && videoView.isPlaying()) {
                pausePlayback();
                playState = VideoPlayerController.PlayState.PAUSE;
            }
        }
    }

    public final void showPlayButton() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1687, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        ViewUtils.show(playButton);
    }

    public final void destroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1690, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // After this, handler is null, so the progress poll cannot be posted again.
        releasePlayer();
        if (callbackRef != null) {
            callbackRef.clear();
        }
    }

    public final void setMode(int mode) {
        // Only the field changes: the visibility chosen in bindViews is not redone, but
        // updateMuteState reads the new value on its next call.
        this.viewMode = mode;
    }


}
