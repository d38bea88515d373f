/*
 * Receives the user profile for the user page, stores it in the activity's userInfo and redraws
 * through refreshUserInfo. Results that arrive after the activity has lost its context or been
 * destroyed are dropped. A null profile is still stored and passed on.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.request.DataRequest.DataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityUserInfoCallback implements DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityUserInfoCallback(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CommunityUserInfo communityUserInfo = (CommunityUserInfo) obj;
        if (PatchProxy.proxy(new Object[]{communityUserInfo}, this, changeQuickRedirect, false, 3982,
                new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported || this.activity.mContext == null || this.activity.destroyed) {
            return;
        }
        this.activity.userInfo = communityUserInfo;
        CommunityUserActivity.refreshUserInfo(this.activity);
    }

    /**
     * Errors are ignored, leaving userInfo as it was.
     */
    @Override
    public final void onError() {
    }
}
