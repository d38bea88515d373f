/*
 * Positive-button handler for the confirmation dialog that OrderDetailButtonClickListener2 shows
 * for payment-type buttons on split orders. It keeps the originating listener and the adapter
 * position. On click it passes that button's uri to OrderDetailNewlyActivity.access$26300, the
 * same call made directly when the order is not split.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmContinueClickListener implements android.content.DialogInterface.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Gives access to the activity, whose buttonAdapter is read again at click time rather than
	 * when the dialog was built.
	 */
	final OrderDetailButtonClickListener2 buttonListener;
	/**
	 * Adapter index captured when the dialog opened; the button list is indexed by it on click, so
	 * it must still be in range then.
	 */
	final int position;

	ConfirmContinueClickListener(OrderDetailButtonClickListener2 orderdetailbuttonclicklistener2, int i) {
		buttonListener = orderdetailbuttonclicklistener2;
		position = i;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// If a Robust patch handles this method, the patch has already run and nothing else
		// happens here.
		if (PatchProxy.proxy(new Object[]{dialoginterface, Integer.valueOf(i)}, this, patchRedirect, false, 4553, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		} else {
			OrderDetailNewlyActivity.access$26300(buttonListener.activity, ((OrderDetailButtonModel) buttonListener.activity.buttonAdapter.getData().get(position)).uri);
			return;
		}
	}
}
