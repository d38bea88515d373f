/*
 * Share listener that pushes fresh share info into MixPageActivity's existing share dialog instead
 * of opening a new one.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareBuilder.ShareListener2;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享信息更新
 * 
 * 
 */
public final class MixPageShareUpdateListener implements ShareListener2 {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixPageActivity activity;

    MixPageShareUpdateListener(MixPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void updateShare(ShareInfo share) {
		if (PatchProxy.proxy(new Object[]{share}, this, changeQuickRedirect, false, 4909,
                new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		// If no share dialog exists yet, the update is dropped, because nothing here creates one.
		if (activity.shareDialog != null) {
			activity.shareDialog.updateShareInfo(share);
		}
	}
}
