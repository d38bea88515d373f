/*
 * Handles the confirm button of the clear-history dialog. It logs event 6995, calls
 * CommunityHistoryActivity.access$12100 on the host's activity, and then dismisses the dialog.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//确定清空按钮事件监听器
public final class HistoryDialogConfirmListener implements DialogInterface.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityHistoryClearClickListener host;

	HistoryDialogConfirmListener(CommunityHistoryClearClickListener hostIn) {
		this.host = hostIn;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this,
				changeQuickRedirect, false, 2822, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		}
		// The log call comes first, so the event is recorded even if the next call throws. The
		// dialog closes only after that call returns.
		DebugLog.logEventDetailed(this.host.activity.mContext, this.host.activity.getPageID(), 6995, "", "", 0, "");
		CommunityHistoryActivity.access$12100(this.host.activity);
		dialog.dismiss();
	}
}
