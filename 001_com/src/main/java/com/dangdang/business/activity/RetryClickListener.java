/*
 * Retry-button listener that BaseActivity.showLoadError attaches to btn_error for a non-zero error
 * state. A click calls the activity's retryLoad between instrumentation enter and exit hooks.
 */
package com.dangdang.business.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Click listener for retry button */
@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final BaseActivity activity;

	RetryClickListener(BaseActivity activity) {
		 this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	 public final void onClick(View v) {
		 NBSActionInstrumentation.onClickEventEnter(v, this);
		 // If the patch redirect handles the click, retryLoad is skipped, but the exit and
		 // tracking hooks still run so every enter has a matching exit.
		 if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1165, new Class[]{View.class}, Void.TYPE).isSupported) {
			 NBSActionInstrumentation.onClickEventExit();
			 SensorsDataAutoTrackHelper.trackViewOnClick(v);
			 return;
		 }
		 // There is no view-id check, so any view this listener is set on triggers a retry.
		 this.activity.retryLoad();
		 NBSActionInstrumentation.onClickEventExit();
		 SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
