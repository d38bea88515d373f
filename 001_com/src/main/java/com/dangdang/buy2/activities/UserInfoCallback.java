/*
 * Stores a CommunityUserInfo result in the activity and calls showUserInfo, but only while the
 * activity has a context and is not destroyed. The result is stored before that call and exactly
 * as given, including null. Failure changes nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.CommunityUserInfo;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserInfoCallback implements BasicOperate.Callback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	UserInfoCallback(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onSuccess(Object result) {
		CommunityUserInfo userInfo = (CommunityUserInfo) result;
		Object[] args = new Object[] { userInfo };
		if (!PatchProxy
				.proxy(args, this, changeQuickRedirect, false, 2856, new Class[] { CommunityUserInfo.class }, Void.TYPE)
				.isSupported) {
			if (this.activity.mContext != null) {
				if (!this.activity.isDestroyed) {
					this.activity.userInfo = userInfo;
					this.activity.showUserInfo();
				}
			}
		}
	}

	@Override
	public final void onFailure() {
	}
}
