/*
 * Dismisses the collect search dialog on click. The click runs through the enter hook, a patch
 * check, the dismiss call, then the exit hook and click tracking.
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
public final class CollectSearchDismissListener implements View.OnClickListener  {

	/**
	 * The search dialog to dismiss, set once by the constructor.
	 */
	final CollectSearchDialogFragment fragment;

	CollectSearchDismissListener(CollectSearchDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A reported patch replaces the dismiss call, but that branch still runs the exit hook and
		// tracking, so the enter hook from the line above is always closed.
		if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 10779, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 10779, new Class[]{View.class}, Void.TYPE);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			fragment.dismiss();

			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
