/*
 * Closes a dialog when any of its buttons is clicked, unless a patch hook takes over first.
 */
package com.dangdang.buy2.cart.helper;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect redirectTarget;

	DismissClickListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// When a patch handler set in redirectTarget reports it handled the click, the dismiss is
		// skipped.
		if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, redirectTarget, false, 7581, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		dialog.dismiss();
	}
}
