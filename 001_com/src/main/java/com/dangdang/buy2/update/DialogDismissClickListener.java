/*
 * Dismisses the updater's confirmation dialog on click and clears the updater's reference to it,
 * wrapping the work in click-instrumentation enter and exit calls.
 */
package com.dangdang.buy2.update;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DialogDismissClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The updater whose confirmDialog field this listener dismisses and then sets to null.
	 */
	final ApkUpdater updater;
	
	DialogDismissClickListener(ApkUpdater updater) {
		super();
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If the patch proxy reports the call as supported, the dismissal is skipped, but exit is
		// still recorded so that enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20371, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		this.updater.confirmDialog.dismiss();
		this.updater.confirmDialog = null;
		NBSActionInstrumentation.onClickEventExit();
	}

}
