/*
 * Handles the cancel button of the clear-history dialog. It logs event 6996 against the history
 * activity's context and page id, then dismisses the dialog without touching the history.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//取消清空按钮事件监听器
public final class HistoryDialogCancelListener implements DialogInterface.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityHistoryClearClickListener host;

	HistoryDialogCancelListener(CommunityHistoryClearClickListener hostIn) {
		this.host = hostIn;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A Robust patch that handles the click replaces both the log call and the dismiss.
		if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this,
				changeQuickRedirect, false, 2821, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		}
		DebugLog.logEventDetailed(this.host.activity.mContext, this.host.activity.getPageID(), 6996, "", "", 0, "");
		dialog.dismiss();
	}
}
