/*
 * Shows a vertically paged feed of video detail pages backed by a VideoDetailAdapter inside a
 * VerticalViewPager. onCreate turns intent extras into a request map and asks the presenter for
 * the first batch. The presenter answers through the view contract: showList hands the list to the
 * adapter and refresh redraws the pager. While the user scrolls, every scroll frame asks the
 * presenter about the next batch. Each page change starts playback on the new page and pauses the
 * page left behind, judged against the index saved when the drag began. The adapter's load-end
 * callback can reveal an explanation panel until the user closes it, and that choice is kept in
 * KvStore.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.ui.verticalviewpager.VerticalViewPager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.VideoDetailAdapter;
import com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailContract;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailPresenterImp;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class VideoDetailActivity extends NormalActivity implements VideoDetailContract.V, ResultCallback2<Boolean> {
	public static ChangeQuickRedirect changeQuickRedirect;
	VerticalViewPager vViewPager;
	private LinearLayout explainScroll;
	VideoDetailContract.P mP;
	private static final String TAG = "VideoDetailActivity===";
	VideoDetailAdapter mAdapter;
	public static final String VIDEO_DETAIL_KEY = "videoId";
	public static final String VIDEO_DETAIL_TYPE_KEY = "source_type";
	public static final String VIDEO_DETAIL_CLICK_FROM_KEY = "click_from";
	// 用于检查状态
	public static final String VIDEO_CHECK_STATUS = "checkStatus";
	public final static String EXPLAIN_HIDE = "VideoDetailActivity_EXPLAIN_HIDE";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When the PatchProxy guard reports the call as supported, the rest of onCreate is
		// skipped, but the create-end trace marker is still sent so that the tracing started above
		// is closed.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31679, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_detail_root_layout);
		// The presenter must exist before mP.request below and before the page listeners call mP.
		// initView must run before the listeners and callback touch vViewPager or explainScroll.
		createPresenter();
		initView();
		// This is the same page number that the logEvent calls below pass.
		setPageId(2119);
		StatusBarUtils2.setDefaultStatusBarTransparent(this);
		String source_id = getIntent().getStringExtra(VideoDetailActivity.VIDEO_DETAIL_KEY);
		String source_type = getIntent().getStringExtra(VideoDetailActivity.VIDEO_DETAIL_TYPE_KEY);
		String click_from = getIntent().getStringExtra(VideoDetailActivity.VIDEO_DETAIL_CLICK_FROM_KEY);
		String checkStatus = getIntent().getStringExtra(VideoDetailActivity.VIDEO_CHECK_STATUS);

		// firstContentId and floorContentId both get the same videoId extra, and a missing extra
		// becomes an empty string. checkStatus is added only when it is non-empty. Example: an
		// intent with only videoId "v1" yields firstContentId=v1, floorContentId=v1,
		// sourceType="", clickFrom="" and no checkStatus key.
		Map<String, String> param = new HashMap<>();
		param.put("firstContentId", StringUtils.nullToEmpty(source_id));
		param.put("floorContentId", StringUtils.nullToEmpty(source_id));
		param.put("sourceType", StringUtils.nullToEmpty(source_type));
		param.put("clickFrom", StringUtils.nullToEmpty(click_from));
		if (!TextUtils.isEmpty(checkStatus)) {
			param.put("checkStatus", checkStatus);
		}
		mP.request(param, false, true);

		// mAdapter is already set if showList ran during the request above. Only an adapter
		// created here gets this activity as its load-end callback.
		if (mAdapter == null) {
			mAdapter = new VideoDetailAdapter(getSupportFragmentManager());
			mAdapter.setmLoadEnd(this);
		}
		vViewPager.setAdapter(mAdapter);
		vViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 31688, new Class[]{int.class, float.class, int.class}, Void.TYPE).isSupported) {
					return;
				}
				// This runs on every scroll frame, so the presenter receives repeated calls for
				// the same position and must decide for itself whether to load more.
				mP.requestNext(position);
				AppLogger.debug(TAG, position + "onPageScrolled");
			}

			@Override
			public void onPageSelected(int position) {
				NBSActionInstrumentation.onPageSelectedEnter(position, this);
				if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31689, new Class[]{int.class}, Void.TYPE).isSupported) {
					NBSActionInstrumentation.onPageSelectedExit();
					return;
				}
				// The cast on the next line assumes every adapter item is a
				// VideoNewDetailFragment. The new page starts playing before its neighbour is
				// paused.
				AppLogger.debug(TAG, position + "onPageSelected");
				((VideoNewDetailFragment) mAdapter.getItem(position)).startPlay();
				// The direction comes from mViewPagerIndex, which is recorded when a drag starts.
				// Example: a drag from page 3 that lands on 4 pauses page 3 through position - 1,
				// and one that lands on 2 pauses page 3 through position + 1. An equal index falls
				// into the upward branch.
				if (position > mViewPagerIndex) {//向下滑动
					AppLogger.debug(TAG, "下");
					AppLogger.logEvent(mContext, 2119, 7201, "", "", 0, "action=向下");
					// Page 0 has no page before it, so there is nothing to pause.
					if (position > 0) {
						((VideoNewDetailFragment) mAdapter.getItem(position - 1)).pausePlay();
					}

				} else {//向上滑动
					AppLogger.logEvent(mContext, 2119, 7201, "", "", 0, "action=向上");
					int i = mAdapter.getCount();
					// The following page is paused only if it exists, so the last page never asks
					// for an index past getCount.
					if (i > position + 1) {
						((VideoNewDetailFragment) mAdapter.getItem(position + 1)).pausePlay();
					}
				}
				NBSActionInstrumentation.onPageSelectedExit();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31690, new Class[]{int.class}, Void.TYPE).isSupported) {
					return;
				}
				// 0 = 静止 1 = 拖动 2 = 落定状态
				if (state == 1) {
					// Only the dragging state records the start page, so onPageSelected compares
					// against the page the user began the gesture from.
					mViewPagerIndex = vViewPager.getCurrentItem();
				}

				AppLogger.debug(TAG, state + "onPageScrollStateChanged");
			}
		});

		//log
		AppLogger.logEvent(mContext, 2119, 6000, "", "", 0, "");
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Binds the pager and the explanation panel. The close button hides the panel and stores
	 * EXPLAIN_HIDE=true, and callback then never shows the panel again on any later launch.
	 */
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31680, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		vViewPager = findViewById(R.id.vViewPager);
		explainScroll = findViewById(R.id.explain);
		EasyTextView close = findViewById(R.id.close);
		close.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31687, new Class[]{View.class}, Void.TYPE).isSupported) {
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			}
			explainScroll.setVisibility(View.GONE);
			KvStore.putCommon(EXPLAIN_HIDE, true);
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
	}

	/**
	 * The activity is passed in both argument slots of the presenter, which reports back through
	 * the VideoDetailContract.V methods below.
	 */
	private void createPresenter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31681, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		mP = new VideoDetailPresenterImp(this, this);
	}


	@Override
	public void showLoading(boolean show) {

	}

	/**
	 * The adapter is created here if data arrives before onCreate builds one. An adapter made here
	 * has no load-end callback set.
	 */
	@Override
	public void showList(List<VideoDetialListModel> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31682, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (mAdapter == null) {
			mAdapter = new VideoDetailAdapter(getSupportFragmentManager());
		}
		mAdapter.setData(list);
	}

	/**
	 * Redraws the whole pager with notifyDataSetChanged. Nothing happens while the adapter has not
	 * been created.
	 */
	@Override
	public void refresh(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31683, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (mAdapter != null) {
			AppLogger.debug(TAG, "notifyDataSetChanged()");
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showToast(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31684, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// No toast is shown once the activity is finishing, so late presenter replies do not pop
		// up over the next screen.
		if (!isFinishing()) {
			ToastManager.with(this).show(message);
		}
	}

	/**
	 * Holds the page index at the start of the latest drag. It stays 0 until the first drag.
	 */
	int mViewPagerIndex;

	/**
	 * The panel is only ever shown here, never hidden. It appears when aBoolean is true and the
	 * user has not closed it before, while null or false leave it as it is.
	 */
	@Override
	public void callback(@Nullable Boolean aBoolean, int postion) {
		if (PatchProxy.proxy(new Object[]{aBoolean, new Integer(postion)}, this, changeQuickRedirect, false, 31685, new Class[]{Boolean.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (aBoolean != null && aBoolean && !KvStore.getCommonBooleanOrFalse(EXPLAIN_HIDE)) {
			explainScroll.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31686, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// Drops the three cached views kept under these fixed keys, so the next visit does not
		// reuse views from this activity.
		ViewCache.getInstance().remove("DISCOVERY_DETAIL_VIDEO0");
		ViewCache.getInstance().remove("DISCOVERY_DETAIL_VIDEO1");
		ViewCache.getInstance().remove("DISCOVERY_DETAIL_VIDEO2");

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This lifecycle hook and the ones below only report to performance monitoring around the
		// normal super call.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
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

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	public NBSTraceUnit _nbs_trace;

}
