/*
 * Shows a tabbed screen of new products. onCreate inflates the layout and sizes the header,
 * initFields wires the views, getIntentData reads the optional params map, and loadData sends a
 * RecommendProductsRequest whose callback is given this activity. initMagicIndicator then builds
 * the tab strip and ViewPager from the returned list and binds them so they move together; an
 * empty list shows the error layout instead, and tapping that layout reruns loadData. Each method
 * first asks the Robust PatchProxy whether a patch handles the call, and skips its own body when
 * one does.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.NewproductFirstStartPagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.RecommendProductsRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@NBSInstrumented
@SuppressWarnings("deprecation")
public class NewProductActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Map from the launching intent's "params" extra. It stays null when the extra is absent, and
	 * it is passed unchanged to the request as extra parameters.
	 */
	private Map<String, String> params;
	/**
	 * Zero-based tab to open once the pages exist. It stays 0 unless params carries a "tab" entry.
	 */
	int initialTab;
	MagicIndicator magicIndicator;
	ViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5203, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		// When no patch takes this step, any saved state is cleared before super.onCreate, so the
		// activity builds from a fresh state instead of restoring earlier views.
		if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5210, new Class[]{Bundle.class}, Void.TYPE).isSupported && savedInstanceState != null) {
			savedInstanceState.clear();
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newproduct_firststart);
		StatusBarUtils2.initStatusBar(this);
		setPageId(1754);
		setTitleInfo("");
		setCurrentId("type=recommendnew");
		initFields();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	
	private void initFields() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5204, new Class[0], Void.TYPE).isSupported) {
			magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
			viewPager = (ViewPager) findViewById(R.id.first_view_pager);
			findViewById(R.id.back_tv).setOnClickListener(this);
			RelativeLayout rv = (RelativeLayout) findViewById(R.id.new_rv_head);
			int l = StringUtils.getScreenWidth(this);
			// The header keeps a 236:750 ratio to the screen width, using integer division. On a
			// screen 1080 pixels wide, 236 * 1080 / 750 = 339.
			int h = 236 * l / 750;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv.getLayoutParams();
			params.height = h;
			rv.setLayoutParams(params);
			// The chain runs in order: initFields, then getIntentData, then loadData. The views
			// are found before the request can complete and call initMagicIndicator.
			getIntentData();
		}
	}

	private void getIntentData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5205, new Class[0], Void.TYPE).isSupported) {
			Intent intent = getIntent();
			if (intent != null) {
				params = (Map<String, String>) intent.getSerializableExtra("params");
				if (params != null) {
					String tab = params.get("tab");
					initialTab = NumberParser.parseInt(tab, 0);
				}
			}
			// loadData runs even when there is no intent or params, so in that case the request
			// goes out with null extra params.
			loadData();
		}
	}

	private void loadData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5206, new Class[0], Void.TYPE).isSupported) {
			RecommendProductsRequest request = new RecommendProductsRequest(this);
			request.setShowToast(false);
			request.setExtraParams(params);
			request.asyncJsonRequest(new NewProductMenuRequestCallback(this, request));
		}
	}

	/**
	 * Builds the indicator and the pages from the fetched entries. The same list feeds the tab
	 * adapter, the pager adapter and the page-change listener, so positions line up across all
	 * three.
	 */
	void initMagicIndicator(List list) {
		if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5207, new Class[]{List.class}, Void.TYPE).isSupported) {
			if (!ListUtils.isEmpty(list)) {
				CommonNavigator navigator = new CommonNavigator(this);
				navigator.setScrollPivotX(0.25F);
				navigator.setAdjustMode(true);
				navigator.setAdapter(new NewProductTabAdapter(this, list));
				magicIndicator.setNavigator(navigator);
				viewPager.setAdapter(new NewproductFirstStartPagerAdapter(getSupportFragmentManager(), list));
				viewPager.addOnPageChangeListener(new ProductPageChangeListener(this, list));
				ViewPagerHelper.bind(magicIndicator, viewPager);
				// Checks the intent's tab against the number of pages. With three pages, tab "2"
				// opens the third page, while tab "5" leaves the pager on page 0.
				if (initialTab < list.size()) {
					viewPager.setCurrentItem(initialTab);
				}
				return;
			}
			// Reached only when the list is empty. errorLayoutOnClick is then the retry path.
			visibleErrorLayout();
		}
	}

	@Override
	public void errorLayoutOnClick() {
		// Lets the base class handle the error layout first, then repeats the whole request with
		// the same params.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5208, new Class[0], Void.TYPE).isSupported) {
			super.errorLayoutOnClick();
			loadData();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5209, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Only the back view is registered with this listener, so every other id falls through
		// with no action.
		switch (v.getId()) {
			case R.id.back_tv:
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
