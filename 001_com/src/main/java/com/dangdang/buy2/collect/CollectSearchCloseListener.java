/*
 * Dismisses the collect search dialog when its view is clicked, with the dismissal kept between
 * the instrumentation enter and exit hooks.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectSearchCloseListener implements View.OnClickListener  {

	/**
	 * The search dialog this listener closes, fixed at construction.
	 */
	final CollectSearchDialogFragment fragment;

	CollectSearchCloseListener(CollectSearchDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// Here the local body is the first branch, taken when no patch is reported. Both branches
		// end with the exit hook and click tracking, so each enter hook above gets exactly one
		// exit.
		if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 10778, new Class[]{View.class}, Void.TYPE)) {
			fragment.dismiss();

			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 10778, new Class[]{View.class}, Void.TYPE);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
