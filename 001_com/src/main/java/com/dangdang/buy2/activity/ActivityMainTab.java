/*
 * Hosts the shopping app's five bottom tabs as a TabActivity: home, category, discovery, cart and
 * personal each run as a child activity that is started from an Intent, and the activity routes
 * launch and new intents, push messages and back-key events to them. onCreate wires the tab host
 * and receivers, then starts the remote tab-icon config request, the cart-count request, the
 * location-permission flow and the update check; onDestroy takes all of this down again. Remote
 * icons are counted in through onTabIconLoaded and swapped in only once every expected image has
 * arrived. Most methods first offer the call to the Robust PatchProxy and skip their own body when
 * a patch reports it as supported.
 */
package com.dangdang.buy2.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.baidu.appsearchlib.NASLib;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MyDDActivity;
import com.dangdang.buy2.activities.SearchActivity;
import com.dangdang.buy2.cart.MonkeyCartActivity;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.categories.CategoriesActivity;
import com.dangdang.buy2.event.CmsPushEvent;
import com.dangdang.buy2.home.HelloHomeActivity;
import com.dangdang.buy2.home.Home21Activity;
import com.dangdang.buy2.home.event.FlagState;
import com.dangdang.buy2.home.event.VisibilityState;
import com.dangdang.buy2.home.main.HomeLayoutView;
import com.dangdang.buy2.im.ui.receive.LaunchSettings;
import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.index.IndexJumpEvent;
import com.dangdang.buy2.index.IndexPageConfig;
import com.dangdang.buy2.index.IndexRefreshEvent;
import com.dangdang.buy2.index.IndexSwitch;
import com.dangdang.buy2.index.IndexVideoSlideView;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.PushMessage;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.service.LocationService;
import com.dangdang.buy2.update.ApkUpdater;
import com.dangdang.buy2.widget.MainTabHost;
import com.dangdang.business.widget.CmsPushManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.HWSPackageHelper;
import com.dangdang.helper.ResultCallback;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MainTabModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BottomTabRequest;
import com.dangdang.request.CartCountRequest;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.ActivityResolver;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushMessage;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SimpleDateFormat")
@NBSInstrumented
public class ActivityMainTab extends TabActivity implements ApkUpdater.UpdateListener, ResultCallback {
	public static ChangeQuickRedirect patchRedirect;
	/*启动页的tab标签*/
	String sourceTab = "tag_index";
	/*----存放各tab的icon-----*/
	SparseArray<ImageView> tabNormalIcons;
	/**
	 * Selected/normal state drawables for each tab, keyed by tab position 0..4, filled by the icon
	 * loader callbacks and applied together in applyTabIcons.
	 */
	SparseArray<StateListDrawable> tabIconDrawables;
	/**
	 * Animated home-tab images keyed 0..4 in the order background, down arrow, up arrow, recommend
	 * and top; they are applied only when all five are present.
	 */
	SparseArray<Drawable> tabAnimDrawables;
	/*tab默认PAGE_ID*/
	private String pageId = "";

	/**
	 * The "source" extra of the launch intent, which is copied onto the home tab intent when it is
	 * not empty.
	 */
	private String sourceFrom = "";
	/**
	 * 首页
	 */
	private ImageView indexIv;
	/**
	 * Container of the animated home-tab icon; it is shown in place of indexIv only while the
	 * recommend A/B flag is on and the home tab is selected.
	 */
	private View animLayout;
	ImageView animBgIv;
	ImageView upArrowIv;
	ImageView downArrowIv;
	ImageView recommendIv;
	ImageView topIv;
	/**
	 * 购物车
	 */
	private TextView cartBadge;
	/**
	 * Cart tab icon, registered as position 3 in tabNormalIcons.
	 */
	private ImageView cartIv;

	/**
	 * 分类
	 */
	private ImageView searchIv;

	/**
	 * 发现
	 */
	private ImageView findIv;

	/**
	 * 个人
	 */
	private ImageView personalIv;

	/**
	 * Holds the activity itself rather than the application context, so anything that keeps it
	 * holds the activity.
	 */
	Context appContext;
	/**
	 * 首页
	 */
	private Intent homeIntent;

	/**
	 * 分类
	 */
	private Intent categoryIntent;

	/**
	 * 发现
	 */
	private Intent findIntent;

	/**
	 * 购物车
	 */
	private Intent cartIntent;

	/**
	 * 我
	 */
	private Intent myDangdangIntent;

	/**
	 * Built lazily on the first show request and reused afterwards; onDestroy cancels it and sets
	 * it to null.
	 */
	private AnimatorSet showAnimator;

	/**
	 * The reverse of showAnimator, built lazily on the first hide request.
	 */
	private AnimatorSet hideAnimator;

	/**
	 * Tracks the child activities of the tabs; it is used to reach the current tab's activity or a
	 * tab's activity by its tag.
	 */
	private LocalActivityManager localActivityManager;

	/**
	 * Set in initTabHost and set to null in onDestroy, so any method that uses it after
	 * destruction would fail.
	 */
	private MainTabHost tabHost;

	/**
	 * Created near the end of onCreate; the receiver, the permission results and the visibility
	 * events test or use it only after that point.
	 */
	ApkUpdater appUpdater;
	/*当前tab id*/
	String currentTabId = "";
	/*已加载完成的tab图片数*/
	int tabLoadCount = 0;
	/*需加载的tab图片总数*/
	int tabLoadTotal = 0;
	/*是否从其他tab切换过来的数据*/
	boolean fromOtherTab = false;

	/**
	 * Registered in registerMainTabReceiver and unregistered in onDestroy; the two calls must stay
	 * paired.
	 */
	private MainTabReceiver mainTabReceiver;

	/**
	 * Set true in onCreate and cleared by the first onResume.
	 */
	private boolean firstResume = false;
	/**
	 * Set by HomeReceiver when system dialogs close with reason "homekey"; onResume reads it and
	 * clears it only when the current tab is a HomeLayoutView.
	 */
	private boolean homeKeyPressed = false;

	/**
	 * The forceUpdate flag last passed to onResult; it decides whether requestVersionInfo runs as
	 * a forced update and whether dismissOptionalUpdate may close the dialog.
	 */
	boolean pendingUpdate;
	/**
	 * True while a version request waits for storage permission; it is cleared once the permission
	 * is granted, either here or after a return from system settings.
	 */
	private boolean updatePending;
	/**
	 * Recommend A/B switch read from KvStore in initTabs; while it is false, every animated-icon
	 * path (layout, animation swap, image loads) stays off.
	 */
	boolean recommendAbEnabled = false;
	/*新intent回到首页时当前tab与记录的tab相同*/
	boolean reselectPending = false;

	/**
	 * Receives the what=0 messages that carry a PushMessage, posted 2000 ms after a push is
	 * handled.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new MainTabPushHandler(this);

	/**
	 * Static bridges that let helper classes holding this activity reach its package-private or
	 * private methods.
	 */
	static void startLocationService(ActivityMainTab tab) {
		tab.startLocationService();
	}

	static void refreshTabIcons(ActivityMainTab tab) {
		tab.onTabIconLoaded();
	}

	static void applyTabs(ActivityMainTab tab, SparseArray<MainTabModel> tabModels) {
		tab.onTabConfigLoaded(tabModels);
	}

	static void onPermissionDismissed(ActivityMainTab tab) {
		tab.dismissOptionalUpdate();
	}

	/**
	 * With both location permissions it starts LocationService at once; otherwise it only requests
	 * them under PermissionUtils.codeFive and returns without starting the service.
	 */
	void startLocationService() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6987, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
		if (!PermissionUtils.hasPermissions(permissions)) {
			PermissionUtils.requestPermissions2(this, PermissionUtils.codeFive, permissions);
			return;
		}
		startService(new Intent(this, LocationService.class));
	}

	/**
	 * Order matters here: the tab host must exist before handlePushIntent, onStatus and
	 * navigateToSearch run, and appUpdater is created last, after the receivers that test it for
	 * null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 6985, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		StatusBarUtils2.setStatusBar(this);
		// Sticky registration delivers any PushMessage or FlagState already posted as sticky right
		// away, before super.onCreate and before the tab views exist.
		EventBus.getDefault().registerSticky(this);
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setBackgroundResource(R.color.transparent);
		// Kept false while this activity lives; onDestroy sets it back to true.
		LaunchSettings.startActivityEnabled = false;

		appContext = this;
		// One-time preference migration, run before any tab reads stored data.
		initTabDate();//数据迁移

		setContentView(R.layout.activity_main_tabhost);
		registerMainTabReceiver();
		// Read before initTabHost, because initTabs copies these extras onto the home tab intent.
		pageId = getIntent().getStringExtra("PAGE_ID");
		sourceFrom = getIntent().getStringExtra("source");
		initTabHost();//初始化tab

		firstResume = true;

		// A null intent makes handlePushIntent fall back to getIntent().
		handlePushIntent(null);

		if (NetworkUtils.isRestricted(getApplicationContext())) {
			ToastManager.with(ActivityMainTab.this).show(StringUtils.getStartupMessage(getApplicationContext()));
		}

		// The "timestamp" extra is in seconds, and 0 when it is absent.
		final long value = getIntent().getLongExtra("timestamp", 0);

		// This block has its own patch id, so a patch can replace the date check alone; it runs
		// only when the patch does not support it.
		if (!PatchProxy.proxy(new Object[]{new Long(value)}, this, patchRedirect, false, 6992, new Class[]{long.class}, Void.TYPE).isSupported) {
			boolean double11Flag = DataHelper.isDouble11(ActivityMainTab.this);
			// Converted to milliseconds to compare with Date.getTime(); for example, 1,000 seconds
			// becomes 1,000,000 ms.
			long t = value * 1000;
			try {
				SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date start = SDF.parse("2013-11-05 00:00:00");
				long startT = start.getTime();
				Date end = SDF.parse("2013-11-11 23:59:59");
				long endT = end.getTime();
				// Inside the window the CMS page opens once, and the stored flag blocks a second
				// open; outside the window, or when parsing fails, the flag is reset so the next
				// window opens it again.
				if (t >= startT && t <= endT) {
					if (!double11Flag) {
						UrlRouter.open(ActivityMainTab.this, "cms://page_id=25827");
						DataHelper.setDouble11(ActivityMainTab.this, true);
					}
				} else {
					DataHelper.setDouble11(ActivityMainTab.this, false);
				}

			} catch (Exception e) {
				DataHelper.setDouble11(ActivityMainTab.this, false);
			}
		}

		handleShopIntent(getIntent());
		// closeDialogFilter already holds ACTION_CLOSE_SYSTEM_DIALOGS, so HomeReceiver gets both
		// the home-key and the location-change broadcasts.
		closeDialogFilter.addAction("com.dangdang.buy2.action.ACTION_LOCALE_CHANGED");
		registerReceiver(homeReceiver, closeDialogFilter);

		regToWx();
		HWSPackageHelper.handleFirstInstall(this);

		Intent intent = getIntent();
		if (intent != null) {
			// fromopen is an external tab id. With no index extra, it is mapped through
			// ActivityResolver to a local tab. If no local index is found, UrlRouter opens the tab
			// instead.
			int externalIndex = intent.getIntExtra("fromopen", -1);
			// A negative value, which is also the default when the extra is missing, skips all
			// external tab routing.
			if (externalIndex >= 0) {
				String openExtraIndex = intent.getStringExtra("index");
				if (TextUtils.isEmpty(openExtraIndex)) {
					String tab = ActivityResolver.getInstance().getActivityForTab(
							getApplicationContext(), externalIndex);
					String index = ActivityResolver.getInstance().getKeyForActivity(tab);
					if (!TextUtils.isEmpty(index)) {
						onStatus(Integer.parseInt(index));
					} else {
						UrlRouter.openTab(getApplicationContext(), externalIndex);
					}
					String query = intent.getStringExtra("query");
					navigateToSearch(query);
				} else {
					onStatusMessage(externalIndex, openExtraIndex);
				}
			}
		}
		// These requests run without a loading view or toast; their results come back through
		// callback objects that hold this activity.
		requestConfig();
		requestLocationPermission();
		appUpdater = new ApkUpdater(this);
		appUpdater.setListener(this);
		appUpdater.checkAutoUpdate();
		// Device info is uploaded on the shared background executor rather than the main thread.
		BackgroundExecutor.getInstance().execute(new DeviceInfoUploadTask(this));
        NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * The NASLib calls and the Countly session start both come after super.onStart(); the NASLib
	 * calls run only while isRestricted is true.
	 */
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6993, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
			return;
		}
        super.onStart();
		if (NetworkUtils.isRestricted(getApplicationContext())) {

			NASLib.a();
			NASLib.a(getApplicationContext());
		}
		Countly.getInstance(getApplicationContext()).onStart();
        NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6994, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onStop();
		Countly.getInstance(getApplicationContext()).onStop();
		// The video slide view exists only after an IndexRefreshEvent of type 0 has inflated its
		// stub, so the lookup can return null.
		IndexVideoSlideView view = (IndexVideoSlideView) findViewById(R.id.index_video_slideview);
		if (view != null) {
			view.refreshLabelGuide();
		}
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6995, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		// Set by PermissionUtils when the user is sent to system settings; on return, a version
		// request that was waiting for storage is resumed with its saved force flag.
		if (PermissionUtils.returnedFromSettings) {
			PermissionUtils.returnedFromSettings = false;
			if (updatePending && PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
				updatePending = false;
				appUpdater.requestVersionInfo(pendingUpdate);
			}
		}

		try {
			if (firstResume) {
				firstResume = false;
			}

			if (!NetworkUtils.isRestricted(getApplicationContext())) {
				MobclickAgent.onResume(this);
			}
			// Refreshes the home view after the home key was pressed, but only while the top task
			// activity is this activity.
			if (!firstResume && homeKeyPressed) {
				Activity activity = getCurrentActivity();
				if (activity instanceof HomeLayoutView) {
					String topActivityName = getTopActivityName(ActivityMainTab.this);
					if (topActivityName != null && topActivityName.contains("ActivityMainTab")) {
						((HomeLayoutView) activity).refreshView();
					}
					homeKeyPressed = false;
				}
			}
		} catch (Exception e) {
			// Any failure in this block is only logged, so super.onResume() still runs.
			AppLogger.error(e.getMessage());
		}
		super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
	}

	//获取任务栈顶部的Activity名称
	private String getTopActivityName(Activity activity) {
		// Returns the top activity of the first running task as a ComponentName string, or null
		// when no task is reported.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 6996, new Class[]{Activity.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// getRunningTasks(1) asks for at most one task, the most recent one.
		List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		if (runningTasks != null && runningTasks.size() > 0) {
			return runningTasks.get(0).topActivity.toString();
		}
		return null;
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6997, new Class[0], Void.TYPE).isSupported) {
            return;
		}
		if (!NetworkUtils.isRestricted(getApplicationContext())) {
			MobclickAgent.onPause(this);
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6998, new Class[0], Void.TYPE).isSupported) {
            return;
		}
		super.onDestroy();
		// Marks the cart as inactive for CartHelper once the tab container is gone.
		CartHelper.cartActive = false;
		EventBus.getDefault().unregister(this);
		unregisterReceiver(homeReceiver);
		unregisterReceiver(mainTabReceiver);
		// Cancels both animators before they are dropped, so no running animation keeps updating
		// the tab views.
		if (showAnimator != null) {
			showAnimator.cancel();
			showAnimator = null;
		}

		if (hideAnimator != null) {
			hideAnimator.cancel();
			hideAnimator = null;
		}
		/*---------------清空tab图标数据-------------------*/
		if (tabNormalIcons != null) {
			tabNormalIcons.clear();
			tabNormalIcons = null;
		}
		if (tabIconDrawables != null) {
			tabIconDrawables.clear();
			tabIconDrawables = null;
		}
		if (tabAnimDrawables != null) {
			tabAnimDrawables.clear();
			tabAnimDrawables = null;
		}
		/*---------------清空tab图标数据-------------------*/
		tabHost.clearAllTabs();
		// Clears the tabs and their views first, then drops the reference; any later use of
		// tabHost in this instance would throw.
		tabHost.removeAllViews();
		tabHost = null;
		/*TAB数据置空*/
		ActivityResolver.getInstance().clear();
		// The static search view reference would otherwise outlive this activity.
		indexSearchView = null;

		// Auto install is armed only when an updater was created in onCreate.
		if (appUpdater != null) {
			ApkUpdater.armAutoInstall();
		}

		StringUtils.clearTempFiles(getApplicationContext());
		ImageUrlManager.getInstance().scheduleCacheCleanup();
		DDApplication.getInstance().clearRecentData();
		DDApplication.getInstance().timestamp = 0L;
		// Restores the flag that onCreate cleared.
		LaunchSettings.startActivityEnabled = true;
		// Only a hint to the runtime; collection is not guaranteed.
		System.gc();
	}

	//初始化tabHost
	private void initTabHost() {
		// The local activity manager and the tab host must be captured before initTabs adds tabs
		// to them.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7003, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		localActivityManager = getLocalActivityManager();

		tabHost = (MainTabHost) getTabHost();

		//init redenvelope
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6990, new Class[0], Void.TYPE).isSupported) {
			// Red-envelope setup is a separately patchable block; it runs only when the patch id
			// is not supported.
			RedEnvelopeManager.getInstance().init(appContext);
			RedEnvelopeManager.getInstance().checkTimer();
		}

		// Must run before updateTabAnimation, which reads the current tab tag and the icon views
		// that initTabs creates.
		initTabs();

		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6989, new Class[0], Void.TYPE).isSupported) {
			updateTabAnimation(tabHost.getCurrentTabTag());
		}

		// Starts the remote bottom-tab config request that later drives the icon replacement.
		updateTabData();

		// The .nomedia file is created only when storage permission is already granted; the task
		// does the file work off the main thread.
		if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
			new NoMediaTask().execute(new Void[3]);
		}
	}

	/**
	 * Tabs are added in the fixed order home, category, discovery, cart, personal, i.e. positions
	 * 0..4. The same positions are used as ActivityResolver keys, tabNormalIcons keys,
	 * logTabSwitch values and onStatus indexes, so changing the order means changing all of them.
	 */
	private void initTabs() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7006, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		/***********************初始化TAB********************* ********/
		View tabIndex = LayoutInflater.from(this).inflate(R.layout.tab_index, null);
		// All five animated-icon views are looked up even when the A/B flag is off, because the
		// animators and applyTabAnimIcons refer to them.
		indexIv = (ImageView) tabIndex.findViewById(R.id.tab_index_iv);
		animLayout = tabIndex.findViewById(R.id.index_anim_layout);
		animBgIv = (ImageView) tabIndex.findViewById(R.id.tab_index_anim_bg_iv);
		upArrowIv = (ImageView) tabIndex.findViewById(R.id.tab_index_up_iv);
		downArrowIv = (ImageView) tabIndex.findViewById(R.id.tab_index_down_iv);
		recommendIv = (ImageView) tabIndex.findViewById(R.id.tab_index_recommend_iv);
		topIv = (ImageView) tabIndex.findViewById(R.id.tab_index_top_iv);

		indexIv.setImageResource(R.drawable.taghost_bg_index);

		// A stored boolean in KvStore decides whether the home tab runs Home21Activity or
		// HelloHomeActivity.
		if (KvStore.getInstance().getBoolean("home_version_2021_03", false)) {
			homeIntent = new Intent(ActivityMainTab.this, Home21Activity.class);
		} else {
			homeIntent = new Intent(ActivityMainTab.this, HelloHomeActivity.class);
		}

		/*有值就给homeIntent添加数据*/
		if (!TextUtils.isEmpty(pageId)) {
			// Extras must be on homeIntent before its addTab: adding the first tab to an empty
			// TabHost makes it current and starts its activity at once.
			homeIntent.putExtra("PAGE_ID", pageId);
		}
		if (!TextUtils.isEmpty(sourceFrom)) {
			homeIntent.putExtra("source", sourceFrom);
		}

		tabHost.addTab(tabHost.newTabSpec("tag_index")
				.setIndicator(tabIndex).setContent(homeIntent));

		// With the flag on, the local animated images are set up and the animated layout is shown;
		// with it off, the layout stays hidden and the static index icon is used.
		recommendAbEnabled = KvStore.getInstance().getBoolean("dd_main_tab_recommend_ab");
		if (recommendAbEnabled) {
			animBgIv.setImageResource(R.drawable.tab_anim_home_bg);
			downArrowIv.setImageResource(R.drawable.tab_anim_down_arrow);
			upArrowIv.setImageResource(R.drawable.tab_anim_up_arrow);
			recommendIv.setImageResource(R.drawable.tab_anim_recommend_ic);
			topIv.setImageResource(R.drawable.tab_anim_top_ic);
			ViewUtils.show(animLayout);
		} else {
			ViewUtils.hide(animLayout);
		}

		// The category tab inflates the layout named tab_search and stores its icon in searchIv.
		View buy = LayoutInflater.from(this).inflate(R.layout.tab_search, null);
		searchIv = (ImageView) buy.findViewById(R.id.tab_search_iv);
		searchIv.setImageResource(R.drawable.taghost_bg_category);
		categoryIntent = new Intent(this, CategoriesActivity.class);
		tabHost.addTab(tabHost.newTabSpec("tag_category")
				.setIndicator(buy).setContent(categoryIntent));

		// The discovery tab inflates tab_category and starts its activity by class name, so that
		// class is not checked when this code compiles.
		View find = LayoutInflater.from(this).inflate(R.layout.tab_category, null);
		findIv = (ImageView) find.findViewById(R.id.tab_category_iv);
		findIv.setImageResource(R.drawable.taghost_bg_find);
		findIntent = new Intent();
		findIntent.setClassName(this, "com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity");
		tabHost.addTab(tabHost.newTabSpec("tag_find")
				.setIndicator(find).setContent(findIntent));

		// The cart tab also holds the badge TextView used by updateCartBadge.
		View cart = LayoutInflater.from(this).inflate(R.layout.tab_cart, null);
		cartIv = (ImageView) cart.findViewById(R.id.tab_cart_iv);
		cartBadge = (TextView) cart.findViewById(R.id.cart_num_tv);
		cartIv.setImageResource(R.drawable.taghost_bg_cart);
		cartIntent = new Intent(this, MonkeyCartActivity.class);
		tabHost.addTab(tabHost.newTabSpec("tag_cart")
				.setIndicator(cart).setContent(cartIntent));

		View my = LayoutInflater.from(this).inflate(R.layout.tab_personal, null);
		personalIv = (ImageView) my.findViewById(R.id.tab_personal_iv);
		personalIv.setImageResource(R.drawable.taghost_bg_my_dangdang);
		myDangdangIntent = new Intent(this, MyDDActivity.class);
		tabHost.addTab(tabHost.newTabSpec("tag_my_dangdang")
				.setIndicator(my).setContent(myDangdangIntent));

        // Two listeners are set: the standard TabHost one and MainTabHost's own one.
        tabHost.setOnTabChangedListener(tabChangeListener);
        tabHost.setOnTabChangeListener(tabSwitchListener);

		// 标记从tab启动
		homeIntent.putExtra(getString(R.string.flag_start_from_tab), "tag");
		// Marks every tab intent as started from the tab bar.
		categoryIntent.putExtra(getString(R.string.flag_start_from_tab), "tag");
		findIntent.putExtra(getString(R.string.flag_start_from_tab), "tag");
		cartIntent.putExtra(getString(R.string.flag_start_from_tab), "tag");
		myDangdangIntent.putExtra(getString(R.string.flag_start_from_tab), "tag");

		// Caches each tab intent under its position string "0".."4"; the fromopen routing reads
		// these keys back through getKeyForActivity.
		ActivityResolver.getInstance().resolveAndCache(getApplicationContext(),
				homeIntent, "0");
		ActivityResolver.getInstance().resolveAndCache(getApplicationContext(),
				categoryIntent, "1");
		ActivityResolver.getInstance().resolveAndCache(getApplicationContext(),
				findIntent, "2");
		ActivityResolver.getInstance().resolveAndCache(getApplicationContext(),
				cartIntent, "3");
		ActivityResolver.getInstance().resolveAndCache(getApplicationContext(),
				myDangdangIntent, "4");
		/*----存放各tab的icon-----*/
		tabNormalIcons = new SparseArray<ImageView>();
		// Positions 0..4 must match the tab order above and the drawable keys used in
		// applyTabIcons.
		tabNormalIcons.put(0, indexIv);
		tabNormalIcons.put(1, searchIv);
		tabNormalIcons.put(2, findIv);
		tabNormalIcons.put(3, cartIv);
		tabNormalIcons.put(4, personalIv);
		/***********************初始化TAB********************* ********/
	}

	/**
	 * Returns true when the intent carried a push (a PUSH_MSG object, or a MiPush message with
	 * content) and it was dispatched; otherwise returns false so onNewIntent carries on with its
	 * own routing.
	 */
	private boolean handlePushIntent(Intent intent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 6999, new Class[]{Intent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (intent == null) {
			intent = getIntent();
		}

		// A PUSH_MSG extra takes priority; a key_message extra is checked only when it is absent.
		if (intent.getSerializableExtra("PUSH_MSG") != null) {
			final PushMessage pushMessage = (PushMessage) intent.getSerializableExtra("PUSH_MSG");
			showPushMessage(pushMessage);
			return true;
		}

		// The MiPush message's content is used as the target URI; when the content is null nothing
		// happens and false is returned.
		if (intent.getSerializableExtra("key_message") != null) {
			MiPushMessage mipushMessage = (MiPushMessage) (intent.getSerializableExtra("key_message"));
			final String uri = mipushMessage.getContent();
			if (uri != null) {

				// Channel 2 is set on the new PushMessage; its tracking key is built from the
				// MiPush extras.
				PushMessage pushMessage = new PushMessage(2);

				pushMessage.gotoPage = uri.trim();
				pushMessage.setOther(mipushMessage.getExtra());
				pushMessage.action = pushMessage.buildKey(mipushMessage.getExtra());

				// The handler gets the push 2000 ms later, after dispatch has started the target
				// page.
				handler.sendMessageDelayed(
						handler.obtainMessage(0, pushMessage), 2000);

				UrlDispatcher.getInstance(). //
						resolveAction(ActivityMainTab.this, uri.trim()). //
						setPid(1076).withTrackInfo(pushMessage.action).dispatch(true);

				// clear() wipes every other key in the "push_msg" preferences file before the flag
				// is written; commit() writes synchronously.
				SharedPreferences preferences = getSharedPreferences(
						"push_msg", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.clear();
				editor.putBoolean("push_msg", true);
				editor.commit();
				return true;
			}
		}
		return false;
	}

	/**
	 * The event is taken by removing the sticky PushMessage, so it is shown only once; when no
	 * sticky event is left, the removal returns null and nothing is shown.
	 */
	public void onEventMainThread(PushMessage event) {
		if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 7000, new Class[]{PushMessage.class}, Void.TYPE).isSupported) {
			return;
		}
		PushMessage pushMessage = EventBus.getDefault().removeStickyEvent(PushMessage.class);
		if (pushMessage != null) {
			showPushMessage(pushMessage);
		}
	}

	/**
	 * Forwards the flag to the recommend-button animation; a null event is ignored.
	 */
	public void onEventMainThread(FlagState flag) {
        if (PatchProxy.proxy(new Object[]{flag}, this, patchRedirect, false, 7001, new Class[]{FlagState.class}, Void.TYPE).isSupported) {
            return;
        }
        if(flag != null)
        {
            onEntryViewVisibility(flag.getEnabled());
        }
    }

	//展示push消息
	private void showPushMessage(PushMessage pushMessage) {
		// A null pushMessage would throw at the channel check.
		if (PatchProxy.proxy(new Object[]{pushMessage}, this, patchRedirect, false, 7002, new Class[]{PushMessage.class}, Void.TYPE).isSupported) {
			return;
		}
		// Type 6 (ActivityOpen) and channel 0 (IM local link) pushes skip the delayed handler
		// message, the event log and the stored push_msg flag.
		if (pushMessage.channel == 6) {
			UrlDispatcher.getInstance().resolveAction(ActivityMainTab.this, pushMessage.gotoPage).withTrackInfo(pushMessage.action).start();
			return;
		}

		// Channel 0 starts the target without a pid; every other channel except 6 takes the full
		// path below with pid 1076.
		if (pushMessage.channel == 0) {
			UrlDispatcher.getInstance().resolveAction(ActivityMainTab.this, pushMessage.gotoPage).start();
		} else {
			// Same sequence as the MiPush path in handlePushIntent: delayed handler message, event
			// log, dispatch, then the stored push flag.
			handler.sendMessageDelayed(handler.obtainMessage(0, pushMessage), 2000);
			AppLogger.logEvent(ActivityMainTab.this, 1076, 0, pushMessage.gotoPage, "", 0, "");
			AppLogger.log("push", "push pushMessage goto_page = " + pushMessage.gotoPage);
			UrlDispatcher.getInstance(). //
					resolveAction(ActivityMainTab.this, pushMessage.gotoPage). //
					setPid(1076).withTrackInfo(pushMessage.action).dispatch(true);

			SharedPreferences preferences = getSharedPreferences("push_msg", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.clear();
			editor.putBoolean("push_msg", true);
			editor.commit();
		}
	}

	/**
	 * Called by ApkUpdater when an update is found; it remembers whether the update is forced,
	 * then asks for storage permission, and onRequestPermissionsResult continues the flow.
	 */
	@Override
	public final void onResult(boolean forceUpdate) {
        if (PatchProxy.proxy(new Object[]{forceUpdate ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7004, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
		pendingUpdate = forceUpdate;
		updatePending = true;
		PermissionUtils.requestPermissions2(this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
	}

	/**
	 * Creates a "dangdang" folder on external storage and a .nomedia file in it, which tells
	 * Android's media scanner to skip that folder; existing entries are left as they are.
	 */
	private void createNoMediaFile() {
		// Both the patch check and a fresh storage-permission check guard the body, since the task
		// may run after the permission changes.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7005, new Class[0], Void.TYPE).isSupported && PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
			try {
				String path = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separator
						+ "dangdang";
				File noMediaDir = new File(path);
				if (!noMediaDir.exists()) {
					noMediaDir.mkdirs();
				}
				File nomedia = new File(noMediaDir, ".nomedia");
				if (!nomedia.exists()) {
					nomedia.createNewFile();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * On the home tab the animated layout replaces the static index icon; on any other tab the
	 * static icon returns.
	 */
	void updateTabAnimation(String tag) {
		if (PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 7007, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// When the A/B flag is off, nothing changes here.
		if (!recommendAbEnabled) {
			return;
		}

		if ("tag_index".equals(tag)) {
			ViewUtils.show(animLayout);
			ViewUtils.hide(indexIv);
		} else {
			ViewUtils.hide(animLayout);
			ViewUtils.show(indexIv);
		}
	}

	/**
	 * 首页推荐按钮显隐
	 *
	 * @param isShow
	 */
	public void onEntryViewVisibility(boolean isShow) {
		// The same value is sent as a boxed byte (1 or 0), the form PatchProxy receives booleans
		// in.
		if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7008, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}

		// The dimension is read on every call but used only when an animator is first built, so
		// built animators keep the first distance.
		float translateDistance = getResources().getDimension(R.dimen.dimen_anim_tab_size);
		if (isShow) {
			// Show, over 300 ms: the down arrow rises from 0 to -d and the up arrow from d to 0,
			// while the recommend icon fades from 1 to 0 and the top icon from 0 to 1.
			if (showAnimator == null) {
				showAnimator = new AnimatorSet();
				showAnimator.setDuration(300);
				showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				ObjectAnimator downArrowAnimator = ObjectAnimator.ofFloat(downArrowIv, "translationY", 0, -translateDistance);
				ObjectAnimator upArrowAnimator = ObjectAnimator.ofFloat(upArrowIv, "translationY", translateDistance, 0);
				ObjectAnimator recommendAnimator = ObjectAnimator.ofFloat(recommendIv, "alpha", 1, 0);
				ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topIv, "alpha", 0, 1);
				showAnimator.playTogether(downArrowAnimator, upArrowAnimator, recommendAnimator, topAnimator);
				showAnimator.addListener(new ShowTabAnimationListener(this));
			}

			// The opposite animator is cancelled first, because both animate the same properties
			// of the same views.
			if (hideAnimator != null && hideAnimator.isRunning()) {
				hideAnimator.cancel();
			}

			showAnimator.start();
		} else {
			// Hide is the exact reverse of show, with the same 300 ms duration and interpolator.
			if (hideAnimator == null) {
				hideAnimator = new AnimatorSet();
				hideAnimator.setDuration(300);
				hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				ObjectAnimator downArrowAnimator = ObjectAnimator.ofFloat(downArrowIv, "translationY", -translateDistance, 0);
				ObjectAnimator upArrowAnimator = ObjectAnimator.ofFloat(upArrowIv, "translationY", 0, translateDistance);
				ObjectAnimator recommendAnimator = ObjectAnimator.ofFloat(recommendIv, "alpha", 0, 1);
				ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topIv, "alpha", 1, 0);
				hideAnimator.playTogether(downArrowAnimator, upArrowAnimator, recommendAnimator, topAnimator);
				hideAnimator.addListener(new HideTabAnimationListener(this));
			}

			if (showAnimator != null && showAnimator.isRunning()) {
				showAnimator.cancel();
			}

			hideAnimator.start();
		}
	}

	/**
	 * tab对应的底部图标点击统计事件名
	 */
	String getTabClickEvent(String tag) {
		// Maps the five tab tags to their bottom-icon click event names; an empty, null or unknown
		// tag gives "".
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 7009, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (!TextUtils.isEmpty(tag)) {
			switch (tag) {
				case "tag_index":
					return "bottomiconclick_mainpage_PV";
				case "tag_category":
					return "bottomiconclick_category_PV";
				case "tag_find":
					return "bottomiconclick_discovery_PV";
				case "tag_cart":
					return "bottomiconclick_shopppingcart_PV";
				case "tag_my_dangdang":
					return "bottomiconclick_myhome_PV";
				default:
					break;
			}
		}
		return "";
	}

	/**
	 * 上报tab切换的来源与目标
	 */
	void logTabSwitch() {
		// Logs event 1506/5123 as "tab=N#source=M". For example, currentTabId "tag_cart" and
		// sourceTab "tag_index" give "tab=3#source=0".
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7011, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		AppLogger.debug("mSourceTab,mCurrentId-->" + sourceTab + "," + currentTabId);
		// An unknown current tag keeps the default "tab=0".
		String tabParam = "tab=0";
		// When no current tab is recorded, nothing is logged.
		if (!StringUtils.isEmpty(currentTabId)) {
			if (currentTabId.equals("tag_index")) {
				tabParam = "tab=0";
			} else if (currentTabId.equals("tag_category")) {
				tabParam = "tab=1";
			} else if (currentTabId.equals("tag_find")) {
				tabParam = "tab=2";
			} else if (currentTabId.equals("tag_cart")) {
				tabParam = "tab=3";
			} else if (currentTabId.equals("tag_my_dangdang")) {
				tabParam = "tab=4";
			}
			// An unknown source tag is logged as "source=其它".
			String sourceParam;
			if (sourceTab.equals("tag_index")) {
				sourceParam = "source=0";
			} else if (sourceTab.equals("tag_category")) {
				sourceParam = "source=1";
			} else if (sourceTab.equals("tag_find")) {
				sourceParam = "source=2";
			} else if (sourceTab.equals("tag_cart")) {
				sourceParam = "source=3";
			} else if (sourceTab.equals("tag_my_dangdang")) {
				sourceParam = "source=4";
			} else {
				sourceParam = "source=其它";
			}
			AppLogger.logEvent(this, 1506, 5123, tabParam + "#" + sourceParam);
		}
	}

	/**
	 * Switches to a tab by position only, passing "##" as the index for onStatusMessage.
	 */
	@Override
	public final void onStatus(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 7012, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		onStatusMessage(position, "##");
	}

	/**
	 * Sends the query to the current tab only when that tab's activity is a SearchActivity;
	 * otherwise the query is dropped.
	 */
	private void navigateToSearch(String query) {
		if (PatchProxy.proxy(new Object[]{query}, this, patchRedirect, false, 7013, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		Activity activity = localActivityManager.getCurrentActivity();
		if (activity != null) {
			if (activity instanceof SearchActivity) {
				((SearchActivity) activity).search(query);
			}
		}
	}

	/**
	 * First lets the home activity switch its inner index when UrlRouter accepts the index, then
	 * moves to the requested tab position.
	 */
	@Override
	public final void onStatusMessage(int tab, String index) {
		if (PatchProxy.proxy(new Object[]{tab, index}, this, patchRedirect, false, 7014, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (UrlRouter.isIndexParam(index)) {
			Activity activity = localActivityManager.getActivity("tag_index");
			if (activity instanceof HomeLayoutView) {
				((HomeLayoutView) activity).switchIndex(index);
			}
		}
		// fromOtherTab is set only when the tab really changes; selecting the tab already shown
		// leaves it untouched.
		if (tabHost.getCurrentTab() != tab) {
			AppLogger.debug("from other-->" + tab);
			fromOtherTab = true;
			tabHost.setCurrentTab(tab);
		}
	}

	/**
	 * 更新购物车<br>
	 * 非动画改为真实数量，动画刷新列表进行更新。
	 *
	 * @param cartNumber 购物车数量
	 * @param isAnimator 是否是动画， 跳过动画：非动画
	 */
	public final void updateCartBadge(int cartNumber, boolean isAnimator) {
        // Here the int is boxed with new Integer and the boolean is passed as a byte.
        if (PatchProxy.proxy(new Object[]{new Integer(cartNumber), isAnimator ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7015, new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
		}

		// Zero or a negative count hides the badge (INVISIBLE keeps its layout space) and stores
		// "0".
		if (cartNumber <= 0) {
			if (cartBadge.getVisibility() == View.VISIBLE) {
				cartBadge.setVisibility(View.INVISIBLE);
			}
			DataHelper.saveCartCount(getApplicationContext(), "0");
			return;
		}

		// An animated update leaves the badge text as it is, and only the stored count changes.
		if (!isAnimator) {
			if (cartBadge.getVisibility() != View.VISIBLE) {
				cartBadge.setVisibility(View.VISIBLE);
			}

			// Counts above 99 are capped for display; for example, 120 shows "99+" but is still
			// saved as "120".
			if (cartNumber > 99) {
				cartBadge.setText("99+");
			} else {
				cartBadge.setText(String.valueOf(cartNumber));
			}
		}

		DataHelper.saveCartCount(getApplicationContext(),
				String.valueOf(cartNumber));
	}

	/*注册tab刷新广播*/
	private void registerMainTabReceiver() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7016, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// One receiver handles both cart-count updates and APK update resume.
		mainTabReceiver = new MainTabReceiver();
		IntentFilter intentFilter = new IntentFilter("com.dangdang.buy2.action.MAINTAB_UPDATE");
		intentFilter.addAction("dangdang.intent.apkUpdate.receiver");
		registerReceiver(mainTabReceiver, intentFilter);
	}

	/**
	 * Back-key down events without repeats go to the current tab's onKeyDown, and its answer is
	 * returned. Back-key up and repeat events are consumed so the container does not act on them.
	 * Other keys take the normal dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 7017, new Class[]{KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		try {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					Activity activity = localActivityManager.getCurrentActivity();
					return activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
				}
				return true;
			}
			return super.dispatchKeyEvent(event);
		} catch (Exception e) {
			// Any exception thrown here is swallowed and the event is reported as handled.
			return true;
		}
	}

	private void handleShopIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 7018, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		String url = intent.getStringExtra("shop_id");
		if (!TextUtils.isEmpty(url)) {
			UrlDispatcher.getInstance().
					resolveAction(ActivityMainTab.this, "shop://id=" + url).start();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 7019, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		handleShopIntent(intent);
		// The "tab", "page_id", "v", "keys"/"values" and "reco" extras drive the index events
		// posted below.
		int index = intent.getIntExtra("tab", -1);
		String pageId = intent.getStringExtra("page_id");
		String indexName = intent.getStringExtra("v");
		String[] keys = intent.getStringArrayExtra("keys");
		String[] values = intent.getStringArrayExtra("values");
		String tabName = intent.getStringExtra("reco");
		// An IndexJumpEvent is posted when any of tab, v or keys is present; page_id alone is not
		// enough for it.
		if (index >= 0 || !TextUtils.isEmpty(indexName) || (keys != null && keys.length > 0)) {
			IndexJumpEvent indexJumpEvent = new IndexJumpEvent();
			indexJumpEvent.tab = index;
			indexJumpEvent.pageId = pageId;
			indexJumpEvent.indexName = indexName;
			// Key/value pairs are copied only when both arrays exist with equal lengths; for
			// example, keys ["a","b"] with values ["1"] post the event without parameters.
			if ((keys != null && values != null) && (keys.length == values.length)) {
				indexJumpEvent.paramMap = new HashMap<>();
				for (int j = 0; j < keys.length; j++) {
					indexJumpEvent.paramMap.put(keys[j], values[j]);
					indexJumpEvent.params.put(keys[j], values[j]);
				}
			}
			EventBus.getDefault().post(indexJumpEvent);
		}
		if (!TextUtils.isEmpty(tabName)) {
			IndexSwitch indexSwith = new IndexSwitch(tabName);
			EventBus.getDefault().post(indexSwith);
		}

		// Unlike the jump event, the page config is also posted when only page_id is set.
		if (index >= 0 || !TextUtils.isEmpty(pageId) || !TextUtils.isEmpty(indexName) || (keys != null && keys.length > 0)) {
			IndexPageConfig eventJumpConfig = new IndexPageConfig();
			eventJumpConfig.url = pageId;
			eventJumpConfig.tabName = indexName;
			eventJumpConfig.type = index;
			if ((keys != null && values != null) && (keys.length == values.length)) {
				eventJumpConfig.params = new HashMap<>();
				for (int j = 0; j < keys.length; j++) {
					eventJumpConfig.params.put(keys[j], values[j]);
				}
			}
			EventBus.getDefault().post(eventJumpConfig);
		}

		// Same fromopen routing as in onCreate, plus a preview case for tab 0.
		int extroOpenId = intent.getIntExtra("fromopen", -1);
		if (extroOpenId >= 0) {
			String openExtraIndex = intent.getStringExtra("index");
			if (TextUtils.isEmpty(openExtraIndex)) {
				String tab = ActivityResolver.getInstance().getActivityForTab(
						getApplicationContext(), extroOpenId);
				String tabIndex = ActivityResolver.getInstance().getKeyForActivity(tab);
				if (!TextUtils.isEmpty(tabIndex)) {
					onStatus(Integer.parseInt(tabIndex));
				} else {
					UrlRouter.openTab(getApplicationContext(), extroOpenId);
				}
				String query = intent.getStringExtra("query");
				navigateToSearch(query);
			} else {
				// Preview on tab 0 marks the home intent, then switches to tab 1 and back to 0,
				// because TabHost ignores setCurrentTab for the tab already shown.
				boolean isPreview = intent.getBooleanExtra("isPreview", false);
				if (extroOpenId == 0 && isPreview) {
					homeIntent.putExtra("isPreview", true);
					tabHost.setCurrentTab(1);
					tabHost.setCurrentTab(extroOpenId);
				} else {
					onStatusMessage(extroOpenId, openExtraIndex);
				}

			}
		} else {
			// An "exit" extra clears temporary files, cached image data and recent data, exits the
			// application and finishes this activity.
			boolean isExtroExit = intent.getBooleanExtra("exit", false);
			if (isExtroExit) {

				StringUtils.clearTempFiles(getApplicationContext());

				ImageUrlManager.getInstance().scheduleCacheCleanup();

				DDApplication.getInstance().clearRecentData();

				DDApplication.getInstance().exitApplication();

				finish();
			} else if (!handlePushIntent(intent)) {
				// A PAGE_ID extra opens that page from the current tab's activity; with
				// "source=destop" as the source it opens with pid 1705.
				String pid = intent.getStringExtra("PAGE_ID");
				String sreq = intent.getStringExtra("source");
				Activity activity = localActivityManager.getActivity(currentTabId);
				if (!TextUtils.isEmpty(pid)) {
					if (!TextUtils.isEmpty(sreq) && "source=destop".equals(sreq)) {
						UrlRouter.openPage(activity, pid, 1705, "", sreq);
					} else {
						UrlRouter.openPage(activity, pid, sreq);
					}
				} else {
					// reselectPending is set when the tab host already shows the recorded tab;
					// then the home tab is selected and recorded as current.
					if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7034, new Class[0], Void.TYPE).isSupported && TextUtils.equals(tabHost.getCurrentTabTag(), currentTabId)) {
						reselectPending = true;
					}
					tabHost.setCurrentTab(0);
					currentTabId = "tag_index";
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 7020, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Results are forwarded only to the current tab's activity, and only when it is a search,
		// cart or personal activity; other results are dropped.
		Activity activity = localActivityManager.getCurrentActivity();
		if (activity != null) {
			if (activity instanceof SearchActivity) {
				((SearchActivity) activity).onActivityResult(requestCode, resultCode, data);
				return;
			}
			if (activity instanceof MonkeyCartActivity) {
				((MonkeyCartActivity) activity).onActivityResult(requestCode, resultCode, data);
				return;
			}
			if (activity instanceof MyDDActivity) {
				((MyDDActivity) activity).onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	/**
	 * Runs createNoMediaFile on the AsyncTask background thread and returns null.
	 */
	final class NoMediaTask extends AsyncTask<Void, Void, Void> {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final Void doInBackground(Void... params) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 7061, new Class[]{Void[].class}, Void.class);
			if (result.isSupported) {
				return (Void) result.result;
			}
			createNoMediaFile();
			return null;
		}
	}

	class MainTabReceiver extends BroadcastReceiver {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public void onReceive(Context context, Intent intent) {
			if (PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 7062, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
				return;
			}
			// A missing "cartnum" extra reads as 0, which hides the badge.
			if ("com.dangdang.buy2.action.MAINTAB_UPDATE".equals(intent.getAction())) {
				Bundle extras = intent.getExtras();
				if (null != extras) {
					int cartNum = extras.getInt("cartnum");
					boolean isAnimator = extras.getBoolean("isAnimation");
					updateCartBadge(cartNum, isAnimator);
				}
			} else if (TextUtils.equals(intent.getAction(), "dangdang.intent.apkUpdate.receiver")) {
				// Ignored when the updater does not exist yet.
				if (appUpdater != null) {
					appUpdater.resumeUpdate();
				}
			}
		}
	}

	/*注册微信开放平台*/
	private void regToWx() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6991, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Registers the app with the WeChat open SDK; any Throwable is reported as an SDK init
		// error and onCreate goes on.
		try {
			IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
			api.registerApp("YOUR_WECHAT_APP_ID");
		} catch (Throwable e) {
			AppLogger.reportError(
					appContext, "SDK_INIT_ERROR",
					"regToWx()-微信初始化错误");
		}
	}

	public class HomeReceiver extends BroadcastReceiver {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public void onReceive(Context context, Intent intent) {
			if (PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 7060, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
				return;
			}
			// Registered in onCreate with closeDialogFilter and unregistered in onDestroy.
			String action = intent.getAction();
			if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
				String reason = intent.getStringExtra("reason");
				// Only the "homekey" reason sets the flag; other reasons, such as recent apps,
				// leave it unchanged.
				if (!TextUtils.isEmpty(reason) && "homekey".equals(reason)) {
					homeKeyPressed = true;
				}
			} else if ("com.dangdang.buy2.action.ACTION_LOCALE_CHANGED".equals(action)) {
				// The location-change dialog is not shown while the activity is finishing.
				if (!isFinishing()) {
					showDifferentLocationDialog();
				}
			}
		}
	}

	//数据迁移
	private void initTabDate() {
		// One-time migration guarded by the "is_data_transfer" flag.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6988, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!KvStore.getInstance().getBoolean("is_data_transfer", false)) {
			try {
				DataHelper.initPreferences(getApplicationContext());
				// The flag is written only after initPreferences succeeds, so a failed migration
				// runs again on the next launch.
				KvStore.getInstance().putBoolean("is_data_transfer", true);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/*OnTabChangeListener 监听*/
	private TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

	/**
	 * Both listener fields are set up during field initialization, before onCreate, and receive
	 * this activity.
	 */
	private MainTabHost.OnTabChangeListener tabSwitchListener = new TabSwitchEventListener(this);

	/**
	 * Closes the CMS push widget held by CmsPushManager.
	 */
	void dismissBusinessWidget() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7035, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		CmsPushManager.getInstance().dismiss();
	}

	void postCmsPushEvent(String tag) {
		if (PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 7036, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only the cart and personal tabs post a CMS push event; any other tag posts nothing. A
		// null tag would throw in the switch.
		switch (tag) {
			case "tag_cart":
				EventBus.getDefault().post(new CmsPushEvent("show_cms_push_3"));
				break;
			case "tag_my_dangdang":
				EventBus.getDefault().post(new CmsPushEvent("show_cms_push_4"));
				break;
			default:
				break;
		}
	}

	/**
	 * 展示采集到的地址与当前位置不符的对话框
	 */
	private void showDifferentLocationDialog() {
		// Asks whether to switch the shipping address to the current location; the dismiss and
		// refresh-on-confirm work is done by the listener objects.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7022, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
		builder.setMessage("您的所在地已发生改变，是否将收货地址切换为当前地址");
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.setPositiveButton("切换", new DismissAndRefreshListener(this));
		// Showing a dialog on a finishing activity can fail, so it is checked again right before
		// show().
		if (!isFinishing()) {
			builder.show();
		}
	}

	/**
	 * Sends a silent CartCountRequest, with no toast and no loading view; TabDataCallback handles
	 * the reply.
	 */
	private void requestConfig() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7021, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		CartCountRequest apiRequest = new CartCountRequest(this);
		apiRequest.setShowToast(false);
		apiRequest.setShowLoading(false);
		apiRequest.asyncRequest(new TabDataCallback(this, apiRequest), false);
	}

	/**
	 * With location permission it starts the service at once; without it, the explanation dialog
	 * appears only while the stored "show_permission_dialog" int is 0.
	 */
	private void requestLocationPermission() {
		try {
			if (!PermissionUtils.hasPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
					"android.permission.ACCESS_COARSE_LOCATION"})) {
				if (KvStore.getInstance().getInt("show_permission_dialog") == 0) {
					showLocationPermissionDialog();
				}
			} else {
				startService(new Intent(this, LocationService.class));
			}
		} catch (Throwable e) {
			// Any failure is only printed, so onCreate goes on.
			e.printStackTrace();
		}
	}

	private void showLocationPermissionDialog() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6986, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
		builder.setMessage("Acme需要获取您的位置信息，以展示商品库存和快递配送服务。拒绝不影响使用其他服务。");
		// The negative and positive buttons use the two listener classes as named; neither is read
		// here.
		builder.setNegativeButton("拒绝", new LocationPermissionDialogListener(this));
		builder.setPositiveButton("同意", new PermissionDeniedDialogListener(this));
		if (!isFinishing()) {
			builder.show();
		}
	}

	void dismissOptionalUpdate() {
		// A forced update (pendingUpdate true) keeps its dialog open.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7026, new Class[0], Void.TYPE).isSupported && !pendingUpdate) {
			appUpdater.dismissUpdateDialog();
		}
	}

	/**
	 * Static, so it outlives any one instance; onDestroy sets it to null.
	 */
	private static EntryView.IndexSearchView indexSearchView;
	/**
	 * Built at field initialization with ACTION_CLOSE_SYSTEM_DIALOGS; onCreate adds the
	 * locale-change action before registering.
	 */
	IntentFilter closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

	/**
	 * Returns null after onDestroy.
	 */
	public static EntryView.IndexSearchView getIndexSearchView() {
		return indexSearchView;
	}


	/**
	 * Built at field initialization and registered in onCreate.
	 */
	public HomeReceiver homeReceiver = new HomeReceiver();



	//加载tab配置
	private void updateTabData() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7027, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Requests the remote bottom-tab config silently; the callback receives this activity and
		// the request.
		BottomTabRequest request5 = new BottomTabRequest(appContext);
		request5.setShowLoading(false);
		request5.setShowToast(false);
		request5.asyncJsonRequest(
				new MainTabResponseCallback(this, request5));
	}

	/**
	 * Sets how many image callbacks must arrive before the icons are swapped: 5 for the tab icons,
	 * plus 5 when the A/B flag is on and the first model has a valid anim config, so 10 in that
	 * case.
	 */
	void onTabConfigLoaded(SparseArray<MainTabModel> tabModels) {
		if (PatchProxy.proxy(new Object[]{tabModels}, this, patchRedirect, false, 7028, new Class[]{SparseArray.class}, Void.TYPE).isSupported) {
			return;
		}
		tabLoadTotal = 5;
		// Only the first model, at key 0, carries the animated-icon URLs.
		if (recommendAbEnabled && tabModels != null && tabModels.size() > 0) {
			MainTabModel model = tabModels.get(0);
			if (model != null && !model.isInvalidAnimConfig()) {
				tabLoadTotal += 5;
				loadTabAnimIcons(tabModels);
			}
		}
		loadTabIcons(tabModels);
	}

	private void loadTabIcons(SparseArray<MainTabModel> tabModels) {
		if (PatchProxy.proxy(new Object[]{tabModels}, this, patchRedirect, false, 7029, new Class[]{SparseArray.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null or empty config returns early, so the tab icons stay as the local drawables.
		if (tabModels == null || tabModels.size() == 0) {
			return;
		}

		// Resets the counter and the drawable array before the image requests start.
		tabLoadCount = 0;
		tabIconDrawables = new SparseArray<StateListDrawable>();

		final int taboadCount = tabModels.size();
		for (int i = 0; i < taboadCount; i++) {
			final MainTabModel model = tabModels.get(i);
			if (model == null) {
				continue;
			}

			// Each loader gets the model and its position, which becomes the key for its drawable.
			ImageLoader.getInstance().loadCallbackRaw(
					appContext, model.imageUrl,
					new MainTabSelectedIconLoader(this, model, i));
		}
	}

	private void loadTabAnimIcons(SparseArray<MainTabModel> tabModels) {
		if (PatchProxy.proxy(new Object[]{tabModels}, this, patchRedirect, false, 7030, new Class[]{SparseArray.class}, Void.TYPE).isSupported) {
			return;
		}
		if (tabModels == null || tabModels.size() == 0) {
			return;
		}
		MainTabModel model = tabModels.get(0);
		// Each of the five listeners maps one URL to keys 0..4 (background, down, up, recommend,
		// top), in the order applyTabAnimIcons reads them.
		if (model != null && !model.isInvalidAnimConfig()) {
			tabAnimDrawables = new SparseArray<>();
			ImageLoader.getInstance().loadCallbackRaw(appContext, model.imageUrlBack, new TabIcon0LoadListener(this));
			ImageLoader.getInstance().loadCallbackRaw(appContext, model.imageUrlDown, new TabIcon1LoadListener(this));
			ImageLoader.getInstance().loadCallbackRaw(appContext, model.imageUrlUp, new TabIcon2LoadListener(this));
			ImageLoader.getInstance().loadCallbackRaw(appContext, model.imageUrlRecommend, new TabIcon3LoadListener(this));
			ImageLoader.getInstance().loadCallbackRaw(appContext, model.imageUrlTop, new TabIcon4LoadListener(this));
		}
	}

	/**
	 * 单张tab图片加载完成，全部完成后统一替换图标
	 */
	void onTabIconLoaded() {
		// Called once per finished image; icons are swapped only on the call that brings
		// tabLoadCount to tabLoadTotal.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7031, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		tabLoadCount++;
		// tabLoadTotal is 0 until a config arrives, so early calls never apply; with a total of
		// 10, only the tenth call applies.
		if (tabLoadTotal > 0 && tabLoadCount == tabLoadTotal) {
			applyTabIcons();
		}
	}

	private void applyTabIcons() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7032, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The swap happens only when there is one drawable per icon view; if a load adds nothing,
		// the sizes differ and every icon keeps its old image.
		if (tabNormalIcons != null && tabIconDrawables != null && tabNormalIcons.size() == tabIconDrawables.size()) {
			int size = tabNormalIcons.size();
			for (int i = 0; i < size; i++) {
				tabNormalIcons.get(i).setImageDrawable(tabIconDrawables.get(i));
			}
			applyTabAnimIcons();
		}
	}

	private void applyTabAnimIcons() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7033, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// All five animated images must be present; otherwise the local animated images stay.
		if (recommendAbEnabled && tabAnimDrawables != null && tabAnimDrawables.size() == 5) {
			animBgIv.setImageDrawable(tabAnimDrawables.get(0));
			downArrowIv.setImageDrawable(tabAnimDrawables.get(1));
			upArrowIv.setImageDrawable(tabAnimDrawables.get(2));
			recommendIv.setImageDrawable(tabAnimDrawables.get(3));
			topIv.setImageDrawable(tabAnimDrawables.get(4));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 7025, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the storage request from onResult (codeSix) with non-empty results is handled here.
		if (requestCode == PermissionUtils.codeSix && grantResults.length > 0) {
			for (int i = 0; i < grantResults.length; i++) {
				// A denial without a rationale, i.e. "don't ask again", leads to the settings
				// dialog; a plain denial leads to the retry dialog. In both cases the update waits
				// and updatePending stays true.
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
					PermissionUtils.showSettingDialogWithListener(new MainTabPermissionCallback(this), this.appContext, getResources().getString(R.string.permission_storage), false);
					return;
				} else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					PermissionUtils.showRequestDialogWithListener(new MainTabPermissionRetryCallback(this), this.appContext, getResources().getString(R.string.permission_storage), this, false, requestCode, permissions);
					return;
				}
			}
			// Every permission was granted, so the waiting version request runs with its saved
			// force flag.
			updatePending = false;
			this.appUpdater.requestVersionInfo(this.pendingUpdate);
		}
	}

/*onEventMainThread=================================*/

	public void onEventMainThread(IndexRefreshEvent event) {
		// Nothing is done for a null event or when IndexCache has no video ad; other types run
		// only with an ad present.
		if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 7023, new Class[]{IndexRefreshEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		if (event == null) {
			return;
		} else if (IndexCache.getInstance().videoAd == null) {
			return;
		} else {
			// Type 0 inflates the video stub; types 1, 2 and 3 reset the image while keeping,
			// hiding or showing the view; type 4 refreshes the gif only while the view is visible;
			// any other type does nothing.
			if (event.type == 0) {
				if (IndexCache.getInstance().videoAd == null) {
					return;
				}
				// A ViewStub can be inflated once, and after that its id no longer resolves in
				// findViewById.
				ViewStub stub = (ViewStub) findViewById(R.id.index_video_stub);
				stub.inflate();
			} else if (event.type == 1) {
				IndexVideoSlideView mIndexVideoSlideView = (IndexVideoSlideView) findViewById(R.id.index_video_slideview);
				if (mIndexVideoSlideView != null) {
					mIndexVideoSlideView.resetImage();
				}
			} else if (event.type == 3) {
				IndexVideoSlideView mIndexVideoSlideView = (IndexVideoSlideView) findViewById(R.id.index_video_slideview);
				if (mIndexVideoSlideView != null) {
					mIndexVideoSlideView.setVisibility(View.VISIBLE);
					mIndexVideoSlideView.resetImage();
				}
			} else if (event.type == 2) {
				IndexVideoSlideView mIndexVideoSlideView = (IndexVideoSlideView) findViewById(R.id.index_video_slideview);
				if (mIndexVideoSlideView != null) {
					mIndexVideoSlideView.setVisibility(View.GONE);
					mIndexVideoSlideView.resetImage();
				}
			} else if (event.type == 4) {
				IndexVideoSlideView view = (IndexVideoSlideView) findViewById(R.id.index_video_slideview);
				if (view != null && view.getVisibility() == View.VISIBLE) {
					view.refreshGif();
				}
			}
		}
	}

	public void onEventMainThread(VisibilityState state) {
		if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 7024, new Class[]{VisibilityState.class}, Void.TYPE).isSupported) {
			return;
		}
		// When the event reports visible and the updater exists, the pending update prompt is
		// shown.
		if (state.visible && null != appUpdater) {
			appUpdater.promptUpdate();
		}
	}


	/**
	 * Records the key press for NBS instrumentation, then keeps default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Not calling super also skips TabActivity's restore of the last current tab and the window's
	 * view state, so the screen comes back as onCreate built it.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// 不恢复保存的状态
	}

}
