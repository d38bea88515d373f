/*
 * After a successful refresh, ignores the returned list and calls the activity's loadFollowFans.
 * Failure does nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class UserRefreshCallback implements BasicOperate.Callback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	UserRefreshCallback(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onSuccess(Object result) {
		// The list is used only as an argument to the Robust patch check.
		if (!PatchProxy
				.proxy(new Object[] { (List) result }, this, changeQuickRedirect, false, 2863, new Class[] { List.class },
						Void.TYPE)
				.isSupported) {
			this.activity.loadFollowFans();
		}
	}

	@Override
	public final void onFailure() {
	}
}
