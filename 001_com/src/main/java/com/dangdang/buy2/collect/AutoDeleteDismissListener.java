/*
 * Closes an AutoDeleteCollectDialogFragment when the view this listener is attached to is clicked,
 * and wraps the dismissal in click instrumentation hooks and a patch redirect check.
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
public final class AutoDeleteDismissListener implements View.OnClickListener  {

	/**
	 * The dialog this listener closes, set once by the constructor.
	 */
	final AutoDeleteCollectDialogFragment fragment;

	AutoDeleteDismissListener(AutoDeleteCollectDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When PatchProxy reports a patch for this method, the patched body runs in place of
		// dismiss(). Both branches still call the exit hook and report the click, so every enter
		// hook from the line above is paired with one exit.
		if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 10709, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 10709, new Class[]{View.class}, Void.TYPE);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			fragment.dismiss();

			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
