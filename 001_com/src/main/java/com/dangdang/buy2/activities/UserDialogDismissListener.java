/*
 * Empty cancel-button handler. It holds the activity but never reads it, so clicks have no effect
 * here.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

//取消按钮事件监听器
public final class UserDialogDismissListener implements DialogInterface.OnClickListener {

	final CommunityUserActivity activity;

	UserDialogDismissListener(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
