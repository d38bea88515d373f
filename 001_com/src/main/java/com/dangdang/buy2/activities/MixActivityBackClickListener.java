/*
 * Back-button handler for MixActivity that first runs the ListenerHolder default click, then pops
 * the newest fragment off the activity's back stack, or finishes the activity when the stack is
 * empty. Every exit path closes the NBS click span and reports the click to Sensors.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 返回按钮回调处理
 * 
 */
@NBSInstrumented
public final class MixActivityBackClickListener extends ListenerHolder.DefaultViewListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivity activity;

    MixActivityBackClickListener(MixActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a Robust patch handles the click, navigation is skipped but the NBS span is still
		// closed.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4877,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		super.onClick(v);
		// popBackStackImmediate pops now rather than queueing, so with one entry the click shows
		// the fragment beneath, and with zero entries the activity closes.
		if (activity.fragmentManager.getBackStackEntryCount() != 0) {
			activity.fragmentManager.popBackStackImmediate();
		}
		else {
			activity.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
