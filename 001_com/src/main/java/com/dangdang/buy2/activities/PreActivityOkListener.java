/*
 * Dialog button listener that opens the permission settings through PermissionHelper, using
 * ActivityPreActivity's mContext. It ignores the clicked button's index, so any button it is
 * attached to opens the settings. The dialog itself is passed only to the patch check.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreActivityOkListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPreActivity activity;

	PreActivityOkListener(ActivityPreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int paramAnonymousInt) {
		if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(paramAnonymousInt) }, this, redirectPatch, false, 2016, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) { return; }

		PermissionHelper.openPermissionSettings(this.activity.mContext);
	}
}
