/*
 * Click listener that cancels its PopupDialog and then finishes the CatMergeAccountActivity. The
 * tracking enter and exit calls bracket every return path.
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
 * 关闭弹窗并结束页面
 */
@NBSInstrumented
public final class CancelFinishClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final CatMergeAccountActivity activity;
	final PopupDialog dialog;

	CancelFinishClickListener(CatMergeAccountActivity mergeaccountactivity,
							  PopupDialog popupdialog) {
		activity = mergeaccountactivity;
		dialog = popupdialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// On the patched path, neither cancel nor finish runs, but the click is still recorded
		// once.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35970, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// The popup is cancelled first, so it is closed before the activity finishes.
		dialog.cancel();
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
