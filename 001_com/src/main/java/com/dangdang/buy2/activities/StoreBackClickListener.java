/*
 * Back button listener for StoreActivity, built on ListenerHolder.DefaultViewListener. A click
 * finishes the activity and hides the soft keyboard, wrapped in the NBS instrumentation enter and
 * exit calls and a Sensors Data click report.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented()
public final class StoreBackClickListener extends ListenerHolder.DefaultViewListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StoreActivity activity;

	StoreBackClickListener(StoreActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	@SensorsDataInstrumented
   public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// On the patched path the instrumentation exit and click report still run, so enter and
		// exit stay paired.
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 6679, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		
       // finish only requests that the activity close, so the activity's mContext is still
       // available when hideKeyboard runs right after.
       this.activity.finish();
       KeyboardUtils.hideKeyboard(this.activity.mContext);
       NBSActionInstrumentation.onClickEventExit();
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
