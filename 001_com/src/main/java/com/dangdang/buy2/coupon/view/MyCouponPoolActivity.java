/*
 * Shows the user's coupon pools in a RecyclerView under three tabs, loads them page by page and
 * offers a share action per item. onCreate builds the views, adapter and tab indicator, then
 * requests page 1. loadCoupons sends a PinQuanListRequest whose result goes to
 * MyCouponPoolListCallback, and showItems replaces or appends rows. pageIndex, loadingMore and
 * showFooter are package fields that helper classes such as the scroll listener read and write
 * directly. Every method except onKeyDown and the onStart, onRestart, onResume and onStop
 * overrides first lets a PatchProxy patch take over.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.coupon.helper.CouponSelectionListenerAdapter;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.buy2.coupon.request.PinQuanListRequest;
import com.dangdang.buy2.coupon.view.adapter.MyCouponPoolAdapter;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 拼券列表
 */
@NBSInstrumented
public class MyCouponPoolActivity extends NormalActivity implements View.OnClickListener {

	/**
	 * Patch hook used by the PatchProxy calls in this class, including the static helpers, which
	 * pass the activity as the patch target.
	 */
	public static ChangeQuickRedirect patchRedirect;

	RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	MyCouponPoolAdapter adapter;
	/**
	 * pageIndex starts at 1 and is reset to 1 by every non-append load. status is sent with every
	 * request, and its initial -1 matches the first tab built in initIndicator.
	 */
	int pageIndex = 1, status = -1, tabIndex = 0;
	/**
	 * Footer row cached by getFooterItem, so the same instance is reused across loads.
	 */
	BaseModel footerItem;
	/**
	 * loadingMore stops the scroll listener while a next-page request is in flight. When
	 * showFooter is true, showItems appends the footer row and the scroll listener stops paging.
	 */
	boolean loadingMore = false, showFooter = false;

	/**
	 * Each tab label paired with the status value it stands for: -1, 0 and 1 as built in
	 * initIndicator.
	 */
	List<Pair<String, Integer>> tabs;

	private MagicIndicator magicIndicator;
	FragmentContainerHelper indicatorNavigator;

	LottieEmptyView emptyView;

	private CouponSelectionListenerAdapter poolActionListener = new MyCouponPoolSelectionListener(this);

	private RecyclerView.OnScrollListener scrollListener = new MyCouponPoolActivity$5(this);

	// 加载分享图后再分享
	static void shareCoupon(MyCouponPoolActivity activity, CouponActivity item) {
		Class<?>[] clsArr = {CouponActivity.class};
		// The body runs only when no patch handles the call and item is non-null, so a null item
		// is ignored without logging or sharing.
		if (!PatchProxy.proxy(new Object[]{item}, activity, patchRedirect, false, 10143, clsArr,
				Void.TYPE).isSupported && item != null) {
			// The share event is logged before the image load starts.
			DebugLog.logEvent(activity.mContext, activity.getPageID(), 7358);
			ShareInfo shareData = new ShareInfo();
			shareData.url = "http://m.shop.example";
			shareData.shareType = 200;
			shareData.title = item.activityName;
			shareData.miniProgramPath = item.shareUrl;
			shareData.miniProgramId = item.wxMiniUserName;
			// The image request's callback is MyCouponPoolImageListener, built with the activity
			// and the prepared shareData.
			ImageLoader.getInstance().loadCallbackOnly(activity.mContext, item.activityImgUrl,
					new MyCouponPoolImageListener(activity, shareData));
		}
	}

	static void openShare(MyCouponPoolActivity activity, ShareInfo shareData) {
		Class<?>[] clsArr = {ShareInfo.class};
		if (!PatchProxy.proxy(new Object[]{shareData}, activity, patchRedirect, false, 10144, clsArr,
				Void.TYPE).isSupported) {
			MobaShareFragment.newInstance(shareData, false).selectChannelByKey("3", shareData, activity);
		}
	}

	// 展示列表数据，loadMore 为 true 时追加到末尾
	static void showItems(MyCouponPoolActivity activity, List list, boolean loadMore) {
		Object[] objArr = {list, loadMore ? (byte) 1 : (byte) 0};
		Class<?>[] clsArr = {List.class, Boolean.TYPE};
		if (PatchProxy.proxy(objArr, activity, patchRedirect, false, 10142, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		// A non-empty page is copied before the footer is added, so the caller's list is never
		// modified.
		if (!ListUtils.isEmpty(list)) {
			List items = new ArrayList<>(list);
			// The scroll listener stops paging while showFooter is true, so the footer sits after
			// the last page loaded.
			if (activity.showFooter) {
				items.add(activity.getFooterItem());
			}
			if (!loadMore) {
				activity.adapter.replaceItems(items);
				// A fresh load replaces all rows and scrolls back to the first one.
				activity.recyclerView.scrollToPosition(0);
			} else {
				activity.adapter.addItems(items);
			}
			ViewUtils.hide(activity.emptyView);
			return;
		}
		// An empty append keeps the rows already shown and the current empty-view state. For
		// example, page 3 returning nothing leaves pages 1 and 2 on screen. An empty fresh load
		// clears the rows and shows the empty view.
		if (!loadMore) {
			activity.adapter.clearItems();
			ViewUtils.show(activity.emptyView);
		}
	}

	private BaseModel getFooterItem() {
		Class<?>[] clsArr = new Class[0];
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10145, clsArr,
				BaseModel.class);
		if (result.isSupported) {
			return (BaseModel) result.result;
		}

		// The footer model is created once with type 3, and the same instance is returned
		// afterwards.
		if (footerItem == null) {
			footerItem = new BaseModel();
			footerItem.setType(3);
		}
		return footerItem;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, and both exit paths call activityCreateEndIns, so
		// the trace is closed whether or not a patch ran.
		NBSTraceEngine.startTracing(this.getClass().getName());

		Class<?>[] clsArr = {Bundle.class};
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10138, clsArr,
				Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, which looks up its views by id.
		setContentView(R.layout.activity_my_coupon_pool);
		initViews();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initViews() {
		Class<?>[] clsArr = new Class[0];
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10139, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		View backView = findViewById(R.id.back_tv);
		TextView titleView = (TextView) findViewById(R.id.title_tv);
		magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		emptyView = (LottieEmptyView) findViewById(R.id.empty_view);

		titleView.setText("我的拼券");

		backView.setOnClickListener(this);
		emptyView.setActionListener(emptyViewListener);

		// The layout manager is kept in a field because the scroll listener reads the item count
		// and last visible position from it.
		layoutManager = new LinearLayoutManager(mContext);
		recyclerView.setItemAnimator(null);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new BottomOffsetDivider(getResources().getDimensionPixelOffset(R.dimen
				.dd_dimen_18px)));
		recyclerView.addOnScrollListener(scrollListener);
		adapter = new MyCouponPoolAdapter(mContext);
		adapter.setPoolHelper(poolActionListener);
		recyclerView.setAdapter(adapter);

		initIndicator();

		// The first page is requested only after the adapter exists, because showItems writes into
		// it.
		loadCoupons(false);
	}

	private void initIndicator() {

		Class<?>[] clsArr = new Class[0];
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10140, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		// Each tab pairs its label with the status value sent in requests: -1 for the first tab,
		// then 0 and 1.
		tabs = new ArrayList<>();
		tabs.add(new Pair<String, Integer>("全部", -1));
		tabs.add(new Pair<String, Integer>("进行中", 0));
		tabs.add(new Pair<String, Integer>("已拼成", 1));

		indicatorNavigator = new FragmentContainerHelper(magicIndicator);
		net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(mContext);
		navigator.notifyDataSetChanged();
		navigator.setAdjustMode(true);
		// The tab adapter receives the activity, whose tabs and indicatorNavigator fields are
		// package-visible.
		navigator.setAdapter(new MyCouponPoolTabAdapter(this));
		magicIndicator.setNavigator(navigator);
	}

	/**
	 * Sends one PinQuanListRequest for the current pageIndex and status and hands its result to
	 * MyCouponPoolListCallback together with loadMore. A fresh load restarts at page 1 and turns
	 * the request's loading display on. An append keeps the pageIndex the scroll listener already
	 * advanced and turns the loading display off. Toasts are off in both cases.
	 */
	final void loadCoupons(boolean loadMore) {

		Object[] objArr = {loadMore ? (byte) 1 : (byte) 0};
		Class<?>[] clsArr = {Boolean.TYPE};
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10141, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		if (!loadMore) pageIndex = 1;
		PinQuanListRequest request = new PinQuanListRequest(mContext, pageIndex, status);
		request.setShowToast(false);
		request.setShowLoading(!loadMore);
		request.asyncJsonRequest(new MyCouponPoolListCallback(this, request, loadMore));

	}

	@Override
	public void onNewIntent(Intent intent) {

		Class<?>[] clsArr = {Intent.class};
		if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 10146, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		super.onNewIntent(intent);
		// A new intent delivered to the running activity reloads from page 1.
		loadCoupons(false);
	}

	@Override
	public void errorLayoutOnClick() {

		Class<?>[] clsArr = new Class[0];
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10147, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		super.errorLayoutOnClick();
		// Retrying from the error layout also restarts at page 1.
		loadCoupons(false);
	}

	@Override
	public void onDestroy() {

		Class<?>[] clsArr = new Class[0];
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10148, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		// The empty view is released, and the views and adapter are dropped before
		// super.onDestroy, so the activity no longer holds them.
		if (emptyView != null) {
			emptyView.release();
			emptyView = null;
		}

		if (adapter != null) {
			adapter.clearItems();
		}
		if (recyclerView != null) {
			recyclerView.setAdapter(null);
			recyclerView = null;
		}

		adapter = null;

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Every return path ends with onClickEventExit, which pairs with this enter call.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		Class<?>[] clsArr = {View.class};
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10149, clsArr,
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// Only the back view is handled, because initViews registers this activity as that view's
		// listener.
		if (v.getId() == R.id.back_tv) {
			finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Like the other listener fields, this is built at construction, so it is ready when initViews
	 * passes it to the empty view even though it is declared further down.
	 */
	private ActionCallback emptyViewListener = new MyCouponPoolEmptyAction(this);

	/**
	 * These lifecycle overrides add only NBS instrumentation around the base calls and have no
	 * patch check.
	 */
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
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
}
