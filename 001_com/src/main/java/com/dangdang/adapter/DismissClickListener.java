/*
 * Handles a dialog button press by dismissing the dialog, whichever button was pressed. The owning
 * QuantityDecreaseListener is kept in a field.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	final QuantityDecreaseListener owner;
	public static ChangeQuickRedirect changeRedirect;

	DismissClickListener(QuantityDecreaseListener owner) {
		this.owner = owner;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {
		// If a Robust patch registered for this method handles the call, the patch replaces this
		// body and dismiss is not called here.
		if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeRedirect, false, 28, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
			return;
		dialog.dismiss();
	}
}
