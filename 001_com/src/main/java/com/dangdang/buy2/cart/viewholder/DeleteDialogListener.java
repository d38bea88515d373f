/*
 * Dialog button handler that, unless a patch takes the call, passes the holder's cartItem to
 * cartListener.updatePoint and does nothing more if no listener is set. Both paths report the
 * dialog click to Sensors Analytics.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;

	DeleteDialogListener(CartProductVH holder) {
		this.holder = holder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int i) {
		if (PatchProxy.proxy(new Object[]{dialog, i}, this, patchRedirect, false, 9158, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialog, i);
		} else {
			// cartListener and cartItem are read at click time, not at construction, so they
			// reflect the holder's latest bind.
			if (holder.cartListener != null) {
				holder.cartListener.updatePoint(holder.cartItem);
			}
			SensorsDataAutoTrackHelper.trackDialog(dialog, i);
		}
	}
}
