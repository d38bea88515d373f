/*
 * Runs on the adapter's handler after a confirm-receipt request finishes. It checks the response,
 * shows a success toast and refreshes the order list, then opens the all-products after-sale page
 * for the order unless the callback says to skip navigation.
 */
package com.dangdang.adapter;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.RXAllProductSaleSupportActivity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmSuccessRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ConfirmCallback callback;

	ConfirmSuccessRunnable(ConfirmCallback confirmCallback) {
		this.callback = confirmCallback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 874, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A false result from the response check ends here, so no toast, refresh or navigation
		// follows.
		if (!callback.response.checkResponseAndShowMsg(callback.adapter.context)) {
			return;
		}
		ToastManager.getInstance(callback.adapter.context).show(callback.adapter.context.getString(R.string.confirm_success), 1);
		callback.adapter.orderListRefresher.refresh();
		// The list is refreshed before this check, so the refresh happens even when navigation is
		// skipped.
		if (callback.skipNavigation)
			return;
		Intent intent = new Intent(callback.adapter.context, RXAllProductSaleSupportActivity.class);
		intent.putExtra("OID", callback.orderId);
		intent.putExtra("isFromMyOrder", true);
		intent.putExtra("rxPosition", callback.position);
		callback.adapter.activityStarter.start(intent);
	}
}
