/*
 * Click listener that cancels the PopupDialog it was built with and reports the click to the two
 * tracking helpers.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭弹窗
 */
@NBSInstrumented
public final class CancelClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final CatMergeAccountActivity activity;
	final PopupDialog dialog;

	CancelClickListener(CatMergeAccountActivity mergeaccountactivity,
						PopupDialog popupdialog) {
		activity = mergeaccountactivity;
		dialog = popupdialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		// The NBS enter call opens a tracked click. Each return path below closes it with
		// onClickEventExit and reports it to SensorsDataAutoTrackHelper, so both calls must stay
		// paired if branches are added.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When the patch proxy reports the call as handled, the dialog is left alone, but tracking
		// still closes.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35971, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		dialog.cancel();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
