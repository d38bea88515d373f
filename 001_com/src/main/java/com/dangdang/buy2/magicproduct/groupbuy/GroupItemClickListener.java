/*
 * Forwards a click on a recommended item to the adapter's listener, passing the row position
 * captured at construction. Each exit path pairs the instrumentation enter with its exit and
 * records the click for analytics, including the path where the patch hook takes over.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击事件包装
 */
@NBSInstrumented
public final class GroupItemClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final GroupMoreRecAdapter adapter;
	/**
	 * Fixed when the listener is created; it does not follow the view if rows move.
	 */
	final int position;
	GroupItemClickListener(GroupMoreRecAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18634, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
        // The adapter's listener is read here without a check, so it must be set before any click
        // arrives.
        adapter.listener.onClick(position);
        NBSActionInstrumentation.onClickEventExit();
  SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
	}
