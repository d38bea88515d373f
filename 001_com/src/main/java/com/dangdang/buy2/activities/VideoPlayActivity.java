/*
 * Plays a full-screen video ad. onCreate reads the video, link and image URLs from the intent,
 * loads the image into a backdrop view, reads the music-stream volume and builds a MediaPlayer;
 * the data source is set only once the SurfaceView's surface exists. Playback starts in
 * onPrepared, pauses in onPause and resumes in onResume through the shared paused flag, and the
 * player is released in onDestroy. Tapping the video or reaching its end opens linkUrl through
 * UrlDispatcher when one is set; back, player errors and an end without a link just close the
 * screen with a slide-out animation. Most methods first offer the call to PatchProxy and return
 * early when it reports the call as handled.
 */
package com.dangdang.buy2.activities;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.index.VideoDownloadService;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.Md5Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;

@NBSInstrumented
public class VideoPlayActivity extends NormalActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, View.OnClickListener {
	/**
	 * Hook read by every PatchProxy.proxy call in this class; when a call reports isSupported, the
	 * patched code has already run and the original body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private MediaPlayer mediaPlayer;
	private SurfaceView surfaceView;
	/**
	 * Set in onPause and cleared in onResume, so start is called again only after the activity has
	 * actually been paused.
	 */
	private boolean paused; // 进入后台
	private String videoUrl = null;
	private String linkUrl = null;
	private String imageUrl = null;
	private View playLayout;
	private int retryCount = 0;
	// 音量
	AudioManager audioManager;

	ImageView soundToggle;
	/**
	 * Last nonzero music-stream level, restored when unmuting; it starts as the volume read in
	 * initSound.
	 */
	int savedVolume;
	ImageView backgroundImage;

	/**
	 * 切换静音，恢复音量时使用之前保存的音量
	 */
	void toggleSound() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5774, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Example: at volume 5, the level 5 is saved and the stream is muted; on the next toggle
		// the current level is 0, so 5 is restored. If the stream was already 0 when the screen
		// opened, savedVolume is 0 and level 9 is used instead.
		int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (currentVolume == 0) {
			if (savedVolume == 0) {
				savedVolume = 9;
			}
			// Flags 0 changes the volume without showing the system volume panel.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
		} else {
			savedVolume = currentVolume;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		}
		// The icon is chosen from the volume read before the change: a muted stream becomes
		// audible and gets the sound-on icon, and an audible stream gets the sound-off icon.
		soundToggle.setImageResource(currentVolume == 0 ? R.drawable.icon_ad_sound : R.drawable.icon_ad_sound_off);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5772,
				new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);

		videoUrl = getIntent().getStringExtra("videoUrl");
		linkUrl = getIntent().getStringExtra("linkUrl");
		imageUrl = getIntent().getStringExtra("imageUrl");
		// Order matters: initSound sets the icon on soundToggle, which initView must have looked
		// up first. initMedia registers the surface callback that later reads videoUrl.
		initView();
		initSound();
		initMedia();
		// This is the same page id that onCompletion, onPrepared and onKeyDown pass as a literal
		// when they log events.
		setPageId(1895);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5773, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		playLayout = findViewById(R.id.activity_video_play_layout);
		backgroundImage = (ImageView) findViewById(R.id.bgImage);
		 // RGB_565 uses two bytes per pixel, and no scale type is applied. resetViewBeforeLoading
		 // clears the ImageView before the image arrives.
		 DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory( true).cacheOnDisk(true)
                 .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE) .resetViewBeforeLoading().decodingOptions(new BitmapFactory.Options()).build();
		ImageUrlManager.getInstance().displayImageWithOptionsAndListener(getApplicationContext(), imageUrl, backgroundImage,
						options, new VideoPlayImageLoadListener(this));
		surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
		// Only the surface registers this activity as its click listener, so onClick handles taps
		// on the video itself.
		surfaceView.setOnClickListener(this);
		soundToggle = (ImageView) findViewById(R.id.ad_sound_close);
		View closeBtn = findViewById(R.id.ad_close);
		closeBtn.setOnClickListener(new VideoPlayBackClickListener(this));
		soundToggle.setOnClickListener(new VideoPlayActionClickListener(this));
	}

	/**
	 * 初始化音频管理器
	 */
	private void initSound() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5775, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Service.AUDIO_SERVICE is the Context constant inherited by Service.
		audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The initial icon reflects the stream state at launch, so the first toggleSound call
		// matches what the user sees.
		if (savedVolume == 0) {
			soundToggle.setImageResource(R.drawable.icon_ad_sound_off);
		} else {
			soundToggle.setImageResource(R.drawable.icon_ad_sound);
		}
	}

	/**
	 * 初始化媒体播放管理器
	 */
	private void initMedia() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5776, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The player is created idle. Its data source is set in surfaceCreated, after the display
		// surface exists.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnErrorListener(this);
		// This is the same stream that toggleSound mutes and restores, so the sound button
		// controls this player's audio.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		surfaceView.getHolder().addCallback(this);
	}

	/**
	 * 点击 当前布局，跳转地址
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5777, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Without a link, a tap is ignored and the screen stays open.
		if (!TextUtils.isEmpty(linkUrl)) {
			UrlDispatcher.getInstance().route(getApplicationContext(), linkUrl).open();
			DebugLog.logEventDetailed(mContext, getPageID(), 6914, "", "", 0, "");
			finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 初始化播放
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5778, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
			return;
		}
		// Any exception raised while setting up the player is only printed, and playback does not
		// start from this call.
		try {
			mediaPlayer.setDisplay(holder);
			// setDisplay runs every time the surface is created. Source and prepare are issued
			// only while the player is not playing.
			if (!mediaPlayer.isPlaying()) {
				String videoUrl = IndexCache.getInstance().videoAd.videoUrl;
				// The cache file name is the MD5 of the index cache's video URL (the one VideoDownloadService downloads), not of the
				// intent's URL. When that file is missing, the intent URL is streamed.
				File videoFile = new File(VideoDownloadService.videoDir, Md5Utils.md5String(videoUrl));
				if (videoFile.exists()) {
					mediaPlayer.setDataSource(videoFile.getAbsolutePath());
				} else {
					mediaPlayer.setDataSource(this.videoUrl);
				}
				// prepareAsync returns at once and onPrepared starts playback later, so streaming
				// the intent URL does not block this callback.
				mediaPlayer.prepareAsync();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * 界面跟用户互动式调用
	 */
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5779, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		// A resume that was not preceded by onPause, such as the first one after onCreate, leaves
		// the player alone; playback then begins in onPrepared.
		if (paused) {
			paused = false;
			if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		}
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5780, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The flag is set even when nothing is playing, so onResume will still call start on
		// return.
		paused = true;
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5781, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// stop is called only while playing; release then frees the player whenever one was
		// created.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	/**
	 * 播放结束
	 */
	@Override
	public void onCompletion(MediaPlayer player) {
		if (PatchProxy.proxy(new Object[]{player}, this, changeQuickRedirect, false, 5782, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
			return;
		}
		// Ending with a link opens it the same way a tap does and logs event id 6914, as onClick
		// does. Without a link, the screen closes with the left_out exit animation.
		if (!TextUtils.isEmpty(linkUrl)) {
			DebugLog.logEventDetailed(mContext, 1895, 6914, "", "", 0, "");
			UrlDispatcher.getInstance().route(getApplicationContext(), linkUrl).open();
			finish();
		} else {
			finish();
			overridePendingTransition(0, R.anim.left_out);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 5783, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
			return;
		}
		DebugLog.logEventDetailed(mContext, 1895, 6403, "", "", 0, "floor=视频开始");
		mp.start();
		Handler handler = new Handler();
		// Handler() binds to the calling thread's looper, and the task runs 500 ms after start.
		handler.postDelayed(new VideoPlayHideImageTask(this), 500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		// A patched result is returned as it is, which bypasses the back-key handling below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode,event}, this, changeQuickRedirect, false, 5784, new Class[]{int.class,KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported){
			return (Boolean) result.result;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			DebugLog.logEventDetailed(mContext, 1895, 6306, "", "", 0, "");
			finish();
			overridePendingTransition(0, R.anim.left_out);
			// Returning true consumes the back key, so the default back handling does not run
			// after this finish.
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mp,what,extra}, this, changeQuickRedirect, false, 5785, new Class[]{MediaPlayer.class,int.class,int.class}, Boolean.TYPE);
		if (result.isSupported){

			return (Boolean) result.result;
		}
		finish();
		overridePendingTransition(0, R.anim.left_out);
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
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
