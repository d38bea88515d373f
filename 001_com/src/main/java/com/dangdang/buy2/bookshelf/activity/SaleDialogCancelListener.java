/*
 * Click handler for the cancel button of a sale-screen popup dialog: it only cancels the dialog it
 * was built with. Each click is wrapped in the instrumentation calls, with enter at the start and
 * exit plus click tracking on every return path, so the pair stays balanced.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SaleDialogCancelListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PopupDialog dialog;
	final BookShelfSaleActivity activity;
	SaleDialogCancelListener(BookShelfSaleActivity activity, PopupDialog dialog) {
		this.activity=activity;
		this.dialog = dialog;
	}
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the patch redirect handles the click, the body is skipped, but the exit and
		// tracking calls still run before returning, keeping enter and exit paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8403, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		dialog.cancel();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
