/*
 * Confirm handler for a sort-screen dialog: it cancels the dialog and then calls
 * deleteSelectedBooks on the sort activity. Instrumentation enter and exit calls bracket every
 * path through onClick.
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
public final class SortConfirmClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PopupDialog dialog;
	final BookShelfSortActivity activity;
	SortConfirmClickListener(BookShelfSortActivity activity, PopupDialog dialog) {
		this.activity=activity;
		this.dialog = dialog;
	}
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the patch redirect handles the click, neither the cancel nor the deletion runs, but
		// the exit and tracking calls still do.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8435, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The dialog is cancelled before deleteSelectedBooks runs, so the deletion starts with the
		// dialog already dismissed.
		this.dialog.cancel();
		activity.deleteSelectedBooks();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
