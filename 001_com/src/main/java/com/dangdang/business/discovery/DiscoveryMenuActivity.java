package com.dangdang.business.discovery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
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
 * 菜单弹窗类
 */
@NBSInstrumented
public class DiscoveryMenuActivity extends NormalActivity implements View.OnClickListener {

	/**
	 * Static redirect slot that each PatchProxy.proxy call in this class passes along with its own
	 * method id (1301, 1302, 1303), so a patch can take over one method without touching the
	 * others.
	 */
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 1301, new Class[]{Bundle.class}, Void.TYPE);
		// When a patch handled onCreate, the trace started above still has to be closed, so the
		// end call runs before the early return.
		if (patchInfo.isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		setSetScreen(true);
		super.onCreate(savedInstanceState);
		setPageId(1925);
		setContentView(R.layout.popup_window_discovery_entrance);
		// All four views share this activity as their listener, and onClick tells them apart by
		// view id.
		findViewById(R.id.book_review_layout).setOnClickListener(this);
		findViewById(R.id.book_list_layout).setOnClickListener(this);
		findViewById(R.id.book_layout).setOnClickListener(this);
		findViewById(R.id.close_iv).setOnClickListener(this);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// The enter call must be matched by the exit call on every path, including the patched
		// early return below, or the click trace stays open.
		NBSActionInstrumentation.onClickEventEnter(v,this);
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1302, new Class[]{View.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (v.getId() == R.id.book_review_layout) {
			UrlDispatcher.getInstance().resolveAction(mContext, "communitywritebookreview://").start();
		} else if (v.getId() == R.id.book_list_layout) {
			if (DataHelper.isUserLoggedIn(mContext))
				UrlDispatcher.getInstance().resolveAction(mContext, "communitywritebooklist://").start();
			else
				UrlDispatcher.getInstance().resolveAction(mContext, "login://").start();
		} else if (v.getId() == R.id.book_layout) {
			UrlDispatcher.getInstance().resolveAction(mContext, "writebookrule://").start();
		} else if (v.getId() == R.id.close_iv) {
			// This goes through the overridden finish below, so closing from the icon also skips
			// the exit animation.
			finish();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void finish() {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1303, new Class[0], Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
		super.finish();
		// Passing 0 for both animations after super.finish() closes the menu with no transition.
		overridePendingTransition(0, 0);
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
		// Reports the start to the NBS state monitor before the framework start; onStop pairs it
		// with activityStopped.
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
