/*
 * Runs the assist activity page, which needs a non-empty "applyId" extra and finishes at once
 * without it. After the layout is set, initView builds a two-column grid whose DDCommonAdapter
 * gets ShareAssistSpanSize for column spans and ShareAssistAdapter as its model binder. initData
 * then starts a ShareAssistInfoRequest answered by ShareAssistLoadCallback. That request object
 * stays in loader, and its fields are the shared state that showRewardDialog and the share click
 * read. onDestroy releases the header view holder's handler before the base cleanup.
 */
package com.dangdang.buy2.shareassist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.buy2.shareassist.ShareAssistSpanSize;
import com.dangdang.buy2.shareassist.fragment.ShareAssistCheeseFragment;
import com.dangdang.buy2.shareassist.fragment.ShareAssistCouponFragment;
import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.buy2.shareassist.request.ShareAssistInfoRequest;
import com.dangdang.buy2.shareassist.vh.ShareAssistHeadVH;
import com.dangdang.buy2.widget.FreeOrderShareFragment;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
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

/**
 * 助力活动页Activity
 */
@NBSInstrumented
public class ShareAssistActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set from the intent in onCreate, and non-empty from then on.
	 */
	private String applyId;
	private RecyclerView recyclerView;
	/**
	 * Null until initData runs; after the response, its fields drive the reward dialog and
	 * sharing.
	 */
	ShareAssistInfoRequest loader;
	DDCommonAdapter<ShareAssistItem> adapter;

	/**
	 * Answers true until the activity has started finishing, judged only by isFinishing.
	 */
	boolean isAlive() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22762, new Class[0], boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return !isFinishing();
	}

	void loadRecommend() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22761, new Class[0], void.class).isSupported) {
			return;
		}
		// Recommendations load quietly, with no loading indicator or toast, and the request object
		// is handed to ShareAssistRecommendCallback along with the activity.
		SearchRecommendRequest request = new SearchRecommendRequest(mContext);
		request.setShowLoading(false);
		request.setShowToast(false);
		request.setSource("mb_order_detail");
		request.asyncJsonRequest(new ShareAssistRecommendCallback(this, request));
	}

	//展示奖励弹窗
	void showRewardDialog() {
		// Shows a reward dialog only when lotteryFirstVisit is 1, and needs loader and
		// loader.info.info to be filled. A coupon activity (type 2) that has coupons logs event
		// 6403 and opens the coupon dialog. A cheese activity (type 1) that has a cheese value
		// opens the cheese dialog. Any other combination shows nothing.
		boolean isWinner = false;
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22760, new Class[0], void.class).isSupported
				|| loader.lotteryFirstVisit != 1) {
			return;
		}
		if (loader.info.info.activityType == 2 && !ListUtils.isEmpty(loader.info.info.coupons)) {
			if (loader.lotteryHit == 1) {
				AppLogger.logEvent(mContext, getPageID(), 6403, "rewardType=\u4e2d\u5956\u793c\u5238");
				isWinner = true;
			} else {
				AppLogger.logEvent(mContext, getPageID(), 6403, "rewardType=\u672a\u4e2d\u5956\u793c\u5238");
			}
			// isWinner stays false unless lotteryHit is 1, so the same dialog is opened in its
			// non-winning state for any other value.
			ShareAssistCouponFragment.newInstance(isWinner, loader.info.info.coupons).show(getSupportFragmentManager(), "");
			return;
		}
		if (loader.info.info.activityType == 1 && !StringUtils.isEmpty(loader.cheeseValue)) {
			ShareAssistCheeseFragment.newInstance(loader.cheeseValue).show(getSupportFragmentManager(), "");
			AppLogger.logEvent(mContext, getPageID(), 6403, "rewardType=\u829d\u58eb");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, so each early return below still ends it with
		// activityCreateEndIns.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22757, new Class[]{Bundle.class}, void.class).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// super.onCreate has already run, so finishing here leaves no layout set and no request
		// started.
		if (intent == null || StringUtils.isEmpty(intent.getStringExtra("applyId"))) {
			finish();
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		applyId = intent.getStringExtra("applyId");
		setPageId(2130);
		StatusBarUtils2.setTransparentStatusBar(this, true);

		// The layout must be set before initView looks up its views.
		setContentView(R.layout.share_assist_layout);
		initView();
		initData();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initView() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22758, new Class[0], void.class).isSupported) {
			findViewById(R.id.etv_back).setOnClickListener(new ShareAssistCloseListener(this));

			//设置1拖2布局
			recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
			adapter = new DDCommonAdapter<>(mContext);
			// Two columns; ShareAssistSpanSize asks the same adapter that is set on the
			// RecyclerView below for each position's view type, to decide whether an item takes
			// one column or both.
			GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
			//1拖2的适配
			gridLayoutManager.setSpanSizeLookup(new ShareAssistSpanSize(adapter));
			recyclerView.setLayoutManager(gridLayoutManager);

			//实体类和vh类的的适配
			adapter.setModelBinder(new ShareAssistAdapter(this));
			adapter.injectCallback(this);
			recyclerView.setAdapter(adapter);

		}
	}

	private void initData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22759, new Class[0], void.class).isSupported) {
			loader = new ShareAssistInfoRequest(mContext, applyId);
			// Unlike the recommendation request, this one shows a loading indicator and toasts.
			loader.setShowLoading(true);
			loader.setShowToast(true);
			loader.asyncRequest(new ShareAssistLoadCallback(this));
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Enter and exit calls pair up, so both the patched path and the normal path end with
		// onClickEventExit and the click tracker.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22763, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Until the info response sets shareInfo, a click does nothing; once it is set, the share
		// sheet gets the share data, the small image and the friend image.
		if (loader != null && loader.shareInfo != null) {
			FreeOrderShareFragment freeOrderShareFragment = FreeOrderShareFragment.newInstance();
			freeOrderShareFragment.setShareData(loader.shareInfo, loader.smallImage);
			freeOrderShareFragment.setFriendBitmap(loader.shareImage);
			freeOrderShareFragment.show(getSupportFragmentManager(), "");
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22764, new Class[0], void.class).isSupported) {
			return;
		}
		if (recyclerView != null) {
			// Only the view holder at adapter position 0 is checked for the header; the lookup
			// returns null when that row is not laid out, and then nothing is released.
			RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
			if (viewHolder instanceof ShareAssistHeadVH) {
				((ShareAssistHeadVH) viewHolder).releaseHandler();
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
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
