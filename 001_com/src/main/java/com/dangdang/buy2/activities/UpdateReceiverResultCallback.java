/*
 * Handles the response to a receiver address update for UpdateReceiverActivity. When the
 * activity's addressRequest passes checkResponse, it shows a success toast and finishes with
 * RESULT_OK, returning the order id in the ORDER_ID extra. Otherwise the screen stays open with no
 * message.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateReceiverResultCallback implements
		ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateReceiverActivity activity;

	UpdateReceiverResultCallback(
			UpdateReceiverActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				5657, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (activity.addressRequest.checkResponse()) {
			ToastManager.getInstance(activity.getApplicationContext())
					.showResource(R.string.update_sucessful);
			Intent intent = new Intent();
			// The result intent carries the id of the order whose receiver changed, read from the
			// activity's orderDetail.
			intent.putExtra("ORDER_ID", activity.orderDetail.OrderId);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
