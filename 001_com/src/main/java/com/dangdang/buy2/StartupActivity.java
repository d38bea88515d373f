/*
 * Runs the launch screen: it picks between a boot video, a cached or freshly downloaded ad image,
 * the guide pages or going straight on to ActivityMainTab. onCreate either shows the privacy
 * dialog or calls setupStartup. setupStartup builds the views, starts background jobs and, when
 * online, fires the config, address and start-image requests whose results come back through
 * handleStartResponse, handleBootVideo, showStartImage and showAdBitmap. A main-thread Handler
 * carries three timed runnables; gotoMainActivity cancels them, forwards push and deep-link extras
 * to the main tab, follows any ad link and finishes. StartImageTask downloads and caches the ad,
 * and stores its path, end date and seconds in default SharedPreferences for the next launch's
 * showStartImage. Most methods first offer the call to the Robust PatchProxy and skip their body
 * when a patch handles it.
 */
package com.dangdang.buy2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.GuidePagerAdapter;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.model.StartLoadImage;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.model.PushMessage;
import com.dangdang.buy2.service.DDReactNaitiveService;
import com.dangdang.buy2.widget.ExitDialog;
import com.dangdang.buy2.widget.LastAffirmDialog;
import com.dangdang.buy2.widget.PrivacyPolicyDialog;
import com.dangdang.buy2.widget.PromptDialog;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.cart.common.CartContextHolder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.utils.Md5Utils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AppStartHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.loginplug.request.AuthStrategyRequest;
import com.dangdang.loginplug.request.DeviceClientUpdateRequest;
import com.dangdang.loginplug.request.PushTokenUpdateRequest;
import com.dangdang.model.BootVideo;
import com.dangdang.model.TimestampInfo;
import com.dangdang.patch.PatchErrorListener;
import com.dangdang.patch.PatchInit;
import com.dangdang.patch.RobustPatchManipulator;
import com.dangdang.request.AddressFindRequest;
import com.dangdang.request.ConfigRequest;
import com.dangdang.request.InitRequest;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.ThirdPartySdkInitializer;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.evernote.android.job.JobRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * 应用启动页及广告页
 */
@NBSInstrumented
public class StartupActivity extends NormalActivity {

	private static final String[] emptyArray = {};
	boolean enabled = true;
	/**
	 * Set once a boot video starts playing; showStartImage returns at once while it is true, so
	 * the image path never overlaps the video.
	 */
	boolean bootVideoShown;

	/**
	 * Static, so it outlives one activity instance; set for a "new" install type and cleared in
	 * onDestroy and on the back key.
	 */
	private static boolean showGuide = false;

	/**
	 * Fallback logo height; fitBitmapToScreen replaces it with the logo view's measured height
	 * before cropping.
	 */
	private int logoHeight = 230;

	/**
	 * pageId, source and shopId are copied from launch intent extras in setupStartup, and
	 * gotoMainActivity forwards each only when non-empty.
	 */
	private String pageId = "";
	private String source= "";
	private String shopId = "";
	TextView skipButton;
	ImageView adImage;
	RelativeLayout adLayout;

	/**
	 * Total seconds the ad screen lasts, counted from startTime rather than from when the ad
	 * appears; it is overwritten by the showSecond of the server or cached ad. With 4 seconds and
	 * 1500 ms already gone, goMainRunnable is posted 2500 ms later.
	 */
	int displaySeconds = 4;
	/**
	 * Pattern for the server's endDate strings, used in showAdBitmap and in StartImageTask.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	RelativeLayout videoLayout;
	ImageView muteButton;
	VideoManager videoPlayer;
	/**
	 * Read by gotoMainActivity, which dispatches it as an action URL when hasVideoAd is set.
	 */
	String videoSrc;

	/**
	 * Holds the screen-fitted ad that StartImageTask downloaded and then writes to the cache;
	 * dropped in onDestroy.
	 */
	Bitmap adBitmap;
	/**
	 * Metadata of the ad cached by an earlier launch, rebuilt from prefs in setupStartup, not the
	 * current server response; endDate holds epoch millis as a string.
	 */
	StartLoadImage startImage;
	/**
	 * Stays null until requestStartImage runs; its response carries both timestampInfo (version,
	 * timestamp) and loadingImage (the ad).
	 */
	InitRequest startImageRequest;
	private AddressFindRequest cityRequest;
	boolean adEnabled = true;
	/**
	 * When true, guide pages take over the screen and the ad and main-activity paths in
	 * handleStartResponse are skipped; readGuideFlag clears it once the guides have been shown.
	 */
	boolean guideNeeded = false;

	/**
	 * Default SharedPreferences holding loadmap, loadImage_* and BOOT_VIDEO; assigned in
	 * setupStartup, so nothing that reads them may run before it.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Bound to the main looper so runnables posted from StartImageTask's worker thread run on the
	 * UI thread.
	 */
	Handler handler;
	PrivacyPolicyDialog privacyDialog;

	private ImageView guideClickImage;
	/**
	 * hasAdLink and hasVideoAd choose which link gotoMainActivity follows after starting the main
	 * tab; hasAdLink is checked first.
	 */
	boolean hasAdLink = false;
	boolean hasVideoAd = false;
	/**
	 * Set in setupStartup; every remaining-time calculation subtracts the elapsed time since this
	 * moment.
	 */
	long startTime = 0;
	LastAffirmDialog lastAffirmDialog;
	PromptDialog promptDialog;
	ExitDialog exitDialog;
	View skipLayout;
	TextView skipTimeText;

	private DDVideoView videoView;
	private FrameLayout videoJumpLayout;

	private ImageView logoImage;

	/**
	 * 服务器时间戳
	 */
	private long serverTimestamp=0;

	/**
	 * 引导页选择
	 */
	TextView guideSelectText;
	private boolean guideShown = false;

	/**
	 * adShownRunnable, adReadyRunnable and goMainRunnable are posted on handler and removed in
	 * both gotoMainActivity and onDestroy, so none fires after the screen is left.
	 */
	Runnable adShownRunnable = new StartupAdShownRunnable(this);

	Runnable adReadyRunnable = new StartupAdReadyRunnable(this);

	Runnable goMainRunnable = new StartupGoMainRunnable(this);

	/**
	 * Passed to each PatchProxy.proxy call.
	 */
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * 展示已下载的广告图，广告过期或图片为空时直接进入首页
	 */
	static void showAdBitmap(StartupActivity activity, StartLoadImage image, Bitmap bitmap) {
		// When a patch handles this call, the body below is skipped.
		if (PatchProxy.proxy(new Object[]{image, bitmap}, activity, patchRedirect, false, 2803, new Class[]{StartLoadImage.class, Bitmap.class}, Void.TYPE).isSupported) {
			return;
		}
		// endTime defaults to now; with a null image serverTime takes the same value, so the
		// expiry test passes and only the bitmap and view decide.
		long endTime = System.currentTimeMillis();
		long serverTime;
		if (image != null) {
			try {
				// On a parse failure endTime keeps the local time but is still compared against
				// the server time.
				endTime = activity.dateFormat.parse(image.endDate).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			serverTime = image.currentsServerTime;
			// showSecond must be a decimal integer string, or parseInt throws here.
			activity.displaySeconds = Integer.parseInt(image.showSecond);
		} else {
			serverTime = endTime;
		}
		// The ad is shown only if it has not expired by the server's clock and the view exists;
		// otherwise the app goes straight on.
		if (bitmap != null && endTime >= serverTime && activity.adImage != null) {
			activity.adImage.setVisibility(View.VISIBLE);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(300);
			activity.adImage.setAnimation(alphaAnimation);
			activity.adImage.setImageBitmap(bitmap);
			// Reattached because handleBootVideo may have replaced the listener on the same view.
			activity.skipButton.setOnClickListener(activity.skipClickListener);
			activity.skipLayout.setVisibility(View.VISIBLE);
			long currentTime = System.currentTimeMillis();
			// Remaining time until goMain, for example 4 seconds with 3200 ms elapsed gives 800
			// ms; if the budget is already used up it is posted at once.
			long gapTime = activity.displaySeconds * 1000 - (currentTime - activity.startTime);
			if (gapTime > 0) {
				activity.handler.postDelayed(activity.goMainRunnable, gapTime);
			} else {
				activity.handler.post(activity.goMainRunnable);
			}
			return;
		}
		activity.gotoMainActivity();
	}

	/**
	 * 根据开机视频的展示模式决定播放视频或展示启动图
	 */
	static void handleBootVideo(StartupActivity activity, BootVideo video) {
		if (PatchProxy.proxy(new Object[]{video}, activity, patchRedirect, false, 2796, new Class[]{BootVideo.class}, Void.TYPE).isSupported) {
			return;
		}
		// page_fit "0" or "1" sets the matching aspect ratio on the player; any other value leaves
		// the player's current setting.
		if (!StringUtils.isBlank(video.page_fit)) {
			AppLogger.debug("=======非折叠屏");
			if (video.page_fit.equals("0")) {
				if (activity.videoPlayer != null) {
					activity.videoPlayer.setCurrentAspectRatio(0);
				}
			} else if (video.page_fit.equals("1") && activity.videoPlayer != null) {
				activity.videoPlayer.setCurrentAspectRatio(1);
			}
		}
		// Replaces the skip listener from initViews with one bound to this video.
		activity.findViewById(R.id.tv_click).setOnClickListener(new StartupBootVideoClickListener(activity, video));
		String displayMode = video.display_mode;
		// display_mode "1" plays on every launch; "2" plays a given video address once and falls
		// back to the start image afterwards; any other value does nothing here and leaves
		// bootVideoShown false.
		if (displayMode.equals("1")) {
			activity.playBootVideo(video);
			activity.bootVideoShown = true;
			return;
		}
		if (displayMode.equals("2")) {
			// 同一个视频只播放一次
			String lastVideo = activity.prefs.getString("BOOT_VIDEO", "");
			if (!StringUtils.isEmpty(lastVideo) && lastVideo.equals(video.video_address)) {
				// loadStartImage reads startImageRequest.loadingImage, so this fallback depends on
				// the start-image request already existing.
				activity.loadStartImage();
				return;
			}
			activity.playBootVideo(video);
			// The address is remembered so that the next launch with the same video takes the
			// loadStartImage branch above.
			activity.prefsEditor.putString("BOOT_VIDEO", video.video_address);
			activity.prefsEditor.apply();
			activity.bootVideoShown = true;
		}
	}

	static void showLastAffirmDialog(StartupActivity activity) {
		if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 2783, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The dialog is created with confirm and cancel listeners, shown only while the activity
		// is alive, and the activity finishes if show() throws.
		activity.lastAffirmDialog = new LastAffirmDialog(activity.mContext, new StartupLastAffirmConfirmListener(activity), new StartupLastAffirmCancelListener(activity));
		if (activity.mContext != null && !activity.isFinishing()) {
			try {
				activity.lastAffirmDialog.show();
			} catch (Exception e) {
				activity.finish();
			}
		}
	}

	/**
	 * 申请所需权限，已授权时直接初始化
	 */
	static void checkPermissions(StartupActivity activity) {
		if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 2784, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Android 9 and below also request READ_PHONE_STATE; newer releases request storage only.
		// When anything is missing, the flow resumes in onRequestPermissionsResult instead of
		// continuing here.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.WRITE_EXTERNAL_STORAGE"};
			if (!PermissionUtils.hasPermissions(permissions)) {
				PermissionUtils.requestPermissions2(activity, PermissionUtils.codeOne, permissions);
				return;
			}
			activity.initSdkAndStart();
			return;
		}
		String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
		if (!PermissionUtils.hasPermissions(permissions)) {
			PermissionUtils.requestPermissions2(activity, PermissionUtils.codeOne, permissions);
			return;
		}
		activity.initSdkAndStart();
	}

	/**
	 * Marks that the video ad was clicked so gotoMainActivity dispatches videoSrc; it always
	 * returns true.
	 */
	static boolean markVideoAdClicked(StartupActivity activity) {
		activity.hasVideoAd = true;
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each exit from onCreate, including the patched one, must end with activityCreateEndIns
		// to close this trace.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2782, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);

		// The notch result is detected once and stored as the string "true" or "false";
		// fitBitmapToScreen later reads it to size the ad.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2812, new Class[0], Void.TYPE).isSupported) {
			// 状态栏添加透明色
			StatusBarUtils2.setStatusBarTransparent(this, true);

			// 判断是否刘海屏
			if (StringUtils.isEmpty(DataHelper.getNotchScreen(mContext))) {
				boolean hasNotch = StatusBarUtils2.hasNotch(this);
				DataHelper.saveNotchScreen(mContext, String.valueOf(hasNotch));
			}
		}

		DataHelper.saveFirstEnterApp(mContext, "0");

		// Until the privacy policy is accepted, setupStartup is deferred to the dialog's
		// listeners; a failing show() finishes the activity.
		if (!DataHelper.isPrivacyPolicyAccepted(mContext)) {
			privacyDialog = new PrivacyPolicyDialog(mContext, new StartupSecondDialogClickListener(this), new StartupDialogDismissListener(this));
			if (mContext!=null && !isFinishing()){
				try {
					privacyDialog.show();
				} catch (Exception e) {
					finish();
				}
			}
		} else {
			setupStartup();
		}

		// When this activity is not the task root and was brought to front or relaunched from the
		// launcher, it finishes so the task already running underneath is resumed; setupStartup
		// may already have run by this point.
		if (!isTaskRoot()) {
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if ((mainIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
					|| (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))) {
				// 过滤异常情况的处理
				finish();
				NBSAppInstrumentation.activityCreateEndIns();
				return;
			}
		}

		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void setupStartup() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2785, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// prefs must be ready before the startImage fields below and every later method that reads
		// the cache keys.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		// the ad an earlier start cached (StartImageTask keeps its end date and seconds in prefs)
		startImage = new StartLoadImage();
		// With nothing cached yet this is "0", so showStartImage treats the cached ad as expired.
		startImage.endDate = String.valueOf(prefs.getLong("loadImage_endDate", 0));
		startImage.showSecond = String.valueOf(prefs.getInt("loadImage_showSecond", displaySeconds));
		startTime = System.currentTimeMillis();
		setContentView(R.layout.startup_new);
		setPageId(1842);
		AppLogger.logEvent(this.mContext, 3998, 9995, "", "", 0,
				StringUtils.getStatisticsInfo(mContext));
		handler = new Handler(getMainLooper());
		initViews();

		// 初始化地址数据库
		if (!DataHelper.isDatabaseUpdated(getApplicationContext())) {
			DataHelper.runAddressTask(getApplicationContext(), "address2.db");
		}

		// 启动后台热更新任务
		try {
			// Patch scheduling failures are swallowed so they cannot stop the launch.
			startPatchJobs();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Set to true when the package checked here is not installed.
		KvStore.putCommon("switchbookdownload",
				!StringUtils.isAppInstalled(mContext, "com.dangdang.reader"));

		KvStore.putCommon("enable_encrypt", false);
		KvStore.putCommon("pwd_encrypt", 0);

		try {
			if (getIntent()!=null && getIntent().getExtras()!=null){
				Bundle extras = getIntent().getExtras();
				if (extras.get("PAGE_ID")!=null){
					pageId = String.valueOf(extras.get("PAGE_ID"));
				}
				if (extras.get("source")!=null){
					source = String.valueOf(extras.get("source"));
				}
				if (extras.get("shop_id")!=null){
					shopId = String.valueOf(extras.get("shop_id"));
				}
			}
		} catch (Exception e) {
			AppLogger.error(e.getMessage());
		}
		DataHelper.resetCartLogin(getApplicationContext());

		KvStore.getInstance().putBoolean("search_hot_visible", true);

		KvStore.putCommon("order_toast", true);
		StringUtils.initAppInfo(getApplicationContext());

		// A "new" install type turns on showGuide, which changes how handleStartResponse and the
		// back key behave.
		if (StringUtils.getInstallType().equals("new")) {
			showGuide = true;
		}

		// WebP support is probed once and kept in the static config once it is true.
		if (!com.dangdang.core.utils.AppConfig.supportWebp) {
			com.dangdang.core.utils.AppConfig.supportWebp = ImageUtils
					.isWebpSupported();
		}

		// Must run before the branch below, which reads guideNeeded.
		readGuideFlag();

		// Offline there is no start data and no ad: guide pages or the main tab appear at once.
		// Online, the requests start first and any guide pages are shown while they run.
		if (!NetworkUtils.isConnected(
				getApplicationContext())) {
			if (guideNeeded) {
				showGuidePages();
			} else {
				gotoMainActivity();
			}
		} else {
			requestStartData();
			if (guideNeeded) showGuidePages();
		}

		Intent serviceIntent = new Intent();
		serviceIntent = new Intent(this, DDReactNaitiveService.class);
		try {
			startService(serviceIntent);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		CartContextHolder.init(getApplicationContext());

		PatchInit.initialize();

		PatchInit.preload();
	}

	private void readGuideFlag() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2786, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 已经显示过引导页面就不显示了
		guideShown = DataHelper.isShowGuide(this);
		if (guideShown) {
			guideNeeded = false;
		}
	}

	private void startPatchJobs() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2787, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Online, the patch executor runs now; offline, a PatchJob is scheduled in 60 seconds. In
		// both cases a second PatchJob is scheduled below.
		if (NetworkUtils.isConnected(this.mContext)) {
			PatchExecutor patchManipulate = new PatchExecutor(getApplicationContext(), new RobustPatchManipulator(getApplicationContext()), new PatchErrorListener(getApplicationContext()));
			patchManipulate.start();
		} else {
			// 60s后再启动
			new JobRequest.Builder("PatchJob").setExact(60000L)
					.build().schedule();
		}

		// 4 小时
		new JobRequest.Builder("PatchJob").setExact(14400000L).build().schedule();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2788, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityStartEndIns();
			return;
		}
		super.onStart();
		hideDeeplinkBackView();
		NBSAppInstrumentation.activityStartEndIns();
	}

	/**
	 * Reads startImageRequest after its response is in; a null request goes straight to the main
	 * tab.
	 */
	public final void handleStartResponse() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2789, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (startImageRequest != null) {
			TimestampInfo info = startImageRequest.timestampInfo;
			int errCode = startImageRequest.getErrorCode();
			// Codes 0 and 99 both carry update and id info, but only 0 also updates the clock and
			// shows the ad; any other code goes to the main tab unless guide pages are showing.
			if (errCode == 0
					|| errCode == 99) {
				// 解析版本升级信息
				// 两个版本号都为四段时比较四段，否则比较前三段
				String serverVersion = info.version;
				String currentVersion = StringUtils.getVersionName(getApplicationContext());

				// The comparison below can itself be replaced by a patch that returns the Boolean.
				PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{currentVersion, serverVersion}, this, patchRedirect, false, 2791, new Class[]{String.class, String.class}, Boolean.TYPE);
				boolean needUpdate;
				if (compareResult.isSupported) {
					needUpdate = (Boolean) compareResult.result;
				} else if (TextUtils.isEmpty(serverVersion)) {
					needUpdate = false;
				} else {
					String[] currentArray = currentVersion.split("\\.");
					String[] serverArray = serverVersion.split("\\.");
					int currentLength = currentArray.length;
					int serverLength = serverArray.length;
					if (currentLength >= 3 && serverLength >= 3) {
						if (NumberParser.toInt(currentArray[0]) < NumberParser.toInt(serverArray[0])) {
							needUpdate = true;
						} else if (NumberParser.toInt(currentArray[0]) > NumberParser.toInt(serverArray[0])) {
							needUpdate = false;
						} else if (NumberParser.toInt(currentArray[1]) < NumberParser.toInt(serverArray[1])) {
							needUpdate = true;
						} else if (NumberParser.toInt(currentArray[1]) > NumberParser.toInt(serverArray[1])) {
							needUpdate = false;
						} else if (NumberParser.toInt(currentArray[2]) < NumberParser.toInt(serverArray[2])) {
							needUpdate = true;
						} else if (NumberParser.toInt(currentArray[2]) > NumberParser.toInt(serverArray[2])) {
							needUpdate = false;
						} else if (currentLength != 4 || serverLength != 4) {
							needUpdate = false;
						} else if (NumberParser.toInt(currentArray[3]) < NumberParser.toInt(serverArray[3])) {
							needUpdate = true;
						} else {
							needUpdate = false;
						}
					} else {
						needUpdate = false;
					}
				}
				
				// Update details go into static StringUtils fields for later screens to read.
				if (needUpdate){
					StringUtils.updateAvailable = true;
					StringUtils.updateMsg = info.msg;
					StringUtils.updateUrl = info.url;
					StringUtils.updateVersion = info.version;
					StringUtils.updateMsgBoxStyle = info.updateMsgBoxStyle;
					StringUtils.updateButtonConfirm = info.updateButtonConfirm;
					StringUtils.updateButtonCancel = info.updateButtonCancel;
					StringUtils.updateOnlyWifi = info.updateOnlyWifi;
					/* 删除之前下载的apk包 */
					File apkFileDir = new File(Environment.getExternalStorageDirectory(), 
											   StringUtils.updateVersion+"_"+"DangDang.apk");
					if (apkFileDir.exists()) {
						try {
							apkFileDir.delete();
						} catch (Throwable e) {
							e.printStackTrace();
						} 
					}	
				}else {
					StringUtils.updateAvailable = false;
					StringUtils.updateMsg = "";
					StringUtils.updateUrl = "";
					StringUtils.updateVersion = "";
				}
				
				String permanentId = info.permanentId;
				if (!TextUtils.isEmpty(permanentId)) {
					StringUtils.savePermanentId(getApplicationContext(),
							permanentId);
				}
				
				if (errCode == 0) {
					// 更新时间戳
					String timestamp = info.timestamp;
					// Only an all-digit timestamp is used. The stored offset is local seconds
					// minus server seconds: local 1000 and server 990 give 10.
					if (!TextUtils.isEmpty(timestamp)
							&& TextUtils.isDigitsOnly(timestamp)) {
						serverTimestamp = Long.parseLong(timestamp);
						long correct = Calendar.getInstance()
								.getTimeInMillis() / 1000 - serverTimestamp;
						StringUtils.saveTimeOffset(
								getApplicationContext(), correct);
						StringUtils.saveServerTimestamp(
								getApplicationContext(), serverTimestamp);
						StringUtils.setServerTime(serverTimestamp);
					}
					
					StringUtils.updateAvailable = needUpdate;
					// Both branches show the start image only when no guide pages are needed;
					// while guides are on screen the ad is skipped and the guide handles
					// navigation.
					if (showGuide) {
						if (!guideNeeded) {
							showStartImage(startImageRequest.loadingImage);
							return;
						}
					} else if (!guideNeeded) {
						showStartImage(startImageRequest.loadingImage);
					}
				} else if (!guideNeeded) {
					gotoMainActivity();
				}
			} else if (!guideNeeded) {
				gotoMainActivity();
			}
		} else {
			gotoMainActivity();
		}
	}
	
	private void showGuidePages() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2790, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The guide is recorded as shown before the pages appear, so leaving midway still skips it
		// on the next launch.
		DataHelper.setShowGuide(mContext);
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_guide_container);
		List<View> guideList = new ArrayList<>();
		// Two static image pages are followed by an inflated third page whose select text and
		// image carry their own click listeners.
		int[] imageResIds = new int[]{R.drawable.guide_one, R.drawable.guide_two};
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		for (int imageResId : imageResIds) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(lp);
			imageView.setBackgroundResource(imageResId);
			guideList.add(imageView);
		}

		View lastView = LayoutInflater.from(this).inflate(R.layout.guide_three_layout, null);
		guideSelectText = (TextView) lastView.findViewById(R.id.tv_select);
		guideSelectText.setOnClickListener(new StartupAgreementToggleListener(this));
		guideClickImage = (ImageView) lastView.findViewById(R.id.iv_click);
		guideClickImage.setOnClickListener(new StartupDownloadClickListener(this));
		guideList.add(lastView);
		GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(guideList);
		viewPager.setAdapter(guidePagerAdapter);
		viewPager.addOnPageChangeListener(new StartupActivity$7(this));
	}

	final void gotoMainActivity() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2792, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Pending runnables are cancelled first so a queued goMainRunnable cannot call this method
		// a second time after a skip.
		if (handler != null && adShownRunnable != null && adReadyRunnable != null && goMainRunnable != null) {
			handler.removeCallbacks(adShownRunnable);
			handler.removeCallbacks(adReadyRunnable);
			handler.removeCallbacks(goMainRunnable);
		}

		KvStore.getInstance().putBoolean("flag_home_reco", false);
		Intent intent = new Intent(mContext, ActivityMainTab.class);

		// Push payloads from the launch intent are passed through; the oppo extras below, when
		// is_oppo is set, replace any PUSH_MSG forwarded here.
		PushMessage msg = (PushMessage) this.getIntent().getSerializableExtra(
				"PUSH_MSG");
		if (msg != null)
			intent.putExtra("PUSH_MSG", msg);

		MiPushMessage msg1 = (MiPushMessage) this.getIntent().getSerializableExtra(
				"key_message");
		if (msg1 != null)
			intent.putExtra("key_message", msg1);

		//oppo推送
		Intent mIntent = getIntent();
		String is_oppo = mIntent.getStringExtra("is_oppo");
		if (!TextUtils.isEmpty(is_oppo)) {
			String pid = mIntent.getStringExtra("pid");
			String type = mIntent.getStringExtra("type");
			String gotoPgae = mIntent.getStringExtra("goto_page");
			PushMessage pushMessage = new PushMessage(4);
			pushMessage.gotoPage = gotoPgae;
			pushMessage.pid = pid;
			pushMessage.type = type;
			pushMessage.trackingKey = pushMessage.buildKeyFromTypeAndPid(type, pid);
			intent.putExtra("PUSH_MSG", pushMessage);
		}
		//oppo推送end

		if (!TextUtils.isEmpty(pageId)){
			intent.putExtra("PAGE_ID",pageId);
		}
		if (!TextUtils.isEmpty(source)){
			intent.putExtra("source",source);
		}
		if (!TextUtils.isEmpty(shopId)){
			intent.putExtra("shop_id",shopId);
		}
		intent.putExtra("timestamp", serverTimestamp);

		// The main tab is started before any ad link is routed below.
		startActivity(intent);

		ProvinceStore store = new ProvinceStore(this);
		// 取用户所在省份名字
		String province = store.getProvinceName();

		// Province falls back from the stored name to the located one, and then to "北京" when that
		// is empty or the literal "null".
		if (TextUtils.isEmpty(province)) {
			province = store.getLocationProvinceSafe();
			if (TextUtils.isEmpty(province) || "null".equals(province)) {
				province = "北京";
			}
		}
		// Built as "address=<province>", plus "#dd_src=<src>#floor=<floor>" for ads, and passed as
		// routing parameters.
		StringBuilder param = new StringBuilder();
		param.append("address=");
		param.append(province);

		// The image link is followed only when hasAdLink is set and linkUrl is neither empty nor
		// "-1"; dd_src is added only when present, and routing happens either way.
		if (hasAdLink && startImageRequest != null && startImageRequest.loadingImage != null) { // 启动图的链接
			if (!(TextUtils.isEmpty(startImageRequest.loadingImage.linkUrl) || ("-1").equals(startImageRequest.loadingImage.linkUrl))) {
				if (!TextUtils.isEmpty(startImageRequest.loadingImage.ddSrc)) {
					String ddSrc = startImageRequest.loadingImage.ddSrc;
					param.append("#dd_src=");
					param.append(ddSrc);
					param.append("#floor=启动图");
				}
				UrlRouter.route(mContext, startImageRequest.loadingImage.linkUrl, param.toString());
			}
		} else if (hasVideoAd && !StringUtils.isEmpty(videoSrc)) {
			String ddSrpos = videoSrc;

			param.append("#dd_src=");
			param.append(ddSrpos);
			param.append("#floor=启动视频");

			UrlDispatcher.getInstance().resolveAction(mContext, videoSrc).withParams(param.toString()).dispatch();
		}
		finish();
		overridePendingTransition(R.anim.default_anim_in,
				R.anim.default_anim_out);
	}

	private void requestStartData() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2793, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Each call here is asynchronous; none of their results is awaited before
		// requestStartImage.
		AppStartHelper.init(getApplicationContext());
		requestMessageDomain(mContext);

		ProvinceStore provinceStore = new ProvinceStore(mContext);
		final String addressId = provinceStore.getSelectedId();

		// The address lookup runs only for a logged-in user with a selected address id, with a
		// 4000 ms timeout and no UI.
		if (DataHelper.isUserLoggedIn(mContext) && !StringUtils.isEmpty(addressId)) {
			cityRequest = new AddressFindRequest(mContext, true);
			cityRequest.setShowLoading(false);
			cityRequest.setAddressId(addressId);
			cityRequest.setShowToast(false);
			cityRequest.setTimeOut(4000);
			cityRequest.asyncJsonRequest(new StartupCityRequestListener(this));
		}

		requestAppConfig();
		ConfigRequest request = new ConfigRequest(mContext);
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncJsonRequest(new StartupConfigRequestListener(this));
		// Android 10 及以上设备标识为空时，延迟 250ms 再请求启动图
		if (TextUtils.isEmpty(StringUtils.getDeviceId(this.mContext)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			StartupTimerTask task = new StartupTimerTask(this);
			Timer timer = new Timer();
			timer.schedule(task, 250);
			return;
		}
		requestStartImage();
	}

	final void requestStartImage() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2794, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Caching is disabled so each launch fetches fresh ad, version and timestamp data, with a
		// 4000 ms timeout.
		startImageRequest = new InitRequest(this);
		startImageRequest.setShowToast(false);
		startImageRequest.setCacheEnable(false);
		startImageRequest.setShowLoading(false);
		startImageRequest.setTimeOut(4000);
		startImageRequest.asyncRequest(new StartupImageRequestListener(this), false);
	}

	final void loadStartImage() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2795, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		AppLogger.logEvent(mContext, 1842, 6757, "floor=启动图");

		// The ad layout replaces the video layout before the image is fetched.
		adLayout.setVisibility(View.VISIBLE);
		videoLayout.setVisibility(View.INVISIBLE);

		StartLoadImage imageData = startImageRequest.loadingImage;
		// With an image URL, StartImageTask downloads and caches it in the background; without
		// one, loadmap is cleared so the next showStartImage finds no cached ad.
		if (imageData!=null && !TextUtils.isEmpty(imageData.imageUrl)) {
			StartupActivity.StartImageTask task = new StartImageTask(imageData);
			task.execute(new Void[0]);
		} else {
			prefsEditor.putString("loadmap", "");
			prefsEditor.apply();
		}
	}

	private void playBootVideo(BootVideo video) {
		if (PatchProxy.proxy(new Object[]{video}, this, patchRedirect, false, 2797, new Class[]{BootVideo.class}, Void.TYPE).isSupported) {
			return;
		}
		AppLogger.logEvent(mContext, 1842, 6757, "floor=启动视频");
		if (videoPlayer != null) {
			// Playback starts muted through setVolume(0f); with no player, the app moves straight
			// on to the main tab.
			videoPlayer.setVideoPath(video.video_address, 1);
			if (videoPlayer != null) {
				videoPlayer.setVolume(0f);
			}
		} else {
			gotoMainActivity();
		}
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2798, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		skipButton = (TextView) findViewById(R.id.tv_click);
		adLayout = (RelativeLayout) findViewById(R.id.rl_ad_layout);
		videoLayout = (RelativeLayout) findViewById(R.id.rl_video_layout);

		videoJumpLayout = findViewById(R.id.fl_video_jump_layout);
		videoView = findViewById(R.id.dd_start_video_view);
		if (null != videoView) {
			// The player exists only when the video view is in the layout, so later code checks
			// videoPlayer for null.
			videoPlayer = videoView.getVideoManager();
		}

		muteButton = (ImageView) findViewById(R.id.iv_mute);
		if (muteButton != null) {
			muteButton.setOnClickListener(new StartupMuteClickListener(this));
		}
		if (videoPlayer != null) {
			videoPlayer.setmIDDVideoCallback(new StartupVideoCallback(this));
		}

		if (videoJumpLayout != null) {
			videoJumpLayout.setOnClickListener(new StartupVideoJumpClickListener(this));
		}
        logoImage = (ImageView)findViewById(R.id.logo_image);
        if (logoImage != null) {
            logoImage.setImageResource(R.drawable.ic_start_logo);
        }
		adImage = (ImageView) findViewById(R.id.ad_image);

		skipLayout = findViewById(R.id.adjump_layout);
		skipTimeText = (TextView) findViewById(R.id.adjump_time);

		// handleBootVideo may later replace this listener on the same view.
		skipButton.setOnClickListener(skipClickListener);
		findViewById(R.id.logo_image).setOnClickListener(new StartupLogoClickListener(this));
		skipLayout.setOnClickListener(new StartupSkipLayoutClickListener(this));
	}

	View.OnClickListener skipClickListener = new StartupSkipClickListener(this);

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2799, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The static flag is reset so the next instance in this process starts clean.
		showGuide = false;
		// Callbacks are removed so none can touch the activity after it is destroyed.
		if (handler != null) {
			handler.removeCallbacks(adShownRunnable);
			handler.removeCallbacks(adReadyRunnable);
			handler.removeCallbacks(goMainRunnable);
		}
		adBitmap = null;

		if (null != videoPlayer) {
			// The callback is detached before release so the player cannot call back into this
			// activity.
			videoPlayer.setmIDDVideoCallback(null);
			videoPlayer.onRelease(false);
			videoPlayer.release();
		}

		if (null != videoView) {
			videoView = null;
		}

		// The cache key includes this instance's toString, so only this activity's entry is
		// removed.
		ViewCache.getInstance().remove("product-video-old-parent".concat(String.valueOf(this)));

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, patchRedirect, false, 2800, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Back on a new install clears showGuide and the install mark, cancels the start-image
		// request and finishes; the event still goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showGuide) {
				showGuide = false;
				DataHelper.saveInstallMark(getApplicationContext(), "");
			}
			if (startImageRequest != null) {
				startImageRequest.onFinish();
			}
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	private boolean isAdCached(String url) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 2801, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Cached means a regular file exists at the path derived from this URL's hash.
		if (TextUtils.isEmpty(url)) return false;
		String adCachePath = getAdCachePath(url);
		if (!TextUtils.isEmpty(adCachePath)) {
			File adCacheFile = new File(adCachePath);
			if (adCacheFile.isFile() && adCacheFile.exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 启动广告的展示条件：1.启动图存在并在EndDate内 2.图片缓存中有
	 */
	private void showStartImage(final StartLoadImage imageData) {
		if (PatchProxy.proxy(new Object[]{imageData}, this, patchRedirect, false, 2802, new Class[]{StartLoadImage.class}, Void.TYPE).isSupported) {
			return;
		}
		// A boot video that is already playing takes precedence over the image ad.
		if (bootVideoShown) {
			return;
		}
		// Path of the bitmap cached by an earlier launch; empty when none.
		String loadMap = prefs.getString("loadmap", "");
		// The cached end date is compared with the server time when the response has one, else
		// with the device time.
		long timeinmillis = Long.parseLong(startImage.endDate);
		long timeinmillis1 = System.currentTimeMillis();
		if (imageData != null) {
			// 避免出现端上时间错误
			timeinmillis1 = imageData.currentsServerTime;
		}
		// 需要有缓存的广告且在有效时间段内
		if (TextUtils.isEmpty(loadMap) || timeinmillis <= timeinmillis1 || imageData == null) {
			// 如果没有获取到启动的图片，需要按照原来的流程进入首页
			long currentTime = System.currentTimeMillis();
			long gapTime = displaySeconds * 1000 - (currentTime - startTime);
			if (imageData!=null && !TextUtils.isEmpty(imageData.imageUrl) && gapTime > 0) {
				handler.postDelayed(goMainRunnable, gapTime);
			} else {
				handler.post(goMainRunnable);
			}
			return;
		}
		// 高版本SDK需要动态得到权限
		if (!PermissionUtils.hasPermissions(PermissionUtils.defaultPermissions) && adImage != null) {
			// 显示广告
			adImage.setVisibility(View.VISIBLE);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(300);
			adImage.setAnimation(alphaAnimation);

			ImageLoader.getInstance().loadWithOptionsAndListener(mContext, imageData.imageUrl, adImage,
					new RequestBuilder().setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent),null);
			// 显示跳过按钮
			skipLayout.setVisibility(View.VISIBLE);
			handler.post(adShownRunnable);
			return;
		}
		
		File adMap = new File(loadMap);
		// The file must exist and also match the hash of the current URL; a cache left by a
		// different ad falls back to the plain wait.
		if (!adMap.exists() || !adMap.isFile() || !isAdCached(imageData.imageUrl)) {
			long currentTime = System.currentTimeMillis();
			long gapTime = (displaySeconds * 1000 - (currentTime - startTime));
			if (!TextUtils.isEmpty(imageData.imageUrl) && gapTime > 0) {
				handler.postDelayed(goMainRunnable, gapTime);
			} else {
				handler.post(goMainRunnable);
			}
			return;
		}
		// 显示广告的时间取自startImage
		displaySeconds = Integer.parseInt(startImage.showSecond);
		if (adImage != null) {
			// 显示广告
			adImage.setVisibility(View.VISIBLE);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(300);
			adImage.setAnimation(alphaAnimation);

			ImageLoader.getInstance().loadFileWithOptions(mContext, new File(loadMap), adImage,
					new RequestBuilder().setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent));
			// 显示跳过按钮
			skipLayout.setVisibility(View.VISIBLE);
			handler.post(adShownRunnable);
		}
	}

	/**
	 * 适屏处理
	 *
	 * @param source
	 * @return
	 */
	private Bitmap fitBitmapToScreen(Bitmap source) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, patchRedirect, false, 2804, new Class[]{Bitmap.class}, Bitmap.class);
		if (result.isSupported) {
			return (Bitmap) result.result;
		}

		// 重新获取logo高度
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		logoImage.measure(spec, spec);
		logoHeight = logoImage.getMeasuredHeight();

		// 适屏最大高度
		int maxHeight = StringUtils.getScreenHeight(mContext) - logoHeight;
		if ("true".equals(DataHelper.getNotchScreen(mContext))) {
			maxHeight += StatusBarUtils2.getStatusBarHeight(mContext);
		}
		int width = StringUtils.getScreenWidth(mContext);

		if (source != null && maxHeight > 0) {
			int srcHeight = source.getHeight();
			int srcWidth = source.getWidth();
			// Uniform scale to the screen width. A 540x1200 source on a 1080-wide screen becomes
			// 1080x2400; with a maxHeight of 2110 the crop starts at (2400-2110)/2 = 145, keeping
			// the centre band.
			float widthScale = (float) width / srcWidth;
			// 矩阵变换
			Matrix matrix = new Matrix();
			matrix.postScale(widthScale, widthScale);
			Bitmap scaledMap = null;
			try {
				// A failed allocation leaves scaledMap null, and the original bitmap is returned
				// unchanged.
				scaledMap = Bitmap.createBitmap(source, 0, 0, srcWidth,
						srcHeight, matrix, true);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// 防止无法分配内存而产生的异常
			if (scaledMap != null && srcHeight > 0) {
				Bitmap finalMap = null;
				int bitmapHeight = scaledMap.getHeight();
				int location = (bitmapHeight - maxHeight) / 2;
				// A scaled image no taller than maxHeight is returned uncropped.
				if (location > 0) {
					try {
						finalMap = Bitmap.createBitmap(scaledMap, 0, location,
								width, maxHeight);
					} catch (Throwable e) {
						e.printStackTrace();
					}
					scaledMap.isRecycled();
				} else {
					finalMap = scaledMap;
				}

				source.isRecycled();
				return finalMap;
			}
		}
		// A null source or a non-positive maxHeight returns the input as is.
		return source;
	}

	private void requestMessageDomain(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 2806, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only with push enabled: the message-domain flag chooses between a push-token update and
		// a device-client update, both sent without a listener.
		if (PushManager.getInstance(context).isPushEnabled()) {
			if (KvStore.getInstance().getBoolean("is_new_message_domain")) {
				PushTokenUpdateRequest tokenRequest = new PushTokenUpdateRequest(context);
				tokenRequest.setShowLoading(false);
				tokenRequest.setShowToast(false);
				tokenRequest.asyncRequest(null);
				return;
			}
			DeviceClientUpdateRequest clientRequest = new DeviceClientUpdateRequest(context, "android");
			clientRequest.setShowLoading(false);
			clientRequest.setShowToast(false);
			clientRequest.asyncRequest(null);
		}
	}

	/**
	 * Inner class, so it uses the activity's prefs, handler and dateFormat directly;
	 * loadStartImage runs it with no arguments.
	 */
	final class StartImageTask extends AsyncTask {
        public static ChangeQuickRedirect patchRedirect;

		private StartLoadImage image;
		private String imageUrl = "";

        @Override
        public final Object doInBackground(Object[] param2ArrayOfObject) {
            // Runs on a worker thread, so UI work is handed back through handler.
            return doLoad((Void[]) param2ArrayOfObject);
        }
		
		public StartImageTask(StartLoadImage image) {
			this.image = image;
			// The image must be non-null, since its URL is read here.
			this.imageUrl = image.imageUrl;
		}

		private Void doLoad(Void... params) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 2842, new Class[]{Void[].class}, Void.class);
			if (result.isSupported) {
				return (Void) result.result;
			}
			if (TextUtils.isEmpty(imageUrl)) return null;
			Date date;
			try {
				// A null date leaves the stored loadImage_endDate untouched below.
				date = dateFormat.parse(image.endDate);
			} catch (ParseException e) {
				e.printStackTrace();
				date = null;
			}
			
			// 判断启动图片的EndData,当EndData < 当前时间,需要清除缓存
			long timeinmillis = Long.parseLong(startImage.endDate);
			long timeinmillis1 = System.currentTimeMillis();
			if (image != null){
				timeinmillis1=image.currentsServerTime;
			}
			if (timeinmillis < timeinmillis1) {
				clearAdCache();
			}
			// 判断是否已经缓存了,防止重复读取和缓存到磁盘
			if (!isAdCached(imageUrl)) {
				System.currentTimeMillis();
				
				try {
					Bitmap bitmap = ImageLoader.getInstance().loadBitmap(mContext, imageUrl);
					// 适屏处理
					adBitmap = fitBitmapToScreen(bitmap);
				} catch (Throwable e) {
					e.printStackTrace();
				}

				handler.post(adReadyRunnable);
				// 清除旧的缓存图片
				clearAdCache();
				// Only a successful save records the path and metadata; a failure clears loadmap
				// so the next launch shows no stale ad.
				if (StartupActivity.this.saveBitmap(mContext.getApplicationContext(), adBitmap, imageUrl)) {
						prefsEditor.putString("loadmap", getAdCachePath(imageUrl));
						if (date != null) {
							prefsEditor.putLong("loadImage_endDate", date.getTime());
						}
						try {
							if (image != null && !TextUtils.isEmpty(image.showSecond)) {
								prefsEditor.putInt("loadImage_showSecond", Integer.parseInt(image.showSecond));
							}
						} catch (Exception e) {}
						// 单独的一条点击链接属性
						prefsEditor.putString("loadImage_linkUrl", image.linkUrl);
						prefsEditor.putString("loadImage_ddSrc",  image.ddSrc);
					} else {
						prefsEditor.putString("loadmap", "");
					}
			} else {
				// Already cached: only the path and metadata are refreshed, with no download.
				prefsEditor.putString("loadmap", getAdCachePath(imageUrl));
				if (date != null) {
					prefsEditor.putLong("loadImage_endDate", date.getTime());
				}
				try {
					if (image != null && !TextUtils.isEmpty(image.showSecond)) {
						prefsEditor.putInt("loadImage_showSecond", Integer.parseInt(image.showSecond));
					}
				} catch (Exception e) {}
				// 单独的一条点击链接属性
				prefsEditor.putString("loadImage_linkUrl", image.linkUrl);
				prefsEditor.putString("loadImage_ddSrc", image.ddSrc);
			}

			// All edits from either branch are committed in one apply.
			prefsEditor.apply();
			return null;
		}
	}
	
	/** 存储开机广告图的方法
	 * @param bitmap 开机广告图
	 * @param imageUrl 广告图地址
	 * @return true || false
	 */
	public static boolean saveBitmap(Context mContext, Bitmap bitmap, String imageUrl) {
		Object[] localObject = new Object[]{mContext, bitmap, imageUrl};
		PatchProxyResult result = PatchProxy.proxy(localObject, null, patchRedirect, true, 2807, new Class[]{Context.class, Bitmap.class, String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// An empty URL or a null bitmap returns false without touching the disk.
		if ((TextUtils.isEmpty(imageUrl)) || (bitmap == null)) {
			return false;
		}

		String adCachePath = getAdCachePath(imageUrl);
		if (TextUtils.isEmpty(adCachePath)) {
			return false;
		}
		
		File localFile = new File(adCachePath);
		// Creates /dangdang/ad/ on first use.
		if (!localFile.getParentFile().exists()) {
			localFile.getParentFile().mkdirs();
		}
		BufferedOutputStream localBufferedOutputStream = null;
		try {
			localBufferedOutputStream = new BufferedOutputStream(
					new FileOutputStream(localFile), 1024);
			// Format follows the URL suffix: .webp gives WEBP, .jpg gives JPEG, anything else
			// gives PNG, for which the quality of 80 has no effect.
			if (imageUrl.endsWith(".webp"))
				bitmap.compress(Bitmap.CompressFormat.WEBP, 80,
						localBufferedOutputStream);
			else if (imageUrl.endsWith(".jpg"))
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
						localBufferedOutputStream);
			else {
				bitmap.compress(Bitmap.CompressFormat.PNG, 80,
						localBufferedOutputStream);
			}
			// True means no exception was thrown; the boolean from compress is not checked.
			return true;
		} catch (Exception localException) {
			localException.printStackTrace();
			return false;
		} finally {
			// flush and close run on both success and failure, so a partly written file is still
			// closed.
			if (localBufferedOutputStream != null)
				try {
					localBufferedOutputStream.flush();
					localBufferedOutputStream.close();
				} catch (IOException localIOException5) {
					localIOException5.printStackTrace();
				}
		}
	}

	/**
	 * 获取广告Map的缓存Path
	 *
	 * @param urlPath ad的url路径
	 * @return 广告Map的缓存Path
	 */
	public static String getAdCachePath(String urlPath) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{urlPath}, null, patchRedirect, true, 2808, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// An empty URL gives null, which callers treat as "not cached".
		if (TextUtils.isEmpty(urlPath)) {
			return null;
		}
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangdang/ad/";
		// The same URL always maps to the same file name, which is how isAdCached and
		// showStartImage recognise a cached ad.
		return dir + Md5Utils.encode(urlPath);
	}

	/**
	 * 清除广告静态文件缓存
	 */
	public static void clearAdCache() {
		if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2809, new Class[0], Void.TYPE).isSupported) return;
		final String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangdang/ad/";
		final File file = new File(dir);
			// Deletes only the entries directly inside the ad directory.
			if (file.exists() && file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null && files.length > 0) {
					for (File f : files) {
						f.delete();
					}
				}
		}
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, patchRedirect, false, 2810, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Startup continues whatever the grant results or request code.
		initSdkAndStart();
	}

	final void initSdkAndStart() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2811, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// 记录已同意隐私协议
		DataHelper.markPrivacyPolicyAccepted(mContext);

		try{
			System.out.println("---------初始化SDK");
			// SDK initialisation failures are swallowed so setupStartup still runs.
			ThirdPartySdkInitializer.init(this);
		} catch(Throwable e) {
			e.printStackTrace();
		}

		setupStartup();
	}

	private void requestAppConfig() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2813, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Skipped once the auth strategy has been loaded in this process; the listener receives
		// the request so it can read the response.
		if (DDApplication.authStrategyLoaded) return;
		final AuthStrategyRequest authRequest = new AuthStrategyRequest(this);
		authRequest.setShowLoading(false);
		authRequest.setShowToast(false);
		authRequest.asyncJsonRequest(new StartupAuthStrategyListener(this, authRequest));
	}

	@Override
	protected void onRestart() {
		// These lifecycle overrides only wrap the superclass calls with begin and end
		// instrumentation.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
