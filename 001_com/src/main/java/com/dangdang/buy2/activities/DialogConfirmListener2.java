/*
 * Dialog click listener that holds only the owning activity and, unless a patch intercepts the
 * call, hands it to OrderDetailNewlyActivity.downloadReader; the button index passed to onClick is
 * ignored.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Positive button of a dialog, which starts the reader download.
 */
public final class DialogConfirmListener2 implements android.content.DialogInterface.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Activity passed to downloadReader; set once in the constructor.
	 */
	final OrderDetailNewlyActivity activity;

	DialogConfirmListener2(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// A supported patch result returns early, so downloadReader is skipped.
		if (PatchProxy.proxy(new Object[]{dialoginterface, Integer.valueOf(i)}, this, patchRedirect, false, 4565, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)
				.isSupported)
			return;
		OrderDetailNewlyActivity.downloadReader(activity);
	}
}
