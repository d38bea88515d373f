/*
 * Full-screen video player screen built on IjkVideoView. onCreate sets up a title-less full-screen
 * window, creates the presenter, finds the views and wires the listeners. It then lets the
 * presenter parse the launching intent and gives the player the play id as its video path. Player
 * callbacks drive playback: on prepare it starts playing, sizes the seek bar in seconds and starts
 * the ProgressUpdater loop; on completion it may reset orientation and mark the video finished.
 * The fields completed, landscape, seekBar, player, presenter and handler are shared with
 * ProgressUpdater and VideoSeekListener, which read and write them directly.
 */
package com.dangdang.buy2.palyvideo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.editvideo.ISubscroberNotice;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.business.util.StatusBarUtils2;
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

import de.greenrobot.event.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@NBSInstrumented
public class PlayVideoActivity extends NormalActivity implements View.OnClickListener, ISubscroberNotice, VideoHost {
    IjkVideoView player;
    VideoPresenter presenter;
    EasyTextView playButton;
    SeekBar seekBar;
    /**
     * Set when playback ends, either by completion or by dragging to the end in VideoSeekListener.
     * While it is set, the play button restarts from 0, and onResume and onStop skip resuming and
     * saving the position.
     */
    boolean completed = false;
    /**
     * Tracks the orientation this activity last requested, not the device's actual orientation.
     * The full-screen button toggles it, and completion resets it to false.
     */
    boolean landscape;

    /**
     * Created during field initialisation on the thread that builds the activity. ProgressUpdater
     * reposts itself on this handler every 100 ms.
     */
    final Handler handler = new Handler();
    /**
     * A single shared instance, so removeCallbacks in ProgressUpdater cancels exactly the task
     * that was posted.
     */
    final Runnable progressTask = new ProgressUpdater(this);

    private ImageView cover;
    private EasyTextView closeButton;
    private TextView timeText;
    private EasyTextView fullScreenButton;
    private EasyTextView muteButton;
    /**
     * Starts false, meaning sound is on; the mute button toggles it.
     */
    private boolean muted;

    private String coverUrl;
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // A supported Robust patch result skips the whole setup, but the creation-end
        // instrumentation is still recorded.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeRedirect, false, 20445, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView, or the framework throws; this is
        // why the window setup precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        this.setTranslucentStatus();
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        this.setContentView(R.layout.activity_play_video);
        StatusBarUtils2.setStatusBarColor(PlayVideoActivity.this, Color.BLACK);
        // The presenter is created before initViews and init, because init calls
        // presenter.parseIntent and getPlayId.
        presenter = SignPresenter.create(this);
        this.initViews();
        this.initListeners();
        this.init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    //设置状态栏透明，并在首次时记录设备是否支持。
    private void setTranslucentStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20446, new Class[0], Void.TYPE).isSupported)
            return;

        StatusBarUtils2.setTranslucentStatus(this, true);
        // The support flag is stored only while getStatusBarSupport returns empty. The check
        // therefore runs on the first launch, and later launches keep the stored string.
        if (StringUtils.isEmpty(DataHelper.getStatusBarSupport(mContext))) {
            boolean supported = StatusBarUtils2.isTranslucentSupported(this);
            DataHelper.setStatusBarSupport(mContext, String.valueOf(supported));
        }
    }

    private void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 20459, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // In state "1" this event is logged, and further down the saved position is restored.
        if (presenter.getState().equals("1")) {
            AppLogger.logEvent(mContext, 2700, 7771);
        }
        // Posts a ShowLoadingEvent with false for this page's tag, pairing with the loading
        // progress started in init.
        EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) mContext).pageTag, false));
        player.start();
        playButton.setText(R.string.icon_font_61c);
        long duration = player.getDuration();
        // Seek bar units are whole seconds: a duration of 95,400 ms gives a max of 95.
        // ProgressUpdater and VideoSeekListener convert positions with the same factor of 1000.
        seekBar.setMax((int) (duration / 1000));
        handler.post(progressTask);
        if (presenter.getState().equals("1")) {
            // The seek happens after start. The value restored is what onStop last stored, or 0
            // after a completed playback in state "1".
            player.seekTo(PlayerConfigCache.getInstance().getValue(presenter.getPlayId()));
        }
        cover.setVisibility(View.GONE);
        // The duration in seconds is split into minutes and seconds, each padded by formatTime.
        // For example, 125,000 ms becomes 125 s, so m = 2 and s = 5, shown as "02:05". With no
        // positive duration, the end-time text is left unchanged.
        if (duration > 0) {
            duration /= 1000L;
            long m = duration / 60 % 60;
            long s = duration % 60;
            timeText.setText(formatTime(m) + ":" + formatTime(s));
        }
    }

    private void onPlayerCompleted(IMediaPlayer iMediaPlayer) {
        if (PatchProxy.proxy(new Object[]{iMediaPlayer}, this, changeRedirect, false, 20458, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returning to portrait also clears the flag, so the next full-screen toggle requests
        // landscape again.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            landscape = false;
        }
        if (presenter.getState().equals("1")) {
            PlayerConfigCache.getInstance().putValue(presenter.getPlayId(), 0);
            // The completed guard keeps the pause steps from running twice when VideoSeekListener
            // already marked the end.
            if (!completed) {
                player.pause();
                presenter.pausePlayback();
                completed = true;
                playButton.setText(R.string.icon_font_61b);
            }
        }
    }

    /**
     * Pads a single digit with a leading zero: 7 gives "07", and 42 stays "42".
     */
    private String formatTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeRedirect, false, 20450, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String v = String.valueOf(time);
        try {
            if (v.length() == 1) {
                v = "0" + v;
            }
        } catch (Exception e) {
            v = "00";
        }
        return v;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 20451, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // One listener serves all four buttons; the branch is chosen by comparing the clicked view
        // with each field.
        if (view == closeButton) {
            finish();
        } else if (view == playButton) {
            if (player.isPlaying()) {
                player.pause();
                playButton.setText(R.string.icon_font_61b);
            } else {
                // After completion the video restarts from the beginning: both the player and the
                // seek bar go back to 0 before start.
                if (completed) {
                    player.seekTo(0);
                    seekBar.setProgress(0);
                }
                player.start();
                completed = false;
                playButton.setText(R.string.icon_font_61c);
            }
        } else if (view == muteButton) {
            // The icon and per-channel volume are set for the new state before the flag flips.
            // When unmuted, volume goes to 0 and the muted icon is shown.
            if (muted) {
                muteButton.setText(R.string.icon_font_636);
                player.setVolume(1.0f, 1.0f);
            } else {
                muteButton.setText(R.string.icon_font_639);
                player.setVolume(0.0f, 0.0f);
            }
            muted = !muted;
        } else if (view == fullScreenButton) {
            // Only the requested orientation changes here; the icon and player size are adjusted
            // in onConfigurationChanged.
            if (landscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            landscape = !landscape;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20448, new Class[0], Void.TYPE).isSupported)
            return;

        player = (IjkVideoView) findViewById(R.id.ijk_player);
        player.setRenderType(2);
        cover = (ImageView) findViewById(R.id.iv_cover);

        closeButton = (EasyTextView) findViewById(R.id.etv_close);

        playButton = (EasyTextView) findViewById(R.id.iv_video_play);

        seekBar = (SeekBar) findViewById(R.id.seek_video);

        timeText = (TextView) findViewById(R.id.tv_video_time_end);

        fullScreenButton = (EasyTextView) findViewById(R.id.iv_ful_screen);

        muteButton = (EasyTextView) findViewById(R.id.mute);
    }

    //初始化侦听器。
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20449, new Class[0], Void.TYPE).isSupported)
            return;

        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        // The seek listener receives this activity and works directly on its seekBar, player,
        // presenter, landscape and completed fields.
        seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));

        //设置准备好的监听，视频资源准备好以后，可以开始调用播放器播放了
        player.setOnPreparedListener((IMediaPlayer.OnPreparedListener) mp -> PlayVideoActivity.this.onPlayerPrepared(mp));

        // The error and info listeners also receive the activity itself rather than single values.
        player.setOnErrorListener(new PlayVideoErrorListener(this));

        player.setOnInfoListener(new PlayVideoInfoListener(this));


        //监听播放完成
        player.setOnCompletionListener((IMediaPlayer.OnCompletionListener) mp -> PlayVideoActivity.this.onPlayerCompleted(mp));

    }

    //初始化。
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20447, new Class[0], Void.TYPE).isSupported)
            return;


        presenter.parseIntent(this.getIntent());
        // The play id from the parsed intent serves as the video path and also as the key for
        // saved positions in PlayerConfigCache.
        player.setVideoPath(presenter.getPlayId());

        this.showSmallLoadingProgress();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeRedirect, false, 20452, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        RelativeLayout.LayoutParams params;
        // The icon follows the new orientation, and the player is stretched to fill its parent in
        // either orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreenButton.setIconText(getResources().getString(R.string.icon_font_618));
        } else {
            fullScreenButton.setIconText(getResources().getString(R.string.icon_font_61a));
        }
        params = (RelativeLayout.LayoutParams) player.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        player.setLayoutParams(params);
    }

    @Override
    public final Context getContext() {
        return mContext;
    }

    @Override
    public final void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The player is null once onDestroy has released it.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final FragmentActivity getActivity() {
        return PlayVideoActivity.this;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20454, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Resumes only playback that was interrupted, not playback that finished, so a completed
        // video waits for the play button.
        if (player != null && !player.isPlaying() && !completed) {
            player.resume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20455, new Class[0], Void.TYPE).isSupported)
            return;

        super.onDestroy();
        if (player != null) {
            // release(true) frees the player, and clearing the field lets the null checks in
            // pauseVideo, onResume, onStop and ProgressUpdater skip it.
            player.release(true);
            player = null;
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20456, new Class[0], Void.TYPE).isSupported)
            return;

        super.onStop();
        if (player != null) {
            player.pause();
            // A position equal to the duration is saved as 0, so the next prepare does not resume
            // at the very end. A completed video already had 0 stored.
            if (!completed) {
                PlayerConfigCache.getInstance().putValue(presenter.getPlayId(), player.getDuration() == player.getCurrentPosition() ? 0 : player
                        .getCurrentPosition());
            }
        }
    }

    @Override
    public void onFinish(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeRedirect, false, 20457, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only callbacks of type 3 load the cover image; every other type is ignored.
        if (type == 3) {
            ImageLoader.getInstance().load(this, coverUrl, cover);
        }
    }

    @Override
    public void onCancel(int type) {
    }

    @Override
    public void onError(String mess, int type) {
    }

    @Override
    public void onProgress(int progress, long total, int type) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);

    }
    @Override
    protected void onRestart() {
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
}
