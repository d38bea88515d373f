/*
 * Handles a tap on the input dialog's content area: it hides the soft keyboard for the edit text,
 * then dismisses the dialog, which notifies its dismiss listener and resets the recorded keyboard
 * height.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class KeyboardDismissClickListener implements View.OnClickListener {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;

	KeyboardDismissClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a hot patch handles the click, the instrumentation exit and tracking still run.
		if (PatchProxy
				.proxy(new Object[] { v}, this, patchRedirect, false, 35247, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// The keyboard is hidden first, while the edit text is still in the showing dialog and its
		// window token is available.
		dialog.inputMethodManager.hideSoftInputFromWindow(dialog.inputEdit.getWindowToken(), 0);
		dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
