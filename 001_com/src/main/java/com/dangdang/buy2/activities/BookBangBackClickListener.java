/*
 * Back-button handler for the ActivityBookBang page. If the page sits inside a parent activity, it
 * routes to tab 0 through RouteLogger; otherwise it finishes the page. Click instrumentation
 * brackets the work, and every return path makes both exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.dangdang.core.controller.RouteLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击
 */
@NBSInstrumented
public final class BookBangBackClickListener extends ListenerHolder.DefaultViewListener {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final ActivityBookBang bang;
	
	BookBangBackClickListener(ActivityBookBang bang) {
		this.bang = bang;
	}
	
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3021, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// A non-null parent means this activity is embedded in another one, so navigation goes to
		// tab 0 rather than finishing it.
		if (this.bang.getParent() != null) {
			RouteLogger.openTab(this.bang.mContext, 0);
		} else {
			this.bang.finish();
		}
		// The superclass onClick runs after the navigation in both branches.
		super.onClick(v);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
