/*
 * Dialog button listener that only dismisses the dialog it was clicked in. It ignores the button
 * index and never uses the stored activity, so it behaves the same on any button. The int is boxed
 * into an Integer so it can travel in PatchProxy's Object array.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreActivityDismissListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPreActivity activity;

	PreActivityDismissListener(ActivityPreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int paramAnonymousInt) {
		if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(paramAnonymousInt) }, this, redirectPatch, false, 2017, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) { return; }

		dialog.dismiss();
	}
}
