/*
 * Shows a pull-to-refresh list of recommended products, requested with the ids of up to ten
 * recently browsed products, along with a welcome overlay that has a skip control, a once-a-day
 * tip, an entry header and a once-a-day dialog for baby records flagged is_last_week. onCreate
 * binds the views and fires the first loadData; onResume and onActivityResult reload later.
 * EventBus events carry state in: SubmitBabyInfo sets success and the welcome-closed flag and may
 * run the dialog check, while ClickPosition records the row whose favorite is toggled after login.
 * The daily gates compare today's local midnight with timestamps kept in KvStore. Most methods
 * first ask PatchProxy whether a hot patch handles the call and return early if it does.
 */
package com.dangdang.discovery.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.adapter.RecommendAdapter;
import com.dangdang.discovery.model.ClickPosition;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.discovery.request.XinPinBabyRequest;
import com.dangdang.discovery.request.RecommendRequest;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@NBSInstrumented
public class RecommendListActivity extends BaseActivity {
	/**
	 * Passed to every PatchProxy.proxy call in this class so that an installed patch can take over
	 * a method.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	PtrClassicFrameLayout refreshFrame;
	ListView listView;
	RecommendAdapter listAdapter = null;
	public RecommendRequest recommendRequest = null;

	/**
	 * Baby records from the baby-info request; checkLastWeekBaby only acts when this holds one or
	 * two entries.
	 */
	List<XinPinBaby> babyList = new ArrayList<XinPinBaby>();
	XinPinBaby latestBaby = new XinPinBaby();
	/**
	 * Reset to 1 on every loadData, so each load asks for the first page of up to pageSize (100)
	 * items.
	 */
	int pageIndex = 1;
	int pageSize = 100;

	private boolean welcomeClosed;
	private boolean success;
	RelativeLayout welcomeLayout;
	Handler handler3 = new Handler();
	XinPinBabyRequest babyInfoRequest;
	long lastShownTime;
	ImageView welcomeImg, backToTopButton;

	View timeLayout, jumpView;
	TextView timeText, tipsText;	
	View enterHeader, enterHeaderView;

	/**
	 * Chooses whether loadData asks the request to show its loading indicator; onResume sets it
	 * back to true before reloading.
	 */
	boolean showLoading = true;
	long requestStartTime = 0;
	/**
	 * Once true, showBabyBirthDialog returns at once, so after a reload in onResume the dialog is
	 * not shown again in this activity instance.
	 */
	private boolean alertShown = false;
	
	/**
	 * Countdown value shared with CountdownRunnable; the skip button zeroes it before running that
	 * task.
	 */
	int initialCount = 4;

	Runnable hideWelcomeTask = new CountdownRunnable(this);

	private int clickPosition;
	/**
	 * Skip button: zeroing the count, removing the pending post and running the task directly ends
	 * the countdown now instead of at the next scheduled tick.
	 */
	View.OnClickListener jumpClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View paramView) {
			if (paramView.getId() == R.id.textjump) {
				initialCount = 0;
				handler3.removeCallbacks(hideWelcomeTask);
				hideWelcomeTask.run();
			}
		}
	};

	/**
	 * Local-midnight timestamps for the entry header, the tip and the dialog, compared with the
	 * values stored in KvStore.
	 */
	long dayStartMillis, dayStartMillisTips, dayStartMillisAlert;
	Context appContext;

	/**
	 * Adds the entry header at most once per calendar day: if "show_enter" is 0 or earlier than
	 * today's 00:00:00.000, the header is inflated, logged and wired to its open and close
	 * listeners. For example, a value stored yesterday at 09:00 is below today's midnight, so the
	 * header shows.
	 */
	void showEnterHeader() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30179, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		dayStartMillis = calendar.getTimeInMillis();
		long showEnter = KvStore.getCommonLong("show_enter");
		if (showEnter == 0 || dayStartMillis > showEnter) {
			// An existing header is removed first so that the following zero-count check can add a
			// fresh one.
			if (listView.getHeaderViewsCount() != 0) {
				listView.removeHeaderView(enterHeaderView);
			}
			if (listView.getHeaderViewsCount() == 0) {
				enterHeader = LayoutInflater.from(appContext).inflate(R.layout.header_enter_xinpin_list, null);
				AppLogger.logEvent(this, 1751, 6403, "", "", 0, "model_name=mybaby");
				listView.addHeaderView(enterHeader);
				ImageView enterImage = (ImageView) enterHeader.findViewById(R.id.iv_enter_baby_info);
				FrameLayout closeLayout = (FrameLayout) enterHeader.findViewById(R.id.fl_close_enter);
				enterImage.setOnClickListener(new MyBabyClickListener(this));
				closeLayout.setOnClickListener(new CloseEnterClickListener(this));
			}
		}
	}

	/**
	 * Cancels the pending countdown so the task cannot fire after the overlay is gone, logs how
	 * long the user stayed since requestStartTime, hides the overlay, drops the image drawable and
	 * then may show the daily tip.
	 */
	void closeWelcome() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30186, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (handler3 != null) {
			handler3.removeCallbacks(hideWelcomeTask);
		}
		// Elapsed milliseconds cast to int, added to the event both as the value and as
		// "#duration=" text.
		int duration = (int) (System.currentTimeMillis() - requestStartTime);
		AppLogger.logEvent(this, 1781, 6002, "", "", duration,
				"model_name=foru_hi#duration=".concat(String.valueOf(duration)));
		timeLayout.setVisibility(View.GONE);
		welcomeLayout.setVisibility(View.GONE);
		welcomeImg.setImageDrawable(null);
		SubmitBabyInfo info = new SubmitBabyInfo();
		info.haveCloseWelcom = true;
		// Announces on EventBus that the welcome was closed; the SubmitBabyInfo handler below
		// reacts to haveCloseWelcom by running checkLastWeekBaby.
		EventBus.getDefault().post(info);
		showTips();
	}

	/**
	 * Fetches baby info only when the network is up; the request object is created once and
	 * reused, and its result goes to BabyInfoLoadCallback.
	 */
	void loadBabyInfo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30177, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (NetworkUtils.isConnected(appContext)) {
			if (babyInfoRequest == null) {
				babyInfoRequest = new XinPinBabyRequest(appContext);
			}
			babyInfoRequest.setBabyParams(0, "", "", "", "get");
			babyInfoRequest.asyncRequest(new BabyInfoLoadCallback(this), false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30176, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		// Header views are bound right after the content view is set, because bindHeaderViews
		// looks them up by id in that layout.
		super.onCreate(savedInstanceState);
		setGetDuration(false);
		setAutoIndexShow(false);
		setContentView(R.layout.activity_recommend_list);
		bindHeaderViews();
		Calendar calendar = Calendar.getInstance();
		int todayIndex = calendar.get(Calendar.DAY_OF_YEAR);
		appContext = getApplicationContext();
		welcomeImg = (ImageView) findViewById(R.id.welcome_img);
		welcomeLayout = (RelativeLayout) findViewById(R.id.welcome_layout);
		timeLayout = findViewById(R.id.layout_time);
		jumpView = findViewById(R.id.textjump);
		jumpView.setOnClickListener(jumpClickListener);
		timeText = (TextView) findViewById(R.id.texttime);
		tipsText = (TextView) findViewById(R.id.tips);
		refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.refresh_frame);
		listView = (ListView) findViewById(R.id.rightview_listview);
		backToTopButton = (ImageView) findViewById(R.id.back_to_top);
		backToTopButton.setOnClickListener(new RecommendListScrollTopListener(this));
		listAdapter = new RecommendAdapter(this);
		listAdapter.useDefaultModel();
		listView.setOnScrollListener(new RecommendScrollListener(this));
		DDDefaultPtrHeader header = new DDDefaultPtrHeader(appContext);
	    refreshFrame.setHeaderView(header);
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(new RecommendRefreshHandler(this));
		// The adapter enters its loading state before the first request so the list shows loading
		// until RecommendLoadCallback or the offline branch of loadData clears it.
		if (listAdapter != null) {
			listAdapter.setLoading(true);
		}
		loadData(getProductIds());
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Shows the dialog only while the welcome overlay is hidden. With two babies either latestBaby
	 * or the second list entry flagged "true" triggers it; with one baby only latestBaby counts;
	 * zero or more than two babies show nothing.
	 */
	final void checkLastWeekBaby() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30178, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (welcomeLayout.getVisibility() == View.VISIBLE)
			return;
		if (babyList.size() == 2) {
			XinPinBaby olderBaby = babyList.get(1);
			if (!TextUtils.isEmpty(latestBaby.is_last_week) && "true".equals(latestBaby.is_last_week)) {
				showBabyBirthDialog();// 显示出现弹窗
			} else if (!TextUtils.isEmpty(olderBaby.is_last_week) && "true".equals(olderBaby.is_last_week)) {
				showBabyBirthDialog();
			}
		} else if (babyList.size() == 1) {
			if (!TextUtils.isEmpty(latestBaby.is_last_week) && "true".equals(latestBaby.is_last_week)) {
				showBabyBirthDialog();
			}
		}
	}

	@Override
	public final void bindHeaderViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30180, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		headerBack = (ImageView) findViewById(R.id.header_back);
		headerRight1 = (ImageView) findViewById(R.id.header_right1);
		headerRight2 = (ImageView) findViewById(R.id.header_right2);
		headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("心品");
		headerRightText = (TextView) findViewById(R.id.header_right_text);
		if (headerBack != null) {
			headerBack.setOnClickListener(new HeaderBackClickListener(this));
		}
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30181, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		Countly.resetSessionTime();
		AppLogger.logEvent(this, 1751, 6000, "", "", 0, "model_name=foru");
		// success comes from the last SubmitBabyInfo event; when set, returning to the screen
		// reloads the list with the loading indicator and blocks the baby dialog from then on.
		if (success) {
			showLoading = true;
			loadData(getProductIds());
			alertShown = true;
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30182, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onPause();
		AppLogger.logEvent(this, 1751, 6002, "", "", Countly.getElapsedMillis(), "");
		if (listAdapter == null || listAdapter.getProductCount() <= 0 || listAdapter.getPositionProductPair() == null)
			return;
		int position = listAdapter.getPositionProductPair().first;
		String productId = listAdapter.getPositionProductPair().second;
		String requestId = recommendRequest == null || TextUtils.isEmpty(recommendRequest.requestId) ? "" : recommendRequest.requestId;
		AppLogger.logEvent(
			this,
			1751,
			6547,
			"",
			"",
			0,
			"requestid=" + requestId + "#pid=" + productId + "#position=" + (position + 1)
				+ "#model_name=beloved_products");
	}

	/**
	 * Joins the ids of the first ten browse-history entries with commas. For ids a, b, c the
	 * builder holds "a,b,c," and the final comma is removed to give "a,b,c"; an empty history
	 * returns "".
	 */
	final String getProductIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30183, new Class[0], String.class);
        if(result.isSupported) {
            return (String) result.result;
        } else {
            List<BaseProductInfo> dataList = BrowseHistoryManager.getHistory(appContext);
            String[] productIds = dataList.size() > 10 ? new String[10] : new String[dataList.size()];
            int index = 0;
            for (int length = productIds.length; index < length; ++index) {
                productIds[index] = dataList.get(index).id;
            }

            StringBuilder builder = new StringBuilder();
            if(productIds.length > 0) {
                for(index = 0; index < productIds.length; ++index) {
                    builder.append(productIds[index]);
                    builder.append(",");
                }

                if(builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }

            return builder.toString();
        }
    }

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30184, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		if (handler3 != null) {
			handler3.removeCallbacks(hideWelcomeTask);
			handler3.removeCallbacks(hideTipsTask);
			handler3 = null;
		}
		if (listAdapter != null) {
			listAdapter.clearProducts();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[] { requestCode, resultCode, data }, this, changeQuickRedirect,
				false, 30185, new Class[] { int.class, int.class, Intent.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 4132:
			if (appContext != null && DataHelper.isUserLoggedIn(appContext)) {
				if (listAdapter != null) {
					listAdapter.toggleFavorite(appContext, clickPosition);
				}
				loadData(getProductIds());
			}
			break;
		}
	}

	/**
	 * Hides the tip; posted by showTips and removed in onDestroy.
	 */
	private Runnable hideTipsTask = new RecommendListHideTipRunnable(this);

	/**
	 * Shows the tip text at most once per calendar day and hides it 2000 ms later. Writing today's
	 * midnight to "tipsTime" makes any later call that day fail the check.
	 */
	final void showTips() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30187, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long dayStartMillis = calendar.getTimeInMillis();
		long recordTime = KvStore.getCommonLong("tipsTime");
		if (recordTime == 0 || dayStartMillis > recordTime) {
			tipsText.setVisibility(View.VISIBLE);
			if (handler3 != null) {
				handler3.postDelayed(hideTipsTask, 2000L);
			}
			KvStore.putCommon("tipsTime", dayStartMillis);
		}
	}

	/**
	 * Always asks for page 1 with the given comma-joined ids, sending page and size as strings;
	 * the result goes to RecommendLoadCallback. When offline it clears the loading state, ends any
	 * pull-to-refresh and shows a toast instead.
	 */
	final void loadData(final String ids) {
		if (PatchProxy.proxy(new Object[] { (byte) 1, ids }, this, changeQuickRedirect, false, 30188,
				new Class[] { boolean.class, String.class }, Void.TYPE).isSupported) {
			return;
		}
		if (NetworkUtils.isConnected(appContext)) {
			if (recommendRequest == null) {
				recommendRequest = new RecommendRequest(this);
			}
			pageIndex = 1;
			recommendRequest.setParams(ids, pageIndex + "",	pageSize + "", "");
			if (showLoading) {
				recommendRequest.setShowLoading(true);
			} else {
				recommendRequest.setShowLoading(false);
			}
			recommendRequest.asyncRequest(new RecommendLoadCallback(this, false), false);
		} else {
			if (listAdapter != null) {
				listAdapter.setLoading(false);
			}
			if (refreshFrame != null) {
				refreshFrame.refreshComplete();
			}
			ToastManager.of(appContext).show("网络不给力,请稍后重试");
		}
	}

	/**
	 * Posting to the view runs TouchAreaExpander after the current UI work, once the view has been
	 * laid out; a null view is ignored.
	 */
	public void enlargeTouchArea(final View view) {
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 30189,
				new Class[] { View.class }, Void.TYPE).isSupported) {
			return;
		}
		if (view == null) return;
		view.post(new TouchAreaExpander(this, view));
	}

	/**
	 * Shows a non-cancelable dialog with one button at most once per day, keyed by "show_alert";
	 * this method only reads that key, and the dialog closes through AlertDismissListener.
	 */
	private void showBabyBirthDialog() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30190, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (alertShown) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		dayStartMillisAlert = calendar.getTimeInMillis();
		long show_alert = KvStore.getCommonLong("show_alert");
		if (show_alert == 0 || dayStartMillisAlert > show_alert) {
			CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(this);
			dialogBuilder.setCancelable(false);
			dialogBuilder.setMessage("亲爱的，宝宝出生了吗？快来报个喜吧，大家都在等着你的好消息哦！");
			dialogBuilder.setPositiveButton("知道了", new AlertDismissListener(this));
			dialogBuilder.show();
		}
	}

	/**
	 * Copies the flags from the event; the dialog check runs only when the event reports that the
	 * welcome overlay was closed.
	 */
	public void onEventMainThread(SubmitBabyInfo request) {
		if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 30191, new Class[]{SubmitBabyInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		success = request.success;
		welcomeClosed = request.haveCloseWelcom;
		if (welcomeClosed) {
			checkLastWeekBaby();
		}
	}

	/**
	 * Stores the list row from the event for the favorite toggle in onActivityResult.
	 */
	public void onEventMainThread(ClickPosition position) {
		clickPosition = position.position;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
