/*
 * Passes a tap on the input dialog's send button to InputDialog.onConfirmButtonClick, which reads,
 * checks and sends the typed text; the listener only holds the dialog reference.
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
public final class ConfirmClickListener implements View.OnClickListener{


	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;




	ConfirmClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 点击发送,普通消息发送
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a hot patch handles the click, the exit and tracking calls still run before
		// returning, which keeps the instrumentation enter and exit balanced.
		if (PatchProxy
				.proxy(new Object[] { v}, this, patchRedirect, false, 35243, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// The keyboard's done, enter and send actions reach this same method through
		// InputEditorActionListener.
		dialog.onConfirmButtonClick();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
