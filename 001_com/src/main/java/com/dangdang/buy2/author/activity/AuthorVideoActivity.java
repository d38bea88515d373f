/*
 * Plays one video full-screen in landscape, taking its title and URL from the launching intent,
 * and remembers how far each URL was watched. onCreate runs initExtras, initView, checkNetwork and
 * getVideoSchedule in that order, so the views, player, title and URL exist before playback
 * starts. getVideoSchedule loads a URL-to-position map saved as JSON in shared preferences.
 * VideoPlayCallback seeks to the saved position once the player is prepared and starts
 * ProgressUpdateTask on progressHandler. Leaving by back, an error or completion writes the map
 * back through recordPlayPosition, while onPause and onResume keep the position in playRecord.
 */
package com.dangdang.buy2.author.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.author.cache.AuthorVideoMessageStore;
import com.dangdang.buy2.author.presenter.DefaultPagingState;
import com.dangdang.buy2.author.presenter.PagingState;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.NotDraggableSeekBar;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.google.gson.internal.LinkedTreeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * Handles clicks itself for the back, mute and reload views wired in initListener.
 */
@NBSInstrumented
public class AuthorVideoActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Integer codes for playState. VideoPlayCallback assigns STATE_PREPARED, STATE_ERROR and
     * STATE_COMPLETED, and onCompletion reads STATE_ERROR to avoid closing after a failure.
     */
    public static final class PlayState {
        public static final int STATE_IDLE = 1;
        public static final int STATE_PREPARING = STATE_IDLE + 1;
        public static final int STATE_PAUSED = STATE_IDLE + 2;
        public static final int STATE_COMPLETED = STATE_IDLE + 3;
        public static final int STATE_STOPPED = STATE_IDLE + 4;
        public static final int STATE_ERROR = STATE_IDLE + 5;
        public static final int STATE_PREPARED = STATE_IDLE + 6;

        private static final int[] ALL_STATES = new int[]{STATE_IDLE, STATE_PREPARING, STATE_PAUSED, STATE_COMPLETED, STATE_STOPPED, STATE_ERROR, STATE_PREPARED};

        protected PlayState() {
        }
    }

    /**
     * Robust hot-patch hook: when PatchProxy.proxy reports isSupported for a method, that method
     * returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private ImageView muteView;//静音图标

    /**
     * Created with the activity, so it posts to the thread that built it. releaseTimer sets it to
     * null, and VideoPlayCallback checks for null before it posts.
     */
    Handler progressHandler = new Handler();
    /**
     * Reposts itself through progressHandler until the seek bar reaches its maximum.
     */
    Runnable progressTask = new ProgressUpdateTask(this);

    private EasyTextView backView;

    TextView totalTimeView;
    TextView currentTimeView;

    /**
     * Its maximum is the video duration in milliseconds and dragging is turned off, so it only
     * shows progress.
     */
    NotDraggableSeekBar seekBar;
    private DDVideoView videoView;
    /**
     * Taken from videoView in initView. recordPlayPosition reads its position without a null check
     * once the map and URL are set.
     */
    VideoManager player;
    /**
     * Also the key under which the watched position is stored in videoSchedule.
     */
    String videoUrl;

    private String videoTitle;
    /**
     * Its page holds the position saved in onPause for onResume. Its end flag holds the mute
     * toggle state set by onPrepared and by the mute click.
     */
    PagingState playRecord;
    /**
     * Video URL to watched position in milliseconds, for example {url: 42000}, persisted as JSON
     * by AuthorVideoMessageStore.
     */
    Map<String, Long> videoSchedule;//用于保存和视频播放记录

    /**
     * Time of the last accepted click. It stays 0 until the first click, so the first click is
     * always accepted.
     */
    private long lastClickTime;

    /**
     * 缺省视图
     */
    private View errorView;
    private EasyTextView reloadView;//重新加载

    /**
     * Written only by VideoPlayCallback.
     */
    int playState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7890, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Every return from onCreate must close the trace that was started above.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        // Full-screen and landscape are requested before setContentView, so the layout is first
        // shown in that window mode.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.author_detail_video_layout);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);

        // Created before anything else so that the callbacks, onPause and onResume always find a
        // non-null record.
        playRecord = DefaultPagingState.create();
        setPageId(2502);
        // Stays visible until onPrepared or onError dismisses it.
        showLoadingProgress();
        // The order matters: extras give the URL and title, initView gives the views and player,
        // and getVideoSchedule then needs both to start playback.
        initExtras();
        initView();
        checkNetwork();
        getVideoSchedule();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 非WIFI且未允许4G播放时提示流量消耗
     */
    private void checkNetwork() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only warns while connected. With no network nothing is shown here, and playback failure
        // is left to onError.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A patch registered on AuthorVideoMessageStore may supply the Wi-Fi answer. Otherwise
            // the network type is compared with "WIFI".
            PatchProxyResult wifiResult = PatchProxy.proxy(new Object[]{this}, null, AuthorVideoMessageStore.patchRedirect, true, 7966, new Class[]{Context.class}, Boolean.TYPE);
            boolean isWifi = wifiResult.isSupported ? (Boolean) wifiResult.result : TextUtils.equals(NetworkUtils.getNetworkType(this), "WIFI");
            if (!isWifi) {
                PatchProxyResult mobileResult = PatchProxy.proxy(new Object[]{this}, null, AuthorVideoMessageStore.patchRedirect, true, 7967, new Class[]{Context.class}, Boolean.TYPE);
                // The user's stored permission to play over mobile data. When it is false the
                // warning toast shows for 3000 ms.
                boolean can4gPlay = mobileResult.isSupported ? (Boolean) mobileResult.result : KvStore.getCommonBoolean("KEY_MAGIC_CAN_USE_4G");
                if (!can4gPlay) {
                    ToastManager.getInstance(this).show("当前非WIFI播放，注意流量消耗", 3000);
                }
            }
        }
    }

    /**
     * 初始化标题和视频播放进度，并开始播放
     */
    private void getVideoSchedule() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts empty so that recordPlayPosition has a map to write to even when nothing was
        // saved before.
        videoSchedule = new LinkedTreeMap<>();
        ViewUtils.setVisibility(titleView, !TextUtils.isEmpty(videoTitle) ? View.VISIBLE : View.GONE);
        titleView.setText(videoTitle);

        PatchProxyResult messageResult = PatchProxy.proxy(new Object[]{this}, null, AuthorVideoMessageStore.patchRedirect, true, 7962, new Class[]{Context.class}, String.class);
        String msg;
        if (messageResult.isSupported) {
            msg = (String) messageResult.result;
        } else {
            // Saved JSON comes from the private "author_video_preferences" file, with an empty
            // string when no entry exists.
            msg = getSharedPreferences("author_video_preferences", Context.MODE_PRIVATE).getString("author_video_message", "");
        }
        AppLogger.info("AuthorVideoActivityTest","initData  msg:" + msg);
        // An empty or missing message keeps the empty map, so playback starts from the beginning.
        if (!StringUtils.isEmpty(msg)) {
            videoSchedule = AuthorVideoMessageStore.fromJson(msg);
            AppLogger.info("AuthorVideoActivityTest","initData  msp:" + videoSchedule.toString());
        }
        // Controls are enabled before start so they are usable once playback begins.
        videoView.getController().setEnabled(true);
        startVideo();
    }


    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView.setOnClickListener(this);
        muteView.setOnClickListener(this);
        reloadView.setOnClickListener(this);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView = findViewById(R.id.author_video);
        currentTimeView = findViewById(R.id.author_tv_video_time_use);
        totalTimeView = findViewById(R.id.author_tv_video_time_total);
        seekBar = findViewById(R.id.author_video_seek);
        muteView = findViewById(R.id.author_img_mute);//静音图标
        titleView = findViewById(R.id.author_tv_title);
        backView = findViewById(R.id.author_tv_back);
        errorView = findViewById(R.id.fl_video_error);
        reloadView = findViewById(R.id.etv_reload);
        player = videoView.getVideoManager();
        videoView.getController().setMode(0);
        // The seek bar shows progress only; position changes come from seekTo calls.
        seekBar.disableDrag();

        // The progress callback is attached only when no patch for that step is registered.
        // Without it, onPrepared never fires and the loading indicator is never dismissed.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7897, new Class[0], Void.TYPE).isSupported) {
            player.setmIDDVideoCallback(new VideoPlayCallback(this));
        }
    }

    private void initExtras() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without extras both title and URL stay null, so the title is hidden and startVideo
        // returns without playing.
        if (getIntent().getExtras() != null) {
            videoTitle = getIntent().getExtras().getString("video_title");//视频标题
            videoUrl = getIntent().getExtras().getString("video_play_url");//视频播放地址
        }
    }

    private void startVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No URL means nothing is loaded, and no callback will run.
        if (StringUtils.isEmpty(videoUrl)) {
            return;
        }
        player.setVideoPath(videoUrl, 1);
        player.start();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the player and stops the progress loop after the base teardown.
        releaseTimer();
    }

    /**
     * 释放播放器和定时器资源
     */
    private void releaseTimer() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            // A playing video is paused before it is released.
            if (player.isPlaying()) {
                player.pauseVideo();
            }
            player.onRelease(false);
        }
        if (progressHandler != null) {
            // Removes any pending progress update so ProgressUpdateTask does not run after
            // destroy. Nulling the handler also stops onPrepared from starting a new loop.
            progressHandler.removeCallbacks(progressTask);
            progressHandler = null;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (player != null) {
            player.pauseVideo();
            if (playRecord != null) {
                // The long position is cast to int, so positions above Integer.MAX_VALUE
                // milliseconds wrap.
                playRecord.setPage((int) player.getCurrentPosition());
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7902, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        if (player != null) {
            // Playback restarts, then jumps to the position saved in onPause.
            player.start();
            if (playRecord != null) {
                player.seekTo(playRecord.getPage());
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each return path below repeats onClickEventExit and trackViewOnClick, so every entered
        // click event is closed and tracked.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7903, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks within 500 ms of the last accepted one are dropped.
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.etv_reload://重新加载
                // Reload shows the loading indicator. When online it swaps back to the video view
                // and starts again; when offline it keeps the error view and hides the indicator.
                showLoadingProgress();
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showErrorView(false);
                    startVideo();
                } else {
                    showErrorView(true);
                    dismissLoadingDialog(true);
                }
                break;
            case R.id.author_img_mute://静音
                if (v.getId() == R.id.author_img_mute) {
                    // The end flag decides the branch and each click flips it. True sets volume 0
                    // with the is_mote icon; false sets volume 1 with the no_mote icon.
                    if (playRecord.isEnd()) {
                        muteView.setImageResource(R.drawable.autor_video_is_mote);
                        if (player != null) {
                            player.setVolume(0f);
                        }
                        playRecord.setEnd(false);
                    } else {
                        muteView.setImageResource(R.drawable.autor_video_no_mote);
                        if (player != null) {
                            player.setVolume(1f);
                        }
                        playRecord.setEnd(true);
                    }
                }
                break;
            case R.id.author_tv_back:
                // Saving is skipped without a player, because recordPlayPosition reads the
                // player's position.
                if (player != null) {
                    recordPlayPosition(true);
                }
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, patchRedirect, false, 7904, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Back saves the current position, closes the activity and consumes the key so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            recordPlayPosition(true);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 记录视频播放进度 & 保存
     *
     * @param isBack true 保存当前进度，false 清除进度
     */
    public final void recordPlayPosition(boolean isBack) {
        // The boolean is passed to the patch hook as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{isBack ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7905, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null map only logs. Otherwise an empty URL skips saving entirely.
        if (videoSchedule != null) {
            if (!StringUtils.isEmpty(videoUrl)) {
                long curPosition = player.getCurrentPosition();
                AppLogger.info("AuthorVideoActivityTest","click back  curPosition:" + curPosition);
                // A position of 0 or less is not saved, so an earlier saved value for this URL is
                // kept.
                if (curPosition > 0 && isBack) {
                    videoSchedule.put(videoUrl, curPosition);
                    String curJSon = AuthorVideoMessageStore.toJson(videoSchedule);
                    AppLogger.info("AuthorVideoActivityTest","click back  curJSon   save:" + curJSon);
                    AuthorVideoMessageStore.saveMessage(this, curJSon);
                }

                // false stores 0 for the URL, so the next open starts from the beginning. The
                // whole map is re-serialized and saved.
                if (!isBack) {
                    videoSchedule.put(videoUrl, 0L);
                    String curJSon = AuthorVideoMessageStore.toJson(videoSchedule);
                    AppLogger.info("AuthorVideoActivityTest","click back  curJSon  clear:" + curJSon);
                    AuthorVideoMessageStore.saveMessage(this, curJSon);
                }
            }
        } else {
            AppLogger.info("AuthorVideoActivityTest","click back  mapVideoSchedule is null ");
        }
    }

    /**
     * Shows either the error view or the video view, never both.
     */
    final void showErrorView(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7906, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isShow) {
            errorView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否为 500 毫秒内的重复点击
     *
     * @return true 表示应忽略本次点击
     */
    public boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7907, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: a click at 1300 ms after one accepted at 1000 ms gives timeD 300 and is
        // ignored. Ignored clicks do not update lastClickTime, and a gap of exactly 0 ms is
        // accepted.
        if (0 < Math.abs(timeD) && Math.abs(timeD) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    protected void onRestart() {
        // These three lifecycle methods only add tracing around the base calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
