/*
 * Click handler for SetMixTimeActivity that opens the dialog whose id was fixed at construction.
 * This lets one class serve several buttons with different dialog ids.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShowDialogClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetMixTimeActivity activity;
	final int dialogId;
	
	ShowDialogClickListener(SetMixTimeActivity activity, int dialogId) {
		this.activity = activity;
		this.dialogId = dialogId;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5336, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// dialogId is passed through unchanged; the activity decides which dialog that id
		// produces.
		activity.showDialog(dialogId);
		NBSActionInstrumentation.onClickEventExit();
	}
}
