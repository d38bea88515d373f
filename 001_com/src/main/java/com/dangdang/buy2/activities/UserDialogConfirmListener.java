/*
 * Positive-button handler that calls the activity's followUserRequest on each click, unless a
 * Robust patch takes over the method.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//确定按钮事件监听器
public final class UserDialogConfirmListener implements DialogInterface.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	UserDialogConfirmListener(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, changeQuickRedirect, false, 2864,
				new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
			// No dismiss call is made here; this listener only starts the request.
			this.activity.followUserRequest();
		}
	}
}
